/*
 * Holds one amostra's text values, including amostra_laudo_id, plus a list of NivelInterface
 * entries, with a getter and setter per field. Equality and hashing use amostra_id only, the same
 * pattern LaudoData applies to laudo_id. Jackson output passes through the "insert_update_filter"
 * filter and leaves niveis out.
 */
package gardelia.laudomodelo;

import gardelia.analise.NivelInterface;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@JsonFilter("insert_update_filter")
public class LaudoDataAmostra implements Serializable {

    private String amostra_id;
    private String amostra_ano;
    private String amostra_numero;
    private String amostra_numero_ano;
    private String amostra_data;
    private String amostra_descricao;
    private String amostra_profundidade;
    private String amostra_talhao;
    private String amostra_talhao_area;
    /**
     * amostra_descricao_profundidade and amostra_descricao_profundidade_talhao are stored, not
     * built from amostra_descricao, amostra_profundidade and amostra_talhao, so callers must keep
     * them in step.
     */
    private String amostra_descricao_profundidade;
    private String amostra_descricao_profundidade_talhao;
    /**
     * Only stored and returned; the class never resolves it against any other object.
     */
    private String amostra_laudo_id;
    private String amostra_tipo_analise;
    private String amostra_integracao;
    @JsonIgnore
    private List<NivelInterface> niveis;

    /**
     * Same pattern as LaudoData.equals: a failed cast, a null o or a null amostra_id on o ends in
     * false, while the reference check keeps an instance equal to itself.
     */
    @Override
    public boolean equals(Object o) {
        try{
            LaudoDataAmostra tmp = (LaudoDataAmostra) o;
            return tmp == this || tmp.getAmostra_id().equals(this.getAmostra_id());
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Gives 0 for a null amostra_id; keep amostra_id fixed while the object is a hash key.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getAmostra_id());
    }

    public String getAmostra_id() {
        return amostra_id;
    }

    public void setAmostra_id(String amostra_id) {
        this.amostra_id = amostra_id;
    }

    public String getAmostra_ano() {
        return amostra_ano;
    }

    public void setAmostra_ano(String amostra_ano) {
        this.amostra_ano = amostra_ano;
    }

    public String getAmostra_numero() {
        return amostra_numero;
    }

    public void setAmostra_numero(String amostra_numero) {
        this.amostra_numero = amostra_numero;
    }

    public String getAmostra_numero_ano() {
        return amostra_numero_ano;
    }

    public void setAmostra_numero_ano(String amostra_numero_ano) {
        this.amostra_numero_ano = amostra_numero_ano;
    }

    public String getAmostra_data() {
        return amostra_data;
    }

    public void setAmostra_data(String amostra_data) {
        this.amostra_data = amostra_data;
    }

    public String getAmostra_descricao() {
        return amostra_descricao;
    }

    public void setAmostra_descricao(String amostra_descricao) {
        this.amostra_descricao = amostra_descricao;
    }

    public String getAmostra_profundidade() {
        return amostra_profundidade;
    }

    public void setAmostra_profundidade(String amostra_profundidade) {
        this.amostra_profundidade = amostra_profundidade;
    }

    public String getAmostra_talhao() {
        return amostra_talhao;
    }

    public void setAmostra_talhao(String amostra_talhao) {
        this.amostra_talhao = amostra_talhao;
    }

    public String getAmostra_descricao_profundidade_talhao() {
        return amostra_descricao_profundidade_talhao;
    }

    public void setAmostra_descricao_profundidade_talhao(String amostra_descricao_profundidade_talhao) {
        this.amostra_descricao_profundidade_talhao = amostra_descricao_profundidade_talhao;
    }

    public String getAmostra_laudo_id() {
        return amostra_laudo_id;
    }

    public void setAmostra_laudo_id(String amostra_laudo_id) {
        this.amostra_laudo_id = amostra_laudo_id;
    }

    public String getAmostra_tipo_analise() {
        return amostra_tipo_analise;
    }

    public void setAmostra_tipo_analise(String amostra_tipo_analise) {
        this.amostra_tipo_analise = amostra_tipo_analise;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it show in this object.
     */
    public List<NivelInterface> getNiveis() {
        return niveis;
    }

    /**
     * Keeps the caller's list reference without copying; null is accepted and is also the value
     * before any set.
     */
    public void setNiveis(List<NivelInterface> niveis) {
        this.niveis = niveis;
    }

    public String getAmostra_talhao_area() {
        return amostra_talhao_area;
    }

    public void setAmostra_talhao_area(String amostra_talhao_area) {
        this.amostra_talhao_area = amostra_talhao_area;
    }


    public String getAmostra_descricao_profundidade() {
        return amostra_descricao_profundidade;
    }

    public void setAmostra_descricao_profundidade(String amostra_descricao_profundidade) {
        this.amostra_descricao_profundidade = amostra_descricao_profundidade;
    }

    public String getAmostra_integracao() {
        return amostra_integracao;
    }

    public void setAmostra_integracao(String amostra_integracao) {
        this.amostra_integracao = amostra_integracao;
    }
}
