/*
 * Holds one recommendation record as JSON and keeps two list-like fields as delimited strings:
 * soil parameter names joined by ';' and sample options joined by newlines. The array accessors
 * split and join those strings. They are JsonIgnore'd, so only the raw strings travel in JSON.
 */
package garsalix;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

@JsonFilter("insert_update_filter")
public class Recomendacao {

    /**
     * Unique key, and the only field equals compares.
     */
    private long id;
    private boolean ativo;
    private String cultivar;
    private String descricao;
    private String fonte;
    private String observacao;
    private String parametros_dataceres_solo;
    private String relatorio;
    private String opcoes_amostra;

    @Override
    public boolean equals(Object o) {
	try {
	    Recomendacao tmp = (Recomendacao) o;
	    return (tmp.getId() == this.getId());
	} catch (Exception e) {
	    return false;
	}
    }

    @Override
    public String toString() {
	// Displayed by cultivar, not by descricao.
	return this.cultivar;
    }

    @JsonIgnore
    public String[] getParametros_dataceres_solo_array() {
	// Null or empty yields an empty array, because split on "" would return one empty element.
	if (parametros_dataceres_solo == null || parametros_dataceres_solo.equals("")) {
	    return new String[]{};
	} else {
	    return parametros_dataceres_solo.split(";");
	}
    }

    @JsonIgnore
    public void setParametros_dataceres_solo_array(String[] array) {
	// Joins with ';' only between items, so {"pH", "K"} gives "pH;K" and an empty array gives "".
	parametros_dataceres_solo = "";
	for (String s : array) {
	    if (!this.parametros_dataceres_solo.equals("")) {
		this.parametros_dataceres_solo += ";";
	    }
	    this.parametros_dataceres_solo += s;
	}
    }

    @JsonIgnore
    public void setParametros_dataceres_solo_array(List<String> array) {
	// Copies the list into an array in iteration order and hands it to the array overload.
	String[] tmps = new String[array.size()];

	int x = 0;
	for (String tmp : array) {
	    tmps[x++] = tmp;
	}

	setParametros_dataceres_solo_array(tmps);
    }

    @JsonIgnore
    public String[] getOpcoes_amostra_array() {
	if (opcoes_amostra == null || opcoes_amostra.equals("")) {
	    return new String[]{};
	} else {
	    // Options are separated by newline, with the same handling of null or empty as the soil
	    // parameters.
	    return opcoes_amostra.split("\n");
	}
    }

    @JsonIgnore
    public void setOpcoes_amostra_array(String[] array) {
	// Same join rule as the soil parameters with newline as the separator, so an option that
	// itself holds a newline reads back as several options.
	opcoes_amostra = "";
	for (String s : array) {
	    if (!this.opcoes_amostra.equals("")) {
		this.opcoes_amostra += "\n";
	    }
	    this.opcoes_amostra += s;
	}
    }

    public long getId() {
	return id;
    }

    public void setId(long id) {
	this.id = id;
    }

    public boolean isAtivo() {
	return ativo;
    }

    public void setAtivo(boolean ativo) {
	this.ativo = ativo;
    }

    public String getCultivar() {
	return cultivar;
    }

    public void setCultivar(String cultivar) {
	this.cultivar = cultivar;
    }

    public String getDescricao() {
	return descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    public String getFonte() {
	return fonte;
    }

    public void setFonte(String fonte) {
	this.fonte = fonte;
    }

    public String getObservacao() {
	return observacao;
    }

    public void setObservacao(String observacao) {
	this.observacao = observacao;
    }

    public String getParametros_dataceres_solo() {
	return parametros_dataceres_solo;
    }

    public void setParametros_dataceres_solo(String parametros_dataceres_solo) {
	this.parametros_dataceres_solo = parametros_dataceres_solo;
    }

    public String getRelatorio() {
	return relatorio;
    }

    public void setRelatorio(String relatorio) {
	this.relatorio = relatorio;
    }

    public String getOpcoes_amostra() {
	return opcoes_amostra;
    }

    public void setOpcoes_amostra(String opcoes_amostra) {
	this.opcoes_amostra = opcoes_amostra;
    }

}
