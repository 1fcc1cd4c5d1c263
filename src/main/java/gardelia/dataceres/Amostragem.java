/*
 * Amostragem holds one sampling record that groups references to a farm, laboratory, order and
 * analysis, and is written by Jackson through a named property filter. Two static lookups, by id
 * or by barcode number, fetch an array from DAO_DATACERES and keep only its first element. Both
 * return null for no match or for any failure. Equality depends on the id only.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Serialization goes through the property filter that the mapper registers under this id; without
 * one, Jackson cannot write the object.
 */
@JsonFilter("insert_update_filter")
public class Amostragem implements Serializable {

    
    private String id;
    private String numero;
    private String descricao;
    private String observacao;
    private Date data_cancelamento;
    private String usuarioid;
    private Date atualizadoem;
    private Date criadoem;
    private String fazendaid;
    private String laboratorioid;
    private String pedidoid;
    /**
     * A Long rather than a long, so it stays null when the record has no barcode number;
     * carrega4Barcode compares this column against the text it is given.
     */
    private Long codigo_barra_numero;
    private String analiseid;
    
    
    /**
     * Both verification methods return null and inspect nothing.
     */
    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Casting and calling getId inside the try turns a null argument, a foreign type or a null id
     * on the other object into false. A null id on this object also yields false, because
     * String.equals(null) is false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Amostragem tmp = (Amostragem) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }
    
    /**
     * Filters amostragem by id and returns the first row, or null when the array is empty. Any
     * exception from dao is printed and also ends in null, so callers cannot tell a missing record
     * from a failed call.
     */
    public static Amostragem carregaAmostragem(String amostragem_id, DAO_DATACERES dao) {
        try {
            Amostragem amostragem = null;
            Amostragem[] x = dao.listObject(Amostragem[].class, "amostragem?id=eq." + amostragem_id);
            if (x.length > 0) {
                amostragem = x[0];
            }
            return amostragem;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    /**
     * Looks up by codigo_barra_numero. For example, barcode 42 produces
     * amostragem?codigo_barra_numero=eq.42. Only x[0] is kept if more than one row shares the
     * number.
     */
    public static Amostragem carrega4Barcode(String barcode, DAO_DATACERES dao) {
        try {
            Amostragem amostragem = null;
            Amostragem[] x = dao.listObject(Amostragem[].class, "amostragem?codigo_barra_numero=eq." + barcode);
            if (x.length > 0) {
                amostragem = x[0];
            }
            return amostragem;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns descricao unchanged, which is null until it is set.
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

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Date getData_cancelamento() {
        return data_cancelamento;
    }

    public void setData_cancelamento(Date data_cancelamento) {
        this.data_cancelamento = data_cancelamento;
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

    public String getFazendaid() {
        return fazendaid;
    }

    public void setFazendaid(String fazendaid) {
        this.fazendaid = fazendaid;
    }

    public String getLaboratorioid() {
        return laboratorioid;
    }

    public void setLaboratorioid(String laboratorioid) {
        this.laboratorioid = laboratorioid;
    }

    public String getPedidoid() {
        return pedidoid;
    }

    public void setPedidoid(String pedidoid) {
        this.pedidoid = pedidoid;
    }

    public String getAnaliseid() {
        return analiseid;
    }

    public void setAnaliseid(String analiseid) {
        this.analiseid = analiseid;
    }

    public Long getCodigo_barra_numero() {
        return codigo_barra_numero;
    }

    public void setCodigo_barra_numero(Long codigo_barra_numero) {
        this.codigo_barra_numero = codigo_barra_numero;
    }
    
}
