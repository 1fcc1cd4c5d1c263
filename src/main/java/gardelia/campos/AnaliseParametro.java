/*
 * Describes one parameter of an analysis: a scope given as one of six int codes, a name, a
 * calculation order, optional links to an analysis and a field configuration, two formula strings,
 * and history and deletion flags. It also holds view_ copies of the linked field configuration's
 * type, unit, formula, formula id and forced-calculation flag. The static getTiposCampos maps a
 * scope code to the CampoInfo type names that a parameter in that scope may use. The editado flag
 * is kept out of JSON, so it exists only in memory, and the rest is written through the
 * insert_update_filter filter.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class AnaliseParametro implements Serializable {

    /**
     * Scope codes stored in escopo and passed to getTiposCampos; the six values are distinct, so
     * at most one branch of that if-chain matches.
     */
    public static final int ROTINA = 0, AMOSTRA = 1, PEDIDO = 2,
            RELACAO = 3, LAUDO = 4, VERIFICADOR = 5;

    private long id;
    private int escopo;
    private String nome;
    private int ordemcalculo;
    private Long analise, campoconfiguracao;
    private String formulacampos, formulavalores;
    private boolean historico;
    private boolean excluido;

    private String view_campoconfiguracao_tipo;
    private String view_campoconfiguracao_unidade;
    private String view_campoconfiguracao_formula;
    private String view_campoconfiguracao_formulaid;
    private boolean view_campoconfiguracao_forcarcalculo;

    /**
     * Builds a new array on each call, so a caller may change the result without affecting later
     * calls. ROTINA gets the widest list, nine types that include the curve, product, equipment
     * and solution types. AMOSTRA and PEDIDO get the same five basic types, and LAUDO gets those
     * five plus SEQUENCIA. RELACAO and VERIFICADOR accept only CALCULO.
     */
    @JsonIgnore
    public static String[] getTiposCampos(int escopo) {
        if (escopo == ROTINA) {
            return new String[]{
                CampoInfo.NUMERICO,
                CampoInfo.TEXTO,
                CampoInfo.SELECAO_UNICA,
                CampoInfo.SIM_NAO,
                CampoInfo.DATA,
                CampoInfo.CURVA_CALIBRACAO,
                CampoInfo.PRODUTO,
                CampoInfo.EQUIPAMENTO,
                CampoInfo.SOLUCAO
            };
        }
        if (escopo == AMOSTRA) {
            return new String[]{
                CampoInfo.NUMERICO,
                CampoInfo.TEXTO,
                CampoInfo.SELECAO_UNICA,
                CampoInfo.SIM_NAO,
                CampoInfo.DATA
            };
        }
        if (escopo == PEDIDO) {
            return new String[]{
                CampoInfo.NUMERICO,
                CampoInfo.TEXTO,
                CampoInfo.SELECAO_UNICA,
                CampoInfo.SIM_NAO,
                CampoInfo.DATA
            };
        }
        if (escopo == RELACAO) {
            return new String[]{
                CampoInfo.CALCULO
            };
        }
        if (escopo == LAUDO) {
            return new String[]{
                CampoInfo.NUMERICO,
                CampoInfo.TEXTO,
                CampoInfo.SELECAO_UNICA,
                CampoInfo.SIM_NAO,
                CampoInfo.DATA,
                CampoInfo.SEQUENCIA
            };
        }
        if (escopo == VERIFICADOR) {
            return new String[]{
                CampoInfo.CALCULO
            };
        }
        // Any other code, for example 6 or -1, ends here with an empty array instead of an
        // exception, so callers see no choices at all.
        return new String[]{};
    }

    @JsonIgnore
    private boolean editado = false;

    /**
     * Compares by the primitive id only, like the other entity classes.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument or one of another type throws inside the try and ends as false.
        try {
            AnaliseParametro tmp = (AnaliseParametro) o;
            return tmp.getId() == getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Returns the raw name, which is null on an instance whose name was never set.
        return nome;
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

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public String getFormulacampos() {
        return formulacampos;
    }

    public void setFormulacampos(String formulacampos) {
        this.formulacampos = formulacampos;
    }

    public String getFormulavalores() {
        return formulavalores;
    }

    public void setFormulavalores(String formulavalores) {
        this.formulavalores = formulavalores;
    }

    public boolean isHistorico() {
        return historico;
    }

    public void setHistorico(boolean historico) {
        this.historico = historico;
    }

    public String getView_campoconfiguracao_tipo() {
        return view_campoconfiguracao_tipo;
    }

    public void setView_campoconfiguracao_tipo(String view_campoconfiguracao_tipo) {
        this.view_campoconfiguracao_tipo = view_campoconfiguracao_tipo;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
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

    public boolean isExcluido() {
        return excluido;
    }

    public void setExcluido(boolean excluido) {
        this.excluido = excluido;
    }

    public boolean isView_campoconfiguracao_forcarcalculo() {
        return view_campoconfiguracao_forcarcalculo;
    }

    public void setView_campoconfiguracao_forcarcalculo(boolean view_campoconfiguracao_forcarcalculo) {
        this.view_campoconfiguracao_forcarcalculo = view_campoconfiguracao_forcarcalculo;
    }

}
