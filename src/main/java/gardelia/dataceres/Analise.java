/*
 * Analise holds one analysis definition tied to a laboratory and is serialized by Jackson through
 * the shared property filter. carregaAnalise fetches it by id from DAO_DATACERES and returns the
 * first match or null. Equality compares ids, and toString shows the name.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Analise implements Serializable {
    
    /**
     * TIPOS has one entry, the same text as TIPO_SOLO. Both are static, so Jackson does not write
     * them as properties.
     */
    private static String[] TIPOS = {"DataCeres Solo"};
    private static String TIPO_SOLO = "DataCeres Solo";
    
    private String id;
    private String laboratorio;
    private String nome;
    private String descricao;
    /**
     * A primitive boolean, so it reads false whenever the source gives no value.
     */
    private boolean ativo;
    private String tipo_dataceres;
    private Date criadoem;
    private Date atualizadoem;

    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * True only for another Analise whose non-null id equals this one. Every exception caught
     * here, such as a bad cast or a null id on the argument, yields false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Analise tmp = (Analise) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }
    
    /**
     * Builds analise?id=eq. followed by analise_id and returns the first element of the array. No
     * rows gives null, and any exception is printed and also gives null.
     */
    public static Analise carregaAnalise(String analise_id, DAO_DATACERES dao) {
        try {
            Analise analise = null;
            Analise[] x = dao.listObject(Analise[].class, "analise?id=eq." + analise_id);
            if (x.length > 0) {
                analise = x[0];
            }
            return analise;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Shows nome, not descricao, and returns null if nome is unset.
     */
    @Override
    public String toString() {
        return this.getNome();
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

    public String getLaboratorio() {
        return laboratorio;
    }

    public void setLaboratorio(String laboratorio) {
        this.laboratorio = laboratorio;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public String getTipo_dataceres() {
        return tipo_dataceres;
    }

    public void setTipo_dataceres(String tipo_dataceres) {
        this.tipo_dataceres = tipo_dataceres;
    }
}
