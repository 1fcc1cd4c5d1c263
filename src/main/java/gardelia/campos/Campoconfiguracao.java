/*
 * Plain Jackson bean for one configuration record: a formula and its id, a type, a unit, optional
 * references held as nullable Long values, and boolean flags, all written under the
 * insert_update_filter filter. Beyond accessors, only equals adds behaviour, comparing by id.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class Campoconfiguracao implements Serializable {

    /**
     * Sole field read by equals.
     */
    private long id;
    private String formula;
    private String formulaid;
    private String tipo;
    /**
     * Starts as a dash so a new or partly read object still has a unit; a JSON null or
     * setUnidade(null) replaces it with null.
     */
    private String unidade = "-";
    /**
     * These Long references stay null when absent; the view_ fields with matching names in
     * CampoLancamentoAnaliseParametro are primitive, so the same absence reads as 0 there.
     */
    private Long anexo;
    private Long solucaotipo;
    private Long geddocumentotipo;
    private Long estoque;
    /**
     * Primitive booleans read as false when the JSON omits them.
     */
    private boolean forcarcalculo;
    private boolean erroembranco;
    private Long incerteza;
    private boolean is_incerteza;
    private Long formulahistorico;
    private boolean considerar_resultado;

    public Campoconfiguracao() {
    }

    @Override
    public boolean equals(Object o) {
        // A different type fails the cast and a null argument throws at getId; both are caught and
        // give false, and two records with the same id match even when other fields differ.
        try {
            Campoconfiguracao tmp = (Campoconfiguracao) o;
            return (tmp.getId() == this.getId());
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

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public Long getAnexo() {
        return anexo;
    }

    public void setAnexo(Long anexo) {
        this.anexo = anexo;
    }

    public Long getSolucaotipo() {
        return solucaotipo;
    }

    public void setSolucaotipo(Long solucaotipo) {
        this.solucaotipo = solucaotipo;
    }

    public Long getGeddocumentotipo() {
        return geddocumentotipo;
    }

    public void setGeddocumentotipo(Long geddocumentotipo) {
        this.geddocumentotipo = geddocumentotipo;
    }

    public Long getEstoque() {
        return estoque;
    }

    public void setEstoque(Long estoque) {
        this.estoque = estoque;
    }

    public boolean isForcarcalculo() {
        return forcarcalculo;
    }

    public void setForcarcalculo(boolean forcarcalculo) {
        this.forcarcalculo = forcarcalculo;
    }

    public boolean isErroembranco() {
        return erroembranco;
    }

    public void setErroembranco(boolean erroembranco) {
        this.erroembranco = erroembranco;
    }

    public Long getIncerteza() {
        return incerteza;
    }

    public void setIncerteza(Long incerteza) {
        this.incerteza = incerteza;
    }

    public boolean isIs_incerteza() {
        return is_incerteza;
    }

    public void setIs_incerteza(boolean is_incerteza) {
        this.is_incerteza = is_incerteza;
    }

    public Long getFormulahistorico() {
        return formulahistorico;
    }

    public void setFormulahistorico(Long formulahistorico) {
        this.formulahistorico = formulahistorico;
    }

    public boolean isConsiderar_resultado() {
        return considerar_resultado;
    }

    public void setConsiderar_resultado(boolean considerar_resultado) {
        this.considerar_resultado = considerar_resultado;
    }
}
