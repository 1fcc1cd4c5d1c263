/*
 * Carries one order's data together with its client, requester, billing party, crop and farm, and
 * every value is held as a String. carregaPedido asks the DAO for view_pedidodata rows filtered by
 * order id and keeps the first one. The remaining members are plain accessors that store and
 * return values as given, with no validation and no field derived from another. Two instances are
 * equal when their pedido_id strings match.
 */
package gardelia.laudomodelo;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class PedidoData implements Serializable {

    /**
     * Identity of the record: equals compares this string, and carregaPedido looks rows up by the
     * numeric form of the same id.
     */
    private String pedido_id;

    /**
     * Year, number and the combined number-year are stored separately, and setting one does not
     * update the others.
     */
    private String pedido_ano;
    private String pedido_numero;
    private String pedido_numero_ano;
    /**
     * Dates are kept as text exactly as loaded, with no parsing or format check.
     */
    private String pedido_entrada;
    private String pedido_emissao;
    private String pedido_previsao;
    private String pedido_aprovacao;
    private String pedido_observacao;

    /**
     * Client fields; none is checked, trimmed or normalized here.
     */
    private String cliente_nome;
    private String cliente_endereco;
    private String cliente_bairro;
    private String cliente_cep;
    private String cliente_cidade;
    private String cliente_email;
    private String cliente_fone;
    private String cliente_contato;
    private String cliente_cpf_cnpj;
    private String cliente_codigo_integracao;
    private String cliente_registro_mapa;

    /**
     * The requester and billing groups repeat the client group's integration code and registration
     * fields as independent values.
     */
    private String solicitante_nome;
    private String solicitante_email;
    private String solicitante_codigo_integracao;
    private String solicitante_registro_mapa;

    private String cobranca_nome;
    private String cobranca_email;
    private String cobranca_codigo_integracao;
    private String cobranca_registro_mapa;

    /**
     * The crop name and its id are separate strings, and changing one leaves the other as it was.
     */
    private String pedido_convenio;
    private String pedido_cultura;
    private String pedido_cultura_id;

    /**
     * Farm fields, stored as loaded, like the rest.
     */
    private String fazenda_nome;
    private String fazenda_proprietario;
    private String fazenda_endereco;
    private String fazenda_cidade;
    private String fazenda_matricula;

    @Override
    public boolean equals(Object o) {
        try {
            PedidoData tmp = (PedidoData) o;
            // Returns false when the argument is not a PedidoData or is null, and also when the
            // argument's pedido_id is null, because the resulting NullPointerException is caught.
            return tmp.getPedido_id().equals(this.getPedido_id());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the filter path from the numeric id, so 42 gives view_pedidodata?pedido_id=eq.42. It
     * returns null both when no row matches and when the DAO call throws (after printing the stack
     * trace), so callers must null-check and cannot tell the two cases apart.
     */
    public static PedidoData carregaPedido(long pedido_id, DAO_LAB dao) {
        try {
            PedidoData pedido = null;
            PedidoData pedidos[] = dao.listObject(PedidoData[].class, "view_pedidodata?pedido_id=eq." + pedido_id);
            // If several rows match, only the first is kept.
            if (pedidos.length > 0) {
                pedido = pedidos[0];
            }
            return pedido;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain accessors from here down: values are stored and returned as given, with no null checks
     * or cross-field updates.
     */
    public String getPedido_id() {
        return pedido_id;
    }

    public void setPedido_id(String pedido_id) {
        this.pedido_id = pedido_id;
    }

    public String getPedido_ano() {
        return pedido_ano;
    }

    public void setPedido_ano(String pedido_ano) {
        this.pedido_ano = pedido_ano;
    }

    public String getPedido_numero() {
        return pedido_numero;
    }

    public void setPedido_numero(String pedido_numero) {
        this.pedido_numero = pedido_numero;
    }

    /**
     * Returns the stored combined value; it is not built from pedido_numero and pedido_ano.
     */
    public String getPedido_numero_ano() {
        return pedido_numero_ano;
    }

    public void setPedido_numero_ano(String pedido_numero_ano) {
        this.pedido_numero_ano = pedido_numero_ano;
    }

    public String getPedido_entrada() {
        return pedido_entrada;
    }

    public void setPedido_entrada(String pedido_entrada) {
        this.pedido_entrada = pedido_entrada;
    }

    public String getPedido_emissao() {
        return pedido_emissao;
    }

    public void setPedido_emissao(String pedido_emissao) {
        this.pedido_emissao = pedido_emissao;
    }

    public String getPedido_previsao() {
        return pedido_previsao;
    }

    public void setPedido_previsao(String pedido_previsao) {
        this.pedido_previsao = pedido_previsao;
    }

    public String getPedido_aprovacao() {
        return pedido_aprovacao;
    }

    public void setPedido_aprovacao(String pedido_aprovacao) {
        this.pedido_aprovacao = pedido_aprovacao;
    }

    public String getCliente_nome() {
        return cliente_nome;
    }

    public void setCliente_nome(String cliente_nome) {
        this.cliente_nome = cliente_nome;
    }

    public String getCliente_endereco() {
        return cliente_endereco;
    }

    public void setCliente_endereco(String cliente_endereco) {
        this.cliente_endereco = cliente_endereco;
    }

    public String getCliente_bairro() {
        return cliente_bairro;
    }

    public void setCliente_bairro(String cliente_bairro) {
        this.cliente_bairro = cliente_bairro;
    }

    public String getCliente_cep() {
        return cliente_cep;
    }

    public void setCliente_cep(String cliente_cep) {
        this.cliente_cep = cliente_cep;
    }

    public String getCliente_cidade() {
        return cliente_cidade;
    }

    public void setCliente_cidade(String cliente_cidade) {
        this.cliente_cidade = cliente_cidade;
    }

    public String getCliente_email() {
        return cliente_email;
    }

    public void setCliente_email(String cliente_email) {
        this.cliente_email = cliente_email;
    }

    public String getCliente_fone() {
        return cliente_fone;
    }

    public void setCliente_fone(String cliente_fone) {
        this.cliente_fone = cliente_fone;
    }

    public String getCliente_contato() {
        return cliente_contato;
    }

    public void setCliente_contato(String cliente_contato) {
        this.cliente_contato = cliente_contato;
    }

    public String getCliente_cpf_cnpj() {
        return cliente_cpf_cnpj;
    }

    public void setCliente_cpf_cnpj(String cliente_cpf_cnpj) {
        this.cliente_cpf_cnpj = cliente_cpf_cnpj;
    }

    public String getCliente_codigo_integracao() {
        return cliente_codigo_integracao;
    }

    public void setCliente_codigo_integracao(String cliente_codigo_integracao) {
        this.cliente_codigo_integracao = cliente_codigo_integracao;
    }

    public String getCliente_registro_mapa() {
        return cliente_registro_mapa;
    }

    public void setCliente_registro_mapa(String cliente_registro_mapa) {
        this.cliente_registro_mapa = cliente_registro_mapa;
    }

    public String getSolicitante_nome() {
        return solicitante_nome;
    }

    public void setSolicitante_nome(String solicitante_nome) {
        this.solicitante_nome = solicitante_nome;
    }

    public String getSolicitante_email() {
        return solicitante_email;
    }

    public void setSolicitante_email(String solicitante_email) {
        this.solicitante_email = solicitante_email;
    }

    public String getSolicitante_codigo_integracao() {
        return solicitante_codigo_integracao;
    }

    public void setSolicitante_codigo_integracao(String solicitante_codigo_integracao) {
        this.solicitante_codigo_integracao = solicitante_codigo_integracao;
    }

    public String getSolicitante_registro_mapa() {
        return solicitante_registro_mapa;
    }

    public void setSolicitante_registro_mapa(String solicitante_registro_mapa) {
        this.solicitante_registro_mapa = solicitante_registro_mapa;
    }

    public String getCobranca_nome() {
        return cobranca_nome;
    }

    public void setCobranca_nome(String cobranca_nome) {
        this.cobranca_nome = cobranca_nome;
    }

    public String getCobranca_email() {
        return cobranca_email;
    }

    public void setCobranca_email(String cobranca_email) {
        this.cobranca_email = cobranca_email;
    }

    public String getCobranca_codigo_integracao() {
        return cobranca_codigo_integracao;
    }

    public void setCobranca_codigo_integracao(String cobranca_codigo_integracao) {
        this.cobranca_codigo_integracao = cobranca_codigo_integracao;
    }

    public String getCobranca_registro_mapa() {
        return cobranca_registro_mapa;
    }

    public void setCobranca_registro_mapa(String cobranca_registro_mapa) {
        this.cobranca_registro_mapa = cobranca_registro_mapa;
    }

    public String getPedido_convenio() {
        return pedido_convenio;
    }

    public void setPedido_convenio(String pedido_convenio) {
        this.pedido_convenio = pedido_convenio;
    }

    public String getPedido_cultura() {
        return pedido_cultura;
    }

    public void setPedido_cultura(String pedido_cultura) {
        this.pedido_cultura = pedido_cultura;
    }

    /**
     * The crop id comes back as text and must be converted before any numeric use.
     */
    public String getPedido_cultura_id() {
        return pedido_cultura_id;
    }

    public void setPedido_cultura_id(String pedido_cultura_id) {
        this.pedido_cultura_id = pedido_cultura_id;
    }

    public String getFazenda_nome() {
        return fazenda_nome;
    }

    public void setFazenda_nome(String fazenda_nome) {
        this.fazenda_nome = fazenda_nome;
    }

    public String getFazenda_proprietario() {
        return fazenda_proprietario;
    }

    public void setFazenda_proprietario(String fazenda_proprietario) {
        this.fazenda_proprietario = fazenda_proprietario;
    }

    public String getFazenda_endereco() {
        return fazenda_endereco;
    }

    public void setFazenda_endereco(String fazenda_endereco) {
        this.fazenda_endereco = fazenda_endereco;
    }

    public String getFazenda_cidade() {
        return fazenda_cidade;
    }

    public void setFazenda_cidade(String fazenda_cidade) {
        this.fazenda_cidade = fazenda_cidade;
    }

    public String getFazenda_matricula() {
        return fazenda_matricula;
    }

    public void setFazenda_matricula(String fazenda_matricula) {
        this.fazenda_matricula = fazenda_matricula;
    }

    /**
     * Free-text note, stored as given, like every other field.
     */
    public String getPedido_observacao() {
        return pedido_observacao;
    }

    public void setPedido_observacao(String pedido_observacao) {
        this.pedido_observacao = pedido_observacao;
    }

}
