/*
 * Describes one input or computed item of a recommendation, stored as JSON, with its options kept
 * as one ';'-separated string. The tipo constants name its kinds, and isResultado marks the
 * computed kind. valor and dependencias live only in memory, because JsonIgnore keeps them out of
 * JSON in both directions.
 */
package garsalix;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Parametro {

    /**
     * Expected values of tipo; isResultado compares against CALCULO.
     */
    public static final String NUMERICO = "Numerico";
    public static final String SELECAO_UNICA = "Selecao_Unica";
    public static final String CALCULO = "Calculo";

    private long id;
    /**
     * Boxed so the link to a recommendation can be absent (null), unlike the primitive id.
     */
    private Long recomendacao;
    private String descricao;
    private String formula;
    private String formulaid;
    private String tipo;
    private String opcoes;
    private String padrao;

    @JsonIgnore
    private String valor;

    @JsonIgnore
    private List<Parametro> dependencias = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        try {
            Parametro tmp = (Parametro) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.descricao;
    }

    @JsonIgnore
    public boolean isResultado(){
    // tipo is the receiver of equals, so tipo must be set before this is called.
    return tipo.equals(CALCULO);
    }

    @JsonIgnore
    public List<String> getValorOpcoes() {
        // Splits opcoes on ';' into the fixed-size view from Arrays.asList, so adding or removing
        // entries throws, and split drops trailing empty entries. A null opcoes gives a new empty
        // list.
        if (this.opcoes != null) {
            return Arrays.asList(this.opcoes.split(";"));
        }
        return new ArrayList<>();
    }

    @JsonIgnore
    public void setValorOpcoes(List<String> opcoes_) {
        // Rebuilds opcoes from scratch with ';' only between entries, so ["A", "B"] gives "A;B"
        // and an empty list gives "" rather than null.
        this.opcoes = "";

        for (String opcao: opcoes_){
            this.opcoes = this.opcoes + (this.opcoes.equals("")?"":";");
            this.opcoes = this.opcoes + opcao;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormulaid() {
        return formulaid;
    }

    public void setFormulaid(String formulaid) {
        this.formulaid = formulaid;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Long getRecomendacao() {
        return recomendacao;
    }

    public void setRecomendacao(Long recomendacao) {
        this.recomendacao = recomendacao;
    }

    public String getOpcoes() {
        return opcoes;
    }

    public void setOpcoes(String opcoes) {
        this.opcoes = opcoes;
    }

    public String getPadrao() {
        return padrao;
    }

    public void setPadrao(String padrao) {
        this.padrao = padrao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public List<Parametro> getDependencias() {
        return dependencias;
    }

    public void setDependencias(List<Parametro> dependencias) {
        this.dependencias = dependencias;
    }

}
