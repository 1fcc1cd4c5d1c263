/*
 * Holds one country record as read from JSON: a language, a unit, four mask strings, a fazunidade
 * value of open type, mask and description pairs for the pfcod and pjcod codes, and two fazcod
 * descriptions. The sigla is its identity in equals and, together with the name, forms its text
 * form. Apart from equals and toString, every member is a plain getter or setter.
 */
package gardelia.base;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class Pais implements Serializable {

    /**
     * Country code used as the key: equals compares it with String.equals, so differences in case
     * and whitespace count.
     */
    private String sigla;
    private String nome;
    private String idioma;
    private String unidade;
    private String cel_mask;
    private String cep_mask;
    private String fone_mask;
    private String moeda_mask;
    /**
     * Declared as Object, so Jackson stores whatever JSON type arrives (number, string, map or
     * list), and callers must check the runtime type.
     */
    private Object fazunidade;
    private String fazcod_descricao1;
    private String fazcod_descricao2;
    /**
     * Two numbered mask and description pairs follow for pfcod and two for pjcod; the suffix 1 or
     * 2 ties each mask to the description with the same number.
     */
    private String pfcod_mask1;
    private String pfcod_descricao1;
    private String pfcod_mask2;
    private String pfcod_descricao2;
    private String pjcod_mask1;
    private String pjcod_descricao1;
    private String pjcod_mask2;
    private String pjcod_descricao2;

    /**
     * A null argument, a non-Pais argument or a null sigla on the argument throws inside the try
     * and returns false, so a Pais with a null sigla is not equal even to itself.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Pais tmp = (Pais) o;
            return tmp.getSigla().equals(this.getSigla());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Name first, then code: nome X with sigla Y gives "X - Y", and null parts print as null.
        return this.getNome() + " - " + this.getSigla();
    }

    public String getSigla() {
        return this.sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getCel_mask() {
        return this.cel_mask;
    }

    public void setCel_mask(String cel_mask) {
        this.cel_mask = cel_mask;
    }

    public String getFazcod_descricao1() {
        return this.fazcod_descricao1;
    }

    public void setFazcod_descricao1(String fazcod_descricao1) {
        this.fazcod_descricao1 = fazcod_descricao1;
    }

    public String getFazcod_descricao2() {
        return this.fazcod_descricao2;
    }

    public void setFazcod_descricao2(String fazcod_descricao2) {
        this.fazcod_descricao2 = fazcod_descricao2;
    }

    /**
     * Returns the raw Object as deserialized, with no conversion here.
     */
    public Object getFazunidade() {
        return this.fazunidade;
    }

    public void setFazunidade(Object fazunidade) {
        this.fazunidade = fazunidade;
    }

    public String getFone_mask() {
        return this.fone_mask;
    }

    public void setFone_mask(String fone_mask) {
        this.fone_mask = fone_mask;
    }

    public String getIdioma() {
        return this.idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getMoeda_mask() {
        return this.moeda_mask;
    }

    public void setMoeda_mask(String moeda_mask) {
        this.moeda_mask = moeda_mask;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getPfcod_descricao1() {
        return this.pfcod_descricao1;
    }

    public void setPfcod_descricao1(String pfcod_descricao1) {
        this.pfcod_descricao1 = pfcod_descricao1;
    }

    public String getPfcod_descricao2() {
        return this.pfcod_descricao2;
    }

    public void setPfcod_descricao2(String pfcod_descricao2) {
        this.pfcod_descricao2 = pfcod_descricao2;
    }

    public String getPfcod_mask1() {
        return this.pfcod_mask1;
    }

    public void setPfcod_mask1(String pfcod_mask1) {
        this.pfcod_mask1 = pfcod_mask1;
    }

    public String getPfcod_mask2() {
        return this.pfcod_mask2;
    }

    public void setPfcod_mask2(String pfcod_mask2) {
        this.pfcod_mask2 = pfcod_mask2;
    }

    public String getPjcod_descricao1() {
        return this.pjcod_descricao1;
    }

    public void setPjcod_descricao1(String pjcod_descricao1) {
        this.pjcod_descricao1 = pjcod_descricao1;
    }

    public String getPjcod_descricao2() {
        return this.pjcod_descricao2;
    }

    public void setPjcod_descricao2(String pjcod_descricao2) {
        this.pjcod_descricao2 = pjcod_descricao2;
    }

    public String getPjcod_mask1() {
        return this.pjcod_mask1;
    }

    public void setPjcod_mask1(String pjcod_mask1) {
        this.pjcod_mask1 = pjcod_mask1;
    }

    public String getPjcod_mask2() {
        return this.pjcod_mask2;
    }

    public void setPjcod_mask2(String pjcod_mask2) {
        this.pjcod_mask2 = pjcod_mask2;
    }

    public String getUnidade() {
        return this.unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    /**
     * cep_mask, like the other masks, is stored and returned unchanged, and this class never
     * applies it.
     */
    public String getCep_mask() {
        return cep_mask;
    }

    public void setCep_mask(String cep_mask) {
        this.cep_mask = cep_mask;
    }

}
