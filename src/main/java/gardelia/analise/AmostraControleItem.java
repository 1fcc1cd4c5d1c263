/*
 * Carries one set of seven double measures (media, mediana, minimo, maximo, desvio_padrao,
 * desvio_percentual, coeficiente_variacao) for a metodoparametro, linked by nullable ids to
 * amostracontrole and analise, plus view_ values kept for display. The bean moves through Jackson.
 * Equality rests only on id, and toString builds a label from three of the view_ strings.
 * selecionado stays outside JSON.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Jackson serializes this bean through the property filter registered under the id
 * insert_update_filter. The ObjectMapper writing it therefore needs a FilterProvider that knows
 * that id; by default Jackson fails the write when the id cannot be resolved.
 */
@JsonFilter("insert_update_filter")
public class AmostraControleItem implements Serializable {

    /**
     * This is the only basis of equals. It stays 0 until set, so two instances that were never
     * given an id compare equal.
     */
    private long id;
    private double coeficiente_variacao;
    private double desvio_percentual;
    private double maximo;
    private double media;
    private double mediana;
    private double minimo;
    private double desvio_padrao;
    /**
     * These three references are boxed Long so they can hold null when not linked, unlike the
     * primitive long view_ ids below, which read 0 when absent.
     */
    private Long amostracontrole;
    private Long analise;
    private Long metodoparametro;
    private String view_metodoparametro_nome;
    private long view_metodo_id;
    private String view_metodo_descricao;
    private long view_determinacao_id;
    private String view_determinacao_nome;
    private long view_campoconfiguracao;

    /**
     * Because it is marked JsonIgnore, it is never written to or read from JSON, and it starts
     * false on every new or deserialized instance.
     */
    @JsonIgnore
    private boolean selecionado = false;

    @Override
    public boolean equals(Object o) {
        // A null argument passes the cast but then throws NullPointerException on getId, and an
        // object of another class throws ClassCastException; both are caught and give false.
        try {
            AmostraControleItem tmp = (AmostraControleItem) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Joins the determinacao, metodo and metodoparametro names with " - ", so names A, B and C
        // give "A - B - C"; any name that was never set prints as null.
        return this.getView_determinacao_nome() + " - "
                + this.getView_metodo_descricao() + " - "
                + this.getView_metodoparametro_nome();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public double getCoeficiente_variacao() {
        return coeficiente_variacao;
    }

    public void setCoeficiente_variacao(double coeficiente_variacao) {
        this.coeficiente_variacao = coeficiente_variacao;
    }

    public double getDesvio_percentual() {
        return desvio_percentual;
    }

    public void setDesvio_percentual(double desvio_percentual) {
        this.desvio_percentual = desvio_percentual;
    }

    public double getMaximo() {
        return maximo;
    }

    public void setMaximo(double maximo) {
        this.maximo = maximo;
    }

    public double getMedia() {
        return media;
    }

    public void setMedia(double media) {
        this.media = media;
    }

    public double getMediana() {
        return mediana;
    }

    public void setMediana(double mediana) {
        this.mediana = mediana;
    }

    public double getMinimo() {
        return minimo;
    }

    public void setMinimo(double minimo) {
        this.minimo = minimo;
    }

    public double getDesvio_padrao() {
        return desvio_padrao;
    }

    public void setDesvio_padrao(double desvio_padrao) {
        this.desvio_padrao = desvio_padrao;
    }

    public Long getAmostracontrole() {
        return amostracontrole;
    }

    public void setAmostracontrole(Long amostracontrole) {
        this.amostracontrole = amostracontrole;
    }

    public String getView_metodoparametro_nome() {
        return view_metodoparametro_nome;
    }

    public void setView_metodoparametro_nome(String view_metodoparametro_nome) {
        this.view_metodoparametro_nome = view_metodoparametro_nome;
    }

    public long getView_metodo_id() {
        return view_metodo_id;
    }

    public void setView_metodo_id(long view_metodo_id) {
        this.view_metodo_id = view_metodo_id;
    }

    public String getView_metodo_descricao() {
        return view_metodo_descricao;
    }

    public void setView_metodo_descricao(String view_metodo_descricao) {
        this.view_metodo_descricao = view_metodo_descricao;
    }

    public long getView_determinacao_id() {
        return view_determinacao_id;
    }

    public void setView_determinacao_id(long view_determinacao_id) {
        this.view_determinacao_id = view_determinacao_id;
    }

    public String getView_determinacao_nome() {
        return view_determinacao_nome;
    }

    public void setView_determinacao_nome(String view_determinacao_nome) {
        this.view_determinacao_nome = view_determinacao_nome;
    }

    public long getView_campoconfiguracao() {
        return view_campoconfiguracao;
    }

    public void setView_campoconfiguracao(long view_campoconfiguracao) {
        this.view_campoconfiguracao = view_campoconfiguracao;
    }

    public Long getMetodoparametro() {
        return metodoparametro;
    }

    public void setMetodoparametro(Long metodoparametro) {
        this.metodoparametro = metodoparametro;
    }

    public boolean isSelecionado() {
        return selecionado;
    }

    public void setSelecionado(boolean selecionado) {
        this.selecionado = selecionado;
    }

}
