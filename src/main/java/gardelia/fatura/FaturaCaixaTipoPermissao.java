/*
 * Jackson-mapped pairing of a usuario string with a primitive long caixatipo id. Without
 * ignoreUnknown, Jackson's defaults make an unknown JSON property fail the read unless the mapper
 * is configured otherwise.
 */
package gardelia.fatura;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class FaturaCaixaTipoPermissao implements Serializable {

    private long id;
    private String usuario;
    /**
     * Primitive, so 0 when unset or absent.
     */
    private long caixatipo;

    /**
     * Matches by id only; null or another type returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            FaturaCaixaTipoPermissao tmp = (FaturaCaixaTipoPermissao) o;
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

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public long getCaixatipo() {
        return caixatipo;
    }

    public void setCaixatipo(long caixatipo) {
        this.caixatipo = caixatipo;
    }

}
