/*
 * Holds one parameter value of a recommendation as JSON, with the owning recommendation given by
 * its numeric id. Equality rests on id alone, and editado is an in-memory flag that JsonIgnore
 * keeps out of JSON.
 */
package garsalix;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Recomendacao_parametro {

    private long id;
    /**
     * Id of the owning recommendation; as a primitive it reads 0 when absent instead of null.
     */
    private long recomendacao;
    private String descricao;
    private String tipo;
    private String valor_padrao;
    private String valor;

    /**
     * Starts false, and only setEditado changes it.
     */
    @JsonIgnore
    private boolean editado = false;

    @Override
    public boolean equals(Object o) {
        try {
            Recomendacao_parametro tmp = (Recomendacao_parametro) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.descricao;
    }

    @JsonIgnore
    public List<String> getValorOpcoes() {
        // Splits valor_padrao, not valor, on ';' into a fixed-size list. A null valor_padrao gives
        // a new empty list, and "a;b;" gives [a, b] because split drops trailing empties.
        if (this.valor_padrao != null) {
            return Arrays.asList(this.valor_padrao.split(";"));
        }
        return new ArrayList<>();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRecomendacao() {
        return recomendacao;
    }

    public void setRecomendacao(long recomendacao) {
        this.recomendacao = recomendacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getValor_padrao() {
        return valor_padrao;
    }

    public void setValor_padrao(String valor_padrao) {
        this.valor_padrao = valor_padrao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

}
