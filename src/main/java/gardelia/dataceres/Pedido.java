/*
 * Pedido holds one order record: references to laboratory, analysis, farm and owner, plus dates
 * for sending, client delivery, report sending and forecast. carregaPedido fetches it by id from
 * DAO_DATACERES and returns the first match or null. The shared Jackson filter governs how it is
 * written. Equality compares ids, and toString shows the description.
 */
package gardelia.dataceres;

import gardelia.dao.DAO_DATACERES;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson looks up the property filter registered with this id each time it serializes a Pedido.
 */
@JsonFilter("insert_update_filter")
public class Pedido implements Serializable {

    private String id;
    /**
     * References such as laboratorio and analise are plain strings, not nested beans, so loading a
     * Pedido fetches no related records.
     */
    private String laboratorio;
    private String analise;
    /**
     * Each Date stays null until set, so code reading enviado, enviado_laudo or previsao must
     * allow for null.
     */
    private Date enviado;
    private String numero;
    private String descricao;
    private String fazenda;
    private String proprietario;
    private Date enviadoaocliente;
    private Date criadoem;
    private Date atualizadoem;
    private Date enviado_laudo;
    private Date enviadoaocliente_laudo;
    private Date previsao;
    
    /**
     * Returns null for any state of the object; verificaUpdate does the same.
     */
    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Equal only to another Pedido with a non-null id matching this one's. A null argument, a
     * wrong type or a null id on it raises inside the try and returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Pedido tmp = (Pedido) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Returns descricao as stored, null when unset.
     */
    @Override
    public String toString() {
        return this.getDescricao();
    }
    
    /**
     * For pedido_id 7, the path is pedido?id=eq.7. The first element of the returned array is the
     * result, and an empty array gives null. Any exception is printed and null is returned, the
     * same as a miss.
     */
    public static Pedido carregaPedido(String pedido_id, DAO_DATACERES dao) {
        try {
            Pedido pedido = null;
            Pedido[] x = dao.listObject(Pedido[].class, "pedido?id=eq." + pedido_id);
            if (x.length > 0) {
                pedido = x[0];
            }
            return pedido;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLaboratorio() {
        return laboratorio;
    }

    public void setLaboratorio(String laboratorio) {
        this.laboratorio = laboratorio;
    }

    public String getAnalise() {
        return analise;
    }

    public void setAnalise(String analise) {
        this.analise = analise;
    }

    public Date getEnviado() {
        return enviado;
    }

    public void setEnviado(Date enviado) {
        this.enviado = enviado;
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

    public String getFazenda() {
        return fazenda;
    }

    public void setFazenda(String fazenda) {
        this.fazenda = fazenda;
    }

    public String getProprietario() {
        return proprietario;
    }

    public void setProprietario(String proprietario) {
        this.proprietario = proprietario;
    }

    public Date getEnviadoaocliente() {
        return enviadoaocliente;
    }

    public void setEnviadoaocliente(Date enviadoaocliente) {
        this.enviadoaocliente = enviadoaocliente;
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

    public Date getEnviado_laudo() {
        return enviado_laudo;
    }

    public void setEnviado_laudo(Date enviado_laudo) {
        this.enviado_laudo = enviado_laudo;
    }

    public Date getEnviadoaocliente_laudo() {
        return enviadoaocliente_laudo;
    }

    public void setEnviadoaocliente_laudo(Date enviadoaocliente_laudo) {
        this.enviadoaocliente_laudo = enviadoaocliente_laudo;
    }

    public Date getPrevisao() {
        return previsao;
    }

    public void setPrevisao(Date previsao) {
        this.previsao = previsao;
    }

}
