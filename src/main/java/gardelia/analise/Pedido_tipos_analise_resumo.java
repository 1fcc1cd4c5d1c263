package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Uma linha de rpc/fnc_tipos_analise_pedido. Nenhum membro é usado pelo código; as colunas da
 * resposta são ignoradas na leitura.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pedido_tipos_analise_resumo implements Serializable {

}
