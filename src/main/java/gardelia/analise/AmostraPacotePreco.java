/*
 * Links an amostra to a pacotepreco with a float valor and an optional aditivo, plus view_ display
 * values, as a Jackson bean whose equality rests only on id. It mirrors AmostraGrupoPacote but has
 * no toString, so it prints in Object's default form.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

/**
 * Serialization needs the insert_update_filter property filter to be available on the
 * ObjectMapper.
 */
@JsonFilter("insert_update_filter")
public class AmostraPacotePreco implements Serializable {

    private long id;
    private Long amostra;
    private Long pacotepreco;
    /**
     * A float keeps about seven significant digits, so larger or finely split amounts may be
     * rounded when stored here.
     */
    private float valor;
    private Long aditivo;
    
    // variaveis do view formatado
    private String view_amostra_numero_ano;
    private String view_pacotepreco_nome;
    /**
     * This is an int, so it reads 0 when it was never set.
     */
    private int view_aditivo_numero;
    
    @Override
    public boolean equals(Object o) {
        // A null argument or an object of a different class makes the cast or getId throw, which
        // is caught and returns false.
        try {
            AmostraPacotePreco tmp = (AmostraPacotePreco) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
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

    public Long getPacotepreco() {
        return pacotepreco;
    }

    public void setPacotepreco(Long pacotepreco) {
        this.pacotepreco = pacotepreco;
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

    public String getView_pacotepreco_nome() {
        return view_pacotepreco_nome;
    }

    public void setView_pacotepreco_nome(String view_pacotepreco_nome) {
        this.view_pacotepreco_nome = view_pacotepreco_nome;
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
