/*
 * Profundidade holds one depth record with a description and timestamps, and can carry a
 * gardelia.cadastro.Profundidade object that Jackson never reads or writes. carregaProfundidade
 * fetches it by id from DAO_DATACERES. equals and hashCode both use the id, so instances work as
 * hash keys.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@JsonFilter("insert_update_filter")
public class Profundidade implements Serializable {
    
    private String id;
    private String descricao;
    private Date atualizadoem;
    private Date criadoem;
    /**
     * Jackson skips this property in both directions, so it is only set through setProfundidade
     * and stays null after a load.
     */
    @JsonIgnore
    private gardelia.cadastro.Profundidade profundidade;

    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Compares ids only. A null argument, another type or a null id on the argument is caught and
     * gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Profundidade tmp = (Profundidade) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }
    
    /**
     * Hashes the id alone, in step with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
    
    /**
     * Fetches profundidade?id=eq. plus profundidade_id and returns the first row. An empty result
     * or any exception, which is printed, returns null.
     */
    public static Profundidade carregaProfundidade(String profundidade_id, DAO_DATACERES dao) {
        try {
            Profundidade profundidade = null;
            Profundidade[] x = dao.listObject(Profundidade[].class, "profundidade?id=eq." + profundidade_id);
            if (x.length > 0) {
                profundidade = x[0];
            }
            return profundidade;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns descricao, null when unset.
     */
    @Override
    public String toString() {
        return this.getDescricao();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getAtualizadoem() {
        return atualizadoem;
    }

    public void setAtualizadoem(Date atualizadoem) {
        this.atualizadoem = atualizadoem;
    }

    public Date getCriadoem() {
        return criadoem;
    }

    public void setCriadoem(Date criadoem) {
        this.criadoem = criadoem;
    }

    public gardelia.cadastro.Profundidade getProfundidade() {
        return profundidade;
    }

    public void setProfundidade(gardelia.cadastro.Profundidade profundidade) {
        this.profundidade = profundidade;
    }
    
}
