/*
 * Models one control-sample slot of a rotina: its position, the control definition and sample it
 * points to, and view fields with the rotina's number and year and the analysis name. Rows compare
 * equal by id, getComparadorPosicao orders them by posicao, and toString shows the position with
 * the control description.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Serialization goes through the Jackson property filter registered under this id, so the mapper
 * must supply a filter with that name.
 */
@JsonFilter("insert_update_filter")
public class RotinaControles implements Serializable {

    private long id; // id
    private int posicao; // posicao
    /**
     * These references are Long, so they can be null, unlike the primitive id and posicao, which
     * default to 0.
     */
    private Long amostracontrole; // amostracontrole
    private Long rotina; // rotina
    private Long amostra;

    private long view_rotina_numero;
    private long view_rotina_ano;
    private String view_rotina_numero_ano;
    private String view_amostracontrole_descricao;
    private long view_analise_id;
    private String view_analise_nome;

    /**
     * Holds a loaded Amostra object beside the plain amostra id. Jackson ignores it, so it is
     * never written to or read from JSON and must be set by the caller.
     */
    @JsonIgnore private Amostra amostra_;

    /**
     * Equality uses only id. A non-RotinaControles argument fails the cast and a null one fails at
     * getId; both are caught and give false.
     */
    @Override
    public boolean equals(Object o) {

        try {
            RotinaControles tmp = (RotinaControles) o;
            return tmp.getId() == this.getId();
        } catch (Exception ex) {

            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    /**
     * Orders ascending by posicao, so positions 3, 1, 2 come out as 1, 2, 3. Equal positions
     * compare as 0, so a stable sort such as List.sort keeps their existing relative order.
     */
    public static Comparator<RotinaControles> getComparadorPosicao() {

        return (controle1, controle2) -> {

            if (controle1.getPosicao() == controle2.getPosicao())
                return 0;
            return (controle1.getPosicao() < controle2.getPosicao()) ? -1 : 1;
        };
    }

    @Override
    public String toString(){
        // Gives "posicao: description", e.g. posicao 2 with description X shows "2: X". A
        // description that was never loaded prints as "null".
        return this.posicao + ": " + this.view_amostracontrole_descricao;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosicao() {
        return posicao;
    }

    public void setPosicao(int posicao) {
        this.posicao = posicao;
    }

    public Long getAmostracontrole() {
        return amostracontrole;
    }

    public void setAmostracontrole(Long amostracontrole) {
        this.amostracontrole = amostracontrole;
    }

    public Long getRotina() {
        return rotina;
    }

    public void setRotina(Long rotina) {
        this.rotina = rotina;
    }

    public long getView_rotina_numero() {
        return view_rotina_numero;
    }

    public void setView_rotina_numero(long view_rotina_numero) {
        this.view_rotina_numero = view_rotina_numero;
    }

    public long getView_rotina_ano() {
        return view_rotina_ano;
    }

    public void setView_rotina_ano(long view_rotina_ano) {
        this.view_rotina_ano = view_rotina_ano;
    }

    public String getView_rotina_numero_ano() {
        return view_rotina_numero_ano;
    }

    public void setView_rotina_numero_ano(String view_rotina_numero_ano) {
        this.view_rotina_numero_ano = view_rotina_numero_ano;
    }

    public String getView_amostracontrole_descricao() {
        return view_amostracontrole_descricao;
    }

    public void setView_amostracontrole_descricao(String view_amostracontrole_descricao) {
        this.view_amostracontrole_descricao = view_amostracontrole_descricao;
    }

    public long getView_analise_id() {
        return view_analise_id;
    }

    public void setView_analise_id(long view_analise_id) {
        this.view_analise_id = view_analise_id;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public Long getAmostra() {
        return amostra;
    }

    public void setAmostra(Long amostra) {
        this.amostra = amostra;
    }

    public Amostra getAmostra_() {
        return amostra_;
    }

    public void setAmostra_(Amostra amostra_) {
        this.amostra_ = amostra_;
    }
}
