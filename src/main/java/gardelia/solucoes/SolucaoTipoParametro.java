/*
 * Describes one parameter of a solution type: its scope code, name, calculation order, owning
 * type, linked field configuration and an excluded flag. It also carries view_campoconfiguracao_
 * copies of that configuration's type, unit, formula and force-calculation flag. getTiposCampos
 * gives the field type names allowed for each scope, and the JsonIgnore'd editado flag stays on
 * the in-memory object only. Equality compares ids only.
 */
package gardelia.solucoes;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class SolucaoTipoParametro implements Serializable {

    /**
     * Scope codes 0, 1 and 2, which getTiposCampos uses to pick an allowed type list.
     */
    public static final int SOLUCAO       = 0;
    public static final int PADRONIZACAO  = 1;
    public static final int CONCENTRACAO  = 2;

    private long    id;
    private int     escopo;
    private String  nome;
    private int     ordemcalculo;
    /**
     * These are boxed Longs, so the owning type and the field configuration can both be absent.
     */
    private Long    solucaotipo;
    private Long    campoconfiguracao;
    private boolean excluido;

    /**
     * These fields copy properties of the linked field configuration. This class never sets them
     * from campoconfiguracao.
     */
    private String view_campoconfiguracao_tipo;
    private String view_campoconfiguracao_unidade;
    private String view_campoconfiguracao_formula;
    private String view_campoconfiguracao_formulaid;
    private boolean view_campoconfiguracao_forcarcalculo;

    /**
     * Starts false and stays out of JSON, so every deserialized parameter begins unedited.
     */
    @JsonIgnore private boolean editado = false;

    /**
     * Each call builds a new array, so callers may change the result without touching other
     * callers. Scopes 0 and 1 return the same eight names, and scope 2 returns only Calculo.
     */
    @JsonIgnore
    public static String[] getTiposCampos(int escopo) {

        if (escopo == SolucaoTipoParametro.SOLUCAO) {
            return new String[]{"Numerico", "Texto", "Selecao_Unica", "Sim_Nao", "Data", "Produto", "Equipamento", "Solucao"};

        } else if (escopo == SolucaoTipoParametro.PADRONIZACAO) {
            return new String[]{"Numerico", "Texto", "Selecao_Unica", "Sim_Nao", "Data", "Produto", "Equipamento", "Solucao"};

        } else if (escopo == SolucaoTipoParametro.CONCENTRACAO) {
            return new String[]{"Calculo"};

        } else {
            // Any other scope value gives an empty array rather than null, so callers can loop
            // over the result without a null check.
            return new String[0];
        }

    }

    /**
     * Returns nome unchanged, which can be null.
     */
    @Override
    public String toString() {
        return nome;
    }

    /**
     * Compares ids only, so an edited copy equals its stored original. A null or different-type
     * argument throws inside the try, and the catch returns false.
     */
    @Override
    public boolean equals(Object o) {

        try {
            SolucaoTipoParametro tmp = (SolucaoTipoParametro) o;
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

    public int getEscopo() {
        return escopo;
    }

    public void setEscopo(int escopo) {
        this.escopo = escopo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getOrdemcalculo() {
        return ordemcalculo;
    }

    public void setOrdemcalculo(int ordemcalculo) {
        this.ordemcalculo = ordemcalculo;
    }

    public Long getSolucaotipo() {
        return solucaotipo;
    }

    public void setSolucaotipo(Long solucaotipo) {
        this.solucaotipo = solucaotipo;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public boolean isExcluido() {
        return excluido;
    }

    public void setExcluido(boolean excluido) {
        this.excluido = excluido;
    }

    public String getView_campoconfiguracao_tipo() {
        return view_campoconfiguracao_tipo;
    }

    public void setView_campoconfiguracao_tipo(String view_campoconfiguracao_tipo) {
        this.view_campoconfiguracao_tipo = view_campoconfiguracao_tipo;
    }

    public String getView_campoconfiguracao_unidade() {
        return view_campoconfiguracao_unidade;
    }

    public void setView_campoconfiguracao_unidade(String view_campoconfiguracao_unidade) {
        this.view_campoconfiguracao_unidade = view_campoconfiguracao_unidade;
    }

    public String getView_campoconfiguracao_formula() {
        return view_campoconfiguracao_formula;
    }

    public void setView_campoconfiguracao_formula(String view_campoconfiguracao_formula) {
        this.view_campoconfiguracao_formula = view_campoconfiguracao_formula;
    }

    public String getView_campoconfiguracao_formulaid() {
        return view_campoconfiguracao_formulaid;
    }

    public void setView_campoconfiguracao_formulaid(String view_campoconfiguracao_formulaid) {
        this.view_campoconfiguracao_formulaid = view_campoconfiguracao_formulaid;
    }

    public boolean isView_campoconfiguracao_forcarcalculo() {
        return view_campoconfiguracao_forcarcalculo;
    }

    public void setView_campoconfiguracao_forcarcalculo(boolean view_campoconfiguracao_forcarcalculo) {
        this.view_campoconfiguracao_forcarcalculo = view_campoconfiguracao_forcarcalculo;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

}
