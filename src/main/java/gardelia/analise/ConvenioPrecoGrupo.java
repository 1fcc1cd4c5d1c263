/*
 * Carries a float price, valor, that links a convenio id to a grupopacote id. The view_ fields
 * travel with it in JSON and hold names, a deadline date, an analise id and pacotepreco data.
 * Bloqueado and editado are excluded from JSON and start false on every deserialized instance.
 * Equality compares ids alone.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

/**
 * Which of the non-ignored properties are written depends on the filter registered under this name
 * in the ObjectMapper.
 */
@JsonFilter("insert_update_filter")
public class ConvenioPrecoGrupo implements Serializable {
    private long id;
    private float valor;
    private Long convenio;
    /**
     * Both references are boxed and may be null, whereas the primitive id defaults to 0.
     */
    private Long grupopacote;
    private String view_convenio_nome;
    private String view_grupopacote_nome;
    private Date view_grupopacote_prazo;
    /**
     * This is a primitive long, so a missing analise reads as 0 rather than null.
     */
    private long view_analise;
    private String view_analise_nome;
    private String view_pacotepreco;
    /**
     * The pacotepreco id is kept as a String next to its name, not as a numeric reference.
     */
    private String view_pacotepreco_id;
    /**
     * These flags are ignored by Jackson, so they never reach or come from the JSON form.
     */
    @JsonIgnore
    private boolean bloqueado = false;
    @JsonIgnore
    private boolean editado = false;

    /**
     * A null argument, or one of another type, throws inside the try and yields false. Otherwise
     * records are equal whenever their ids match, whatever their prices.
     */
    public boolean equals(Object o ) {
        try {
            ConvenioPrecoGrupo tmp = (ConvenioPrecoGrupo) o;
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

    public Long getGrupopacote() {
        return grupopacote;
    }

    public void setGrupopacote(Long grupopacote) {
        this.grupopacote = grupopacote;
    }

    public String getView_convenio_nome() {
        return view_convenio_nome;
    }

    public void setView_convenio_nome(String view_convenio_nome) {
        this.view_convenio_nome = view_convenio_nome;
    }

    public String getView_grupopacote_nome() {
        return view_grupopacote_nome;
    }

    public void setView_grupopacote_nome(String view_grupopacote_nome) {
        this.view_grupopacote_nome = view_grupopacote_nome;
    }

    public Date getView_grupopacote_prazo() {
        return view_grupopacote_prazo;
    }

    public void setView_grupopacote_prazo(Date view_grupopacote_prazo) {
        this.view_grupopacote_prazo = view_grupopacote_prazo;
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

    public String getView_pacotepreco() {
        return view_pacotepreco;
    }

    public void setView_pacotepreco(String view_pacotepreco) {
        this.view_pacotepreco = view_pacotepreco;
    }

    public boolean isBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public String getView_pacotepreco_id() {
        return view_pacotepreco_id;
    }

    public void setView_pacotepreco_id(String view_pacotepreco_id) {
        this.view_pacotepreco_id = view_pacotepreco_id;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }
}
