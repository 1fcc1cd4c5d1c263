/*
 * Fatura_permissao holds one row that pairs a fatura value with a usuario value, both strings,
 * plus creation and update timestamps. It is serialized through the same named Jackson filter as
 * the other beans and identified by id alone.
 */
package gardelia.dataceres;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Fatura_permissao implements Serializable {

    private String id;
    private String fatura;
    private String usuario;
    private Date criadoem;
    private Date atualizadoem;
    
    /**
     * Returns null and checks nothing, like verificaUpdate.
     */
    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Equal only when the argument is a Fatura_permissao with a non-null id matching this id; any
     * exception during the cast or comparison yields false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Fatura_permissao tmp = (Fatura_permissao) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Date getCriadoem() {
        return criadoem;
    }

    public void setCriadoem(Date criadoem) {
        this.criadoem = criadoem;
    }

    public Date getAtualizadoem() {
        return atualizadoem;
    }

    public void setAtualizadoem(Date atualizadoem) {
        this.atualizadoem = atualizadoem;
    }

    public String getFatura() {
        return fatura;
    }

    public void setFatura(String fatura) {
        this.fatura = fatura;
    }
    
}
