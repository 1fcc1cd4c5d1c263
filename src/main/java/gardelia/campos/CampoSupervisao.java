/*
 * Carries one entry with its value, formula and descriptive text through Jackson under the
 * insert_update_filter filter, together with in-memory working state that JSON never carries.
 * equals and hashCode rest on campolancamento, getComparador orders instances by ordem_calculo,
 * and parametros feeds obterParametroValor. Two text forms exist: label() composes one from
 * amostra_descricao, profundidade and talhao, while toString returns the separately stored label
 * field, which only setLabel fills.
 */
package gardelia.campos;

import gardelia.analise.Repeticao_onedesk;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@JsonFilter("insert_update_filter")
public class CampoSupervisao implements Serializable {

    /**
     * Primitive ids read as 0 when absent from JSON, while the Long fields below may be null.
     */
    private long amostra_id;
    private String amostra_numero_ano;
    private String amostra_descricao;
    private long pedido_id;
    private String profundidade;
    private String talhao;
    private Long campoconfiguracao;
    /**
     * Key of equals and hashCode; it may be null, and all instances with a null here are equal to
     * each other and hash to 0.
     */
    private Long campolancamento;
    private String valor;
    private String formula;
    private String formulaid;
    private boolean forcarcalculo;
    private String tipo;
    private Long amostralancamento_id;
    /**
     * java.util.Date is mutable and the getter hands out the stored instance, so changing the
     * returned object changes this one.
     */
    private Date data;
    private boolean resultado;
    private String analista;
    private Date data_aprovacao;

    /**
     * This field and the annotated ones below are skipped by Jackson both ways, so freshly read
     * instances hold false, null, 0 or empty lists here.
     */
    @JsonIgnore
    private int ordem_calculo;
    @JsonIgnore
    private boolean editado = false;
    @JsonIgnore
    private boolean relacao = false;
    @JsonIgnore
    private String log;
    @JsonIgnore
    private boolean log_erro;
    
    @JsonIgnore
    private String verificacao_log;
    @JsonIgnore
    private boolean verificacao_erro;
    
    /**
     * Empty until setParametros runs; obterParametroValor returns null for every name until then.
     */
    @JsonIgnore
    private List<CampoconfiguracaoParametro> parametros = new ArrayList<>();
    /**
     * label() never writes this field; toString returns it, so it stays null until setLabel.
     */
    @JsonIgnore
    private String label;
    @JsonIgnore
    private String labelVerificador;
    @JsonIgnore
    private List<CampoSupervisao> dependencias = new ArrayList<>();
    @JsonIgnore
    private List<Repeticao_onedesk> repeticoes = new ArrayList<>();
    /**
     * Object kept apart from amostralancamento_id, which is serialized; nothing in this class
     * keeps the two in step.
     */
    @JsonIgnore
    private AmostraLancamento amostraLancamento;

    /**
     * Jackson's default bean deserialization needs this no-argument constructor.
     */
    public CampoSupervisao() {
    }

    @Override
    public boolean equals(Object o) {
        // A different type fails the cast and a null argument throws at getCampolancamento; both
        // are caught and give false. Objects.equals treats two null keys as equal.
        try {
            CampoSupervisao tmp = (CampoSupervisao) o;
            return Objects.equals(tmp.getCampolancamento(), this.getCampolancamento());
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null key, matching equals.
        return Objects.hashCode(this.getCampolancamento());
    }

    public String obterParametroValor(String nome_parametro) {
        // First matching name wins, so a repeated name yields its earliest value; no match returns
        // null.
        for (CampoconfiguracaoParametro cp : this.getParametros()) {
            if (cp.getNome().equals(nome_parametro)) {
                return cp.getValor();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // May return null when setLabel has not been called.
        return label;
    }

    public String label() {
        // Example: description Lote A, profundidade 0-20 and an empty talhao give Lote A 0-20; a
        // null description with only talhao T3 gives T3 with a leading space, since each later
        // part carries its own separator.
        String tmp = (this.getAmostra_descricao() != null ? this.getAmostra_descricao() : "");
        tmp += (this.getProfundidade() != null && !profundidade.equals("") ? " " + this.getProfundidade() : "");
        tmp += (this.getTalhao() != null && !talhao.equals("") ? " " + this.getTalhao() : "");
        return tmp;
    }

    public static Comparator<CampoSupervisao> getComparador() {
        return (parametro1, parametro2) -> {
            // Instances with the same campolancamento tie at 0 regardless of ordem_calculo.
            if (parametro1.equals(parametro2)) {
                return 0;
            }
            // Ascending ordem_calculo: 2 against 5 gives -1, 5 against 2 gives 1, and two distinct
            // entries both at 3 give 0, so the stable List.sort keeps their incoming order.
            if (parametro1.getOrdem_calculo() < parametro2.getOrdem_calculo()) {
                return -1;
            } else {
                return parametro1.getOrdem_calculo() > parametro2.getOrdem_calculo() ? 1 : 0;
            }
        };
    }

    // Formula without its surrounding html/body wrapper
    @JsonIgnore
    public String getFormula2Append() {
        // A null formula yields a question mark rather than null.
        if (this.formula == null) {
            return "?";
        }
        // Both markers must match exactly, newlines and two-space indents included; a wrapper
        // formatted any other way is left in the text. replace removes every occurrence, not just
        // the first.
        return formula.replace("<html>\n  <head>\n    \n  </head>\n  <body>", "").replace("  </body>\n</html>", "");
    }

    /**
     * Returns the stored list itself, so changes made through it reach obterParametroValor.
     */
    public List<CampoconfiguracaoParametro> getParametros() {
        return parametros;
    }

    public void setParametros(List<CampoconfiguracaoParametro> parametros) {
        this.parametros = parametros;
    }

    public long getAmostra_id() {
        return amostra_id;
    }

    public void setAmostra_id(long amostra_id) {
        this.amostra_id = amostra_id;
    }

    public String getAmostra_numero_ano() {
        return amostra_numero_ano;
    }

    public void setAmostra_numero_ano(String amostra_numero_ano) {
        this.amostra_numero_ano = amostra_numero_ano;
    }

    public String getAmostra_descricao() {
        return amostra_descricao;
    }

    public void setAmostra_descricao(String amostra_descricao) {
        this.amostra_descricao = amostra_descricao;
    }

    public String getProfundidade() {
        return profundidade;
    }

    public void setProfundidade(String profundidade) {
        this.profundidade = profundidade;
    }

    public String getTalhao() {
        return talhao;
    }

    public void setTalhao(String talhao) {
        this.talhao = talhao;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public Long getCampolancamento() {
        return campolancamento;
    }

    public void setCampolancamento(Long campolancamento) {
        this.campolancamento = campolancamento;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

    public boolean isRelacao() {
        return relacao;
    }

    public void setRelacao(boolean relacao) {
        this.relacao = relacao;
    }

    public long getPedido_id() {
        return pedido_id;
    }

    public void setPedido_id(long pedido_id) {
        this.pedido_id = pedido_id;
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

    public boolean isForcarcalculo() {
        return forcarcalculo;
    }

    public void setForcarcalculo(boolean forcarcalculo) {
        this.forcarcalculo = forcarcalculo;
    }

    /**
     * Plain accessor for the stored label; it does not call label().
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public boolean isLog_erro() {
        return log_erro;
    }

    public void setLog_erro(boolean log_erro) {
        this.log_erro = log_erro;
    }

    public int getOrdem_calculo() {
        return ordem_calculo;
    }

    public void setOrdem_calculo(int ordem_calculo) {
        this.ordem_calculo = ordem_calculo;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this instance.
     */
    public List<CampoSupervisao> getDependencias() {
        return dependencias;
    }

    public void setDependencias(List<CampoSupervisao> dependencias) {
        this.dependencias = dependencias;
    }

    public List<Repeticao_onedesk> getRepeticoes() {
        return repeticoes;
    }

    public void setRepeticoes(List<Repeticao_onedesk> repeticoes) {
        this.repeticoes = repeticoes;
    }

    public Long getAmostralancamento_id() {
        return amostralancamento_id;
    }

    public void setAmostralancamento_id(Long amostralancamento_id) {
        this.amostralancamento_id = amostralancamento_id;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public boolean isResultado() {
        return resultado;
    }

    public void setResultado(boolean resultado) {
        this.resultado = resultado;
    }

    /**
     * Not serialized; amostralancamento_id is the field that reaches JSON.
     */
    public AmostraLancamento getAmostraLancamento() {
        return amostraLancamento;
    }

    public void setAmostraLancamento(AmostraLancamento amostraLancamento) {
        this.amostraLancamento = amostraLancamento;
    }

    public String getAnalista() {
        return analista;
    }

    public void setAnalista(String analista) {
        this.analista = analista;
    }

    public Date getData_aprovacao() {
        return data_aprovacao;
    }

    public void setData_aprovacao(Date data_aprovacao) {
        this.data_aprovacao = data_aprovacao;
    }

    public String getVerificacao_log() {
        return verificacao_log;
    }

    public void setVerificacao_log(String verificacao_log) {
        this.verificacao_log = verificacao_log;
    }

    public boolean isVerificacao_erro() {
        return verificacao_erro;
    }

    public void setVerificacao_erro(boolean verificacao_erro) {
        this.verificacao_erro = verificacao_erro;
    }

    public String getLabelVerificador() {
        return labelVerificador;
    }

    public void setLabelVerificador(String labelVerificador) {
        this.labelVerificador = labelVerificador;
    }
    
    

    
}
