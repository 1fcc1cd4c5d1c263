/*
 * Models one row of the estoque table: an id, a name and three flags. A static loader fetches a
 * row by id through the data-access object. Display helpers turn each flag into "Sim" or "Não"
 * text. Equality depends on the id alone.
 */
package gardelia.estoque;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

/**
 * Data class to modelagem for estoque table in database
 *
 */
@JsonFilter("insert_update_filter")
public class Estoque implements Serializable {

    private long id;
    private String nome;
    private boolean bloquear;
    private boolean desativado;
    private boolean restrito;

    /**
     * Two objects are equal when their ids match. A null or non-Estoque argument makes the cast or
     * the field read throw, which is caught and gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Estoque tmp = (Estoque) o;
            if (tmp.id == this.id) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * For id 5 this builds the filter "estoque?id=eq.5" and returns the first row the DAO gives
     * back. It returns null when the array is empty, or when any exception occurs, after printing
     * the stack trace.
     */
    public static Estoque carregaEstoque(long estoque_id, DAO_LAB dao) {
        try {
            Estoque estoque = null;
            Estoque x[] = dao.listObject(Estoque[].class, "estoque?id=eq." + estoque_id);
            if (x.length > 0) {
                estoque = x[0];
            }
            return estoque;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return getNome();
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

    public String bloquear() {
        return ((bloquear ? "Sim" : "Não"));
    }

    public boolean isBloquear() {
        return bloquear;
    }

    public void setBloquear(boolean bloquear) {
        this.bloquear = bloquear;
    }

    public String desativado() {
        return ((desativado ? "Sim" : "Não"));
    }

    public boolean isDesativado() {
        return desativado;
    }

    public void setDesativado(boolean desativado) {
        this.desativado = desativado;
    }

    public String restrito() {
        return ((restrito ? "Sim" : "Não"));
    }

    public boolean isRestrito() {
        return restrito;
    }

    public void setRestrito(boolean restrito) {
        this.restrito = restrito;
    }
}
