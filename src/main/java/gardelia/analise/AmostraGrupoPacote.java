/*
 * Links an amostra to a grupopacote with a float valor and an optional aditivo, and carries view_
 * strings and a number for display, as a Jackson bean whose equality rests only on id.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

/**
 * Serialization goes through the insert_update_filter property filter, which the ObjectMapper
 * doing the write must provide.
 */
@JsonFilter("insert_update_filter")
public class AmostraGrupoPacote implements Serializable {

    private long id;
    /**
     * These are boxed so that a missing amostra, grupopacote or aditivo link is null rather than
     * 0.
     */
    private Long amostra;
    private Long grupopacote;
    private float valor;
    private Long aditivo;

    // variaveis do view formatado
    private String view_amostra_numero_ano;
    private String view_grupopacote_nome;
    /**
     * This is a primitive int, so an absent value reads 0, unlike the Integer used for the same
     * field in AmostraMetodo.
     */
    private int view_aditivo_numero;

    @Override
    public boolean equals(Object o) {
        // Any failure in the cast or the id read, including a null argument or an object of
        // another class, yields false instead of an exception.
        try {
            AmostraGrupoPacote tmp = (AmostraGrupoPacote) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Shows only view_grupopacote_nome, and returns null if that was never set.
        return this.view_grupopacote_nome;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getAmostra() {
        return amostra;
    }

    public void setAmostra(Long amostra) {
        this.amostra = amostra;
    }

    public Long getGrupopacote() {
        return grupopacote;
    }

    public void setGrupopacote(Long grupopacote) {
        this.grupopacote = grupopacote;
    }

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public String getView_amostra_numero_ano() {
        return view_amostra_numero_ano;
    }

    public void setView_amostra_numero_ano(String view_amostra_numero_ano) {
        this.view_amostra_numero_ano = view_amostra_numero_ano;
    }

    public String getView_grupopacote_nome() {
        return view_grupopacote_nome;
    }

    public void setView_grupopacote_nome(String view_grupopacote_nome) {
        this.view_grupopacote_nome = view_grupopacote_nome;
    }

    public int getView_aditivo_numero() {
        return view_aditivo_numero;
    }

    public void setView_aditivo_numero(int view_aditivo_numero) {
        this.view_aditivo_numero = view_aditivo_numero;
    }

    public Long getAditivo() {
        return aditivo;
    }

    public void setAditivo(Long aditivo) {
        this.aditivo = aditivo;
    }
}
