/*
 * Bundles the inputs of one recommendation request as bound from JSON: the recommendation, the
 * soil results, the chosen sample options and the parameter values. It is a plain holder with
 * accessors and no logic.
 */
package garsalix;

import gardelia.dataceres.ResultadoSolo;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonFilter("insert_update_filter")
public class RecomendacaoRequest {

    private Recomendacao recomendacao;
    private List<ResultadoSolo> resultados_solo;
    /**
     * Marked as not required, so a request without this field still binds and the list stays null.
     */
    @JsonProperty(required = false)
    private List<String> opcoes_amostras;
    private List<Recomendacao_parametro> parametros;

    public Recomendacao getRecomendacao() {
	return recomendacao;
    }

    public void setRecomendacao(Recomendacao recomendacao) {
	this.recomendacao = recomendacao;
    }

    public List<Recomendacao_parametro> getParametros() {
	return parametros;
    }

    public void setParametros(List<Recomendacao_parametro> parametros) {
	this.parametros = parametros;
    }

    public List<ResultadoSolo> getResultados_solo() {
	return resultados_solo;
    }

    public void setResultados_solo(List<ResultadoSolo> resultados_solo) {
	this.resultados_solo = resultados_solo;
    }

    public List<String> getOpcoes_amostras() {
	return opcoes_amostras;
    }

    public void setOpcoes_amostras(List<String> opcoes_amostras) {
	this.opcoes_amostras = opcoes_amostras;
    }

}
