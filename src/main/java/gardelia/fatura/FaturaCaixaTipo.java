/*
 * Describes a kind of cash register with a name, three yes/no flags and two view_ string values
 * that the class only stores and returns. Equality is by id, toString shows the name, and
 * bloquear(), desativado() and restrito() render each flag as Sim or Não.
 */
package gardelia.fatura;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class FaturaCaixaTipo implements Serializable {

    private long id;
    private String nome;
    private boolean bloquear;
    private boolean desativado;
    private boolean restrito;
    private String view_permissoes;
    private String view_abertos;

    public FaturaCaixaTipo() {
    }

    /**
     * Returns nome unchanged, so an unnamed record yields null.
     */
    @Override
    public String toString() {
        return getNome();
    }

    /**
     * Uses the same id-only rule as the other fatura types: a null or other-typed argument is
     * caught and gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            FaturaCaixaTipo tmp = (FaturaCaixaTipo) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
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

    /**
     * These text helpers have no get or is prefix, so Jackson does not pick them up as properties;
     * only isBloquear, isDesativado and isRestrito are.
     */
    public String bloquear() {
        return bloquear ? "Sim" : "Não";
    }

    public boolean isBloquear() {
        return bloquear;
    }

    public void setBloquear(boolean bloquear) {
        this.bloquear = bloquear;
    }

    public boolean isDesativado() {
        return desativado;
    }

    public String desativado() {
        return desativado ? "Sim" : "Não";
    }

    public void setDesativado(boolean desativado) {
        this.desativado = desativado;
    }

    public boolean isRestrito() {
        return restrito;
    }

    public String restrito() {
        return restrito ? "Sim" : "Não";
    }

    public void setRestrito(boolean restrito) {
        this.restrito = restrito;
    }

    public String getView_permissoes() {
        return view_permissoes;
    }

    public void setView_permissoes(String view_permissoes) {
        this.view_permissoes = view_permissoes;
    }

    public String getView_abertos() {
        return view_abertos;
    }

    public void setView_abertos(String view_abertos) {
        this.view_abertos = view_abertos;
    }

}
