/*
 * Jackson-mapped record: nome, descricao, unidade, a float minimum stock, two boolean flags, and
 * an in-memory selecionado flag that JSON never carries. Writes are filtered by
 * insert_update_filter, and unknown properties are skipped on read.
 */
package gardelia.estoque;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Produto implements Serializable {

    private long id;
    private String nome;
    private String descricao;
    private String unidade;
    /**
     * Primitive float: a missing value reads 0, and decimals carry float precision, so 0.1 is held
     * only approximately.
     */
    private float estoqueminimo;
    private boolean controladolote;
    private boolean desativado;
    @JsonIgnore
    private boolean selecionado = false;

    /**
     * Equality is id-only, so selection state and the other fields never affect it; null or
     * another type gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Produto tmp = (Produto) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public float getEstoqueminimo() {
        return estoqueminimo;
    }

    public void setEstoqueminimo(float estoqueminimo) {
        this.estoqueminimo = estoqueminimo;
    }

    public boolean isControladolote() {
        return controladolote;
    }

    public void setControladolote(boolean controladolote) {
        this.controladolote = controladolote;
    }

    public boolean isDesativado() {
        return desativado;
    }

    public void setDesativado(boolean desativado) {
        this.desativado = desativado;
    }

    public boolean isSelecionado() {
        return selecionado;
    }

    public void setSelecionado(boolean selecionado) {
        this.selecionado = selecionado;
    }

}
