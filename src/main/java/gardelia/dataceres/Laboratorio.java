/*
 * Laboratorio holds one laboratory record: short and full names, an active flag, a whatsapp flag,
 * and storage bucket and logo file details. carregaLaboratorio fetches it by id from DAO_DATACERES
 * and returns the first match or null. Equality rests on the id, and toString shows the short
 * name.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson resolves the filter registered under this id whenever it writes a Laboratorio.
 */
@JsonFilter("insert_update_filter")
public class Laboratorio implements Serializable {
    
    private String id;
    /**
     * A primitive, like ativo below, so it defaults to false when not set.
     */
    private boolean whatsapp;
    private String nome;
    private Date criadoem;
    private Date atualizadoem;
    private String nome_completo;
    private boolean ativo;
    private String bucket;
    private String logo_arquivo;
    private String logo_mime_type;
    
    /**
     * Returns null without examining the record; verificaUpdate behaves the same way.
     */
    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Compares ids only. A failed cast, a null argument or a null id on it is caught and returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Laboratorio tmp = (Laboratorio) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }
    
    /**
     * Requests laboratorio?id=eq. plus laboratorio_id and returns x[0], or null for an empty
     * array. Exceptions are printed and then also produce null.
     */
    public static Laboratorio carregaLaboratorio(String laboratorio_id, DAO_DATACERES dao) {
        try {
            Laboratorio laboratorio = null;
            Laboratorio[] x = dao.listObject(Laboratorio[].class, "laboratorio?id=eq." + laboratorio_id);
            if (x.length > 0) {
                laboratorio = x[0];
            }
            return laboratorio;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Uses nome, not nome_completo; the result is null when nome is unset.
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

    public boolean isWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(boolean whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getNome_completo() {
        return nome_completo;
    }

    public void setNome_completo(String nome_completo) {
        this.nome_completo = nome_completo;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getLogo_arquivo() {
        return logo_arquivo;
    }

    public void setLogo_arquivo(String logo_arquivo) {
        this.logo_arquivo = logo_arquivo;
    }

    public String getLogo_mime_type() {
        return logo_mime_type;
    }

    public void setLogo_mime_type(String logo_mime_type) {
        this.logo_mime_type = logo_mime_type;
    }

    
}
