/*
 * Holds a named float constant, optionally linked to a campoconfiguracao id, and is serialized
 * with Jackson. Equality and hashing use only id, and the editado flag stays out of JSON.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class Constante implements Serializable {
    private long id;
    private String nome;
    private float valor;
    /**
     * This field is boxed, so a constant with no link keeps null here.
     */
    private Long campoconfiguracao;
    /**
     * Because it is kept out of JSON, this flag lives only on the in-memory object and starts
     * false on every deserialized instance.
     */
    @JsonIgnore
    private boolean editado = false;

    /**
     * A null argument, or one of another type, fails inside the try and yields false. Otherwise
     * only the ids are compared.
     */
    public boolean equals(Object o ) {
        try {
            Constante tmp = (Constante) o;
            return tmp.getId() == this.getId();
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    /**
     * Produces the name followed by the value in parentheses; for example, name pH with value 5.5
     * gives pH (5.5).
     */
    @Override
    public String toString() {
        return getNome()+" (" + valor + ")".replace(",", ".");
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

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }
}
