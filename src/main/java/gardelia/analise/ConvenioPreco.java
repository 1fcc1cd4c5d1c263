/*
 * Carries a float price, valor, that links a convenio id to a pacotepreco id. The view_ fields
 * travel with it in JSON and hold names, a deadline date, an analise id, method data and an
 * exclusion flag. Two flags, bloqueado and editado, are excluded from JSON. They exist only on the
 * in-memory object and start false after each deserialization. Equality compares ids alone.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson resolves this filter name from the ObjectMapper's filter provider, which decides which
 * of the non-ignored properties are written.
 */
@JsonFilter("insert_update_filter")
public class ConvenioPreco implements Serializable {
    private long id;
    private float valor;
    /**
     * Both references are boxed, so either one may be null, whereas id cannot be.
     */
    private Long convenio;
    private Long pacotepreco;
    private String view_convenio_nome;
    private String view_pacotepreco_nome;
    private Date view_pacotepreco_prazo;
    /**
     * Unlike the boxed references above, this one is a primitive long, so it reads as 0 when
     * absent.
     */
    private long view_analise;
    private String view_analise_nome;
    private String view_metodo;
    /**
     * The method id is held as a String, unlike the numeric ids elsewhere in this class.
     */
    private String view_metodo_id;
    private boolean view_pacotepreco_excluido;
    /**
     * Both flags are skipped by Jackson in either direction, so setting them never changes what
     * gets sent or stored.
     */
    @JsonIgnore
    private boolean bloqueado = false;
    @JsonIgnore
    private boolean editado = false;

    /**
     * Casting inside the try makes a null argument, or one of another type, return false. Two
     * records with equal ids count as equal even when their prices or links differ.
     */
    public boolean equals(Object o ) {
        try {
            ConvenioPreco tmp = (ConvenioPreco) o;
            return tmp.getId() == this.getId();
        }
        catch (Exception e) {
            return false;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public Long getConvenio() {
        return convenio;
    }

    public void setConvenio(Long convenio) {
        this.convenio = convenio;
    }

    public Long getPacotepreco() {
        return pacotepreco;
    }

    public void setPacotepreco(Long pacotepreco) {
        this.pacotepreco = pacotepreco;
    }

    public String getView_convenio_nome() {
        return view_convenio_nome;
    }

    public void setView_convenio_nome(String view_convenio_nome) {
        this.view_convenio_nome = view_convenio_nome;
    }

    public String getView_pacotepreco_nome() {
        return view_pacotepreco_nome;
    }

    public void setView_pacotepreco_nome(String view_pacotepreco_nome) {
        this.view_pacotepreco_nome = view_pacotepreco_nome;
    }

    public Date getView_pacotepreco_prazo() {
        return view_pacotepreco_prazo;
    }

    public void setView_pacotepreco_prazo(Date view_pacotepreco_prazo) {
        this.view_pacotepreco_prazo = view_pacotepreco_prazo;
    }

    public long getView_analise() {
        return view_analise;
    }

    public void setView_analise(long view_analise) {
        this.view_analise = view_analise;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public String getView_metodo() {
        return view_metodo;
    }

    public void setView_metodo(String view_metodo) {
        this.view_metodo = view_metodo;
    }

    public boolean isBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public String getView_metodo_id() {
        return view_metodo_id;
    }

    public void setView_metodo_id(String view_metodo_id) {
        this.view_metodo_id = view_metodo_id;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

    public boolean isView_pacotepreco_excluido() {
        return view_pacotepreco_excluido;
    }

    public void setView_pacotepreco_excluido(boolean view_pacotepreco_excluido) {
        this.view_pacotepreco_excluido = view_pacotepreco_excluido;
    }
}
