/*
 * Amostra holds one sample record read through DAO_DATACERES and written by Jackson. Its two
 * static lookups each build a query path from a column and a value, fetch an array and return the
 * first element or null. Identity rests on the id alone: equals compares ids and treats any
 * exception as inequality. The lookups and the bean share no state, so every call starts fresh.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * When Jackson writes this object it applies the property filter registered under this id, so the
 * mapper that serializes it has to provide a filter with that name.
 */
@JsonFilter("insert_update_filter")
public class Amostra implements Serializable {

    
    private String id;
    private String descricao;
    private boolean cancelado;
    private String talhaoid;
    private String usuarioid;
    private Date atualizadoem;
    private Date criadoem;
    private String profundidadeid;
    private String resultados_solosid;
    private String amostragemid;
    private Long codigo_barra_numero;
    
    /**
     * Returns null without looking at any field; verificaUpdate below does the same.
     */
    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Equal only when both ids are set and match. A null argument, another type or a null id in
     * the argument throws inside the try and ends in false. A null id here compares as unequal
     * too, so a sample with no id is not equal even to itself.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Amostra tmp = (Amostra) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }
    
    /**
     * Asks dao for Amostra rows whose id equals amostra_id and returns the first. An empty array
     * gives null, and so does any exception after its stack trace is printed. A null amostra_id is
     * concatenated as the text null.
     */
    public static Amostra carregaAmostra(String amostra_id, DAO_DATACERES dao) {
        try {
            Amostra amostra = null;
            Amostra[] x = dao.listObject(Amostra[].class, "amostra?id=eq." + amostra_id);
            if (x.length > 0) {
                amostra = x[0];
            }
            return amostra;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    /**
     * The same lookup keyed on codigo_barra_numero. For example, barcode 123 builds
     * amostra?codigo_barra_numero=eq.123. When several rows match, only the first is returned.
     */
    public static Amostra carrega4Barcode(String barcode, DAO_DATACERES dao) {
        try {
            Amostra amostra = null;
            Amostra[] x = dao.listObject(Amostra[].class, "amostra?codigo_barra_numero=eq." + barcode);
            if (x.length > 0) {
                amostra = x[0];
            }
            return amostra;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the description as it is, so null when it was never set.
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

    public boolean isCancelado() {
        return cancelado;
    }

    public void setCancelado(boolean cancelado) {
        this.cancelado = cancelado;
    }

    public String getUsuarioid() {
        return usuarioid;
    }

    public void setUsuarioid(String usuarioid) {
        this.usuarioid = usuarioid;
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

    public String getProfundidadeid() {
        return profundidadeid;
    }

    public void setProfundidadeid(String profundidadeid) {
        this.profundidadeid = profundidadeid;
    }

    public String getResultados_solosid() {
        return resultados_solosid;
    }

    public void setResultados_solosid(String resultados_solosid) {
        this.resultados_solosid = resultados_solosid;
    }

    public String getAmostragemid() {
        return amostragemid;
    }

    public void setAmostragemid(String amostragemid) {
        this.amostragemid = amostragemid;
    }

    public String getTalhaoid() {
        return talhaoid;
    }

    public void setTalhaoid(String talhaoid) {
        this.talhaoid = talhaoid;
    }

    public Long getCodigo_barra_numero() {
        return codigo_barra_numero;
    }

    public void setCodigo_barra_numero(Long codigo_barra_numero) {
        this.codigo_barra_numero = codigo_barra_numero;
    }
    
    
}
