/*
 * Holds a Tipo_analise record and copies a GrupoPacote's description onto the matching remote
 * record. sincroniza reads gp.getDataceres_id(), loads the Tipo_analise with that id through
 * DAO_DATACERES, overwrites only its nome with gp.getDescricao(), and writes the record back with
 * updateObject at the same id path. equals compares ids and toString shows the name.
 */
package gardelia.dataceres;

import gardelia.analise.GrupoPacote;
import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Tipo_analise implements Serializable{
    private String id;
    private String nome;
    private String elementos;
    /**
     * A primitive boolean, so when the JSON has no value for it, it reads as false rather than
     * null.
     */
    private boolean ativo;
    private Date atualizadoem;
    private Date criadoem;
    private String analiseid;

    public String verificaInsert() throws Exception {
        return null;
    }
    public String verificaUpdate()throws Exception{  return null; }

    @Override
    public boolean equals(Object o) {
        try {
            Tipo_analise tmp = (Tipo_analise) o;
            return tmp.getId().equals(getId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does nothing when gp has no dataceres id or when no record matches. Unlike
     * Talhao.carregaTalhao, it lets exceptions from the DAO reach the caller. Every other field of
     * the fetched record goes to updateObject exactly as it was read, so the name is the only
     * value this method changes.
     */
    public static void sincroniza(GrupoPacote gp, DAO_DATACERES dao_dataceres) throws Exception {
        //busca o pacote fora
        if(gp.getDataceres_id() != null){
            //carrega lista tipos de analise
            List<Tipo_analise> analise_tipos = Arrays.asList(dao_dataceres.listObject(Tipo_analise[].class, "tipo_analise?id=eq."+gp.getDataceres_id()));
            if(analise_tipos != null && !analise_tipos.isEmpty()){
                //carrega tipo de analise
                Tipo_analise tipo = analise_tipos.get(0);
                tipo.setNome(gp.getDescricao());
                dao_dataceres.updateObject(tipo, "tipo_analise?id=eq."+tipo.getId());
            }
        }
    }

    @Override
    public String toString() {
        return getNome();
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getElementos() {
        return elementos;
    }

    public void setElementos(String elementos) {
        this.elementos = elementos;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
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

    public String getAnaliseid() {
        return analiseid;
    }

    public void setAnaliseid(String analiseid) {
        this.analiseid = analiseid;
    }
}
