/*
 * Holds one parameter entry as it travels through Jackson: stored references and a text value,
 * many view_ properties, and some in-memory state that JSON never carries. Jackson looks up the
 * filter id insert_update_filter in the mapper's filter provider when writing it, and skips
 * unknown properties when reading. After an instance is read, carregarParametros fetches its
 * configuration parameters through DAO_LAB into parametros, which obterParametroValor then
 * searches by name. equals and hashCode rest on id alone, and getComparadorLogLeitura orders
 * instances by view_filtro_id and then view_parametro_ordem.
 */
package gardelia.campos;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class CampoLancamentoAnaliseParametro implements Serializable {

    /**
     * Primary key read by equals, hashCode and the comparator's tie check, so changing it while
     * the object sits in a hash set or map leaves that entry unreachable.
     */
    private long id;
    /**
     * Raw value kept as text; toString shows it and turns null into an empty string.
     */
    private String valor;
    /**
     * The Long references from here to constante may be null, which a primitive could not hold;
     * carregarParametros appends campoconfiguracao straight into its query string.
     */
    private Long campoconfiguracao;
    private Long curva;
    private Long equipamento;
    private Long anexo;
    private Long produto;
    private Long solucao;
    private Long pessoa;
    /**
     * Primitive, so it reads as false when the JSON omits it.
     */
    private boolean menor_lq;
    private Long lote;
    private Long constante;
    /**
     * The view_ properties are primitive where numeric or boolean, so a property absent from the
     * JSON leaves them at 0, 0.0 or false rather than null; the String ones stay null.
     */
    private String view_formula;
    private String view_formulaid;
    private String view_tipo;
    private String view_unidade;
    private long view_anexo;
    private long view_solucaotipo;
    private long view_geddocumento_tipo;
    private long view_estoque;
    private boolean view_forcacalculo;
    private boolean view_erroembranco;
    private long view_incerteza;
    private boolean view_is_incerteza;
    private long view_formulahistorico;
    private String view_curva_nome;
    private String view_equipamento_nome;
    private String view_anexo_nome;
    private String view_produto_nome;
    private String view_solucao_nome;
    private String view_pessoa_nome;
    private long view_parametro_id;
    private String view_parametro_nome;
    /**
     * Secondary sort key of getComparadorLogLeitura, used only when view_filtro_id ties.
     */
    private int view_parametro_ordem;
    private int view_escopo;
    private long view_filtro;
    /**
     * view_filtro_id, not view_filtro, is the primary sort key of getComparadorLogLeitura.
     */
    private long view_filtro_id;
    private long view_filtro_pedido;
    private String view_filtro_label;
    private long view_filtro_numero;
    private long view_filtro_ano;
    /**
     * These curve figures are float, so they keep about seven significant digits.
     */
    private float view_curva_a;
    private float view_curva_b;
    private float view_curva_r2;
    private String view_lote_serial;
    private String view_constante_nome;
    private float view_constante_valor;
    private boolean view_considerar_resultado;

    /**
     * This field and the annotated ones below are skipped by Jackson in both directions, so every
     * freshly read instance has them at their initial values: false, empty lists and 0.
     */
    @JsonIgnore
    private boolean editado = false;
    /**
     * Starts as an empty mutable list; carregarParametros or setParametros must replace it, or
     * obterParametroValor returns null for every name.
     */
    @JsonIgnore
    private List<CampoconfiguracaoParametro> parametros = new ArrayList<>();
    /**
     * Nothing in this class fills or reads this list beyond its accessors.
     */
    @JsonIgnore
    private List<CampoLancamentoAnaliseParametro> dependencias = new ArrayList<>();
    /**
     * Only stored and returned here; neither comparator in this class reads it.
     */
    @JsonIgnore
    private int ordem_calculo;

    /**
     * Jackson's default bean deserialization needs this no-argument constructor.
     */
    public CampoLancamentoAnaliseParametro() {
    }

    @Override
    public boolean equals(Object o) {
        // A different type fails the cast, and a null argument passes the cast but throws at
        // tmp.getId(); both land in the catch and give false. Two instances with the same id match
        // even when every other field differs.
        try {
            CampoLancamentoAnaliseParametro tmp = (CampoLancamentoAnaliseParametro) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal objects share a hash code.
        return Long.hashCode(this.getId());
    }

    /**
     * Scans in list order and returns the value of the first entry whose name matches, so a
     * repeated name yields its earliest value; no match, an empty list or a null argument gives
     * null.
     */
    public String obterParametroValor(String nome_parametro) {
        for (CampoconfiguracaoParametro cp : this.parametros) {
            if (cp.getNome().equals(nome_parametro)) {
                return cp.getValor();
            }
        }
        return null;
    }

    public void carregarParametros(DAO_LAB dao) throws Exception {
        // Example: campoconfiguracao 42 gives campoconfiguracaoparametro?campoconfiguracao=eq.42;
        // a null reference is appended as the text null.
        String query = "campoconfiguracaoparametro?campoconfiguracao=eq." + this.getCampoconfiguracao();
        // Arrays.asList wraps the array in a fixed-size list, so later add or remove on parametros
        // throws UnsupportedOperationException while set still works. An exception from the DAO
        // propagates before the assignment, leaving the previous list in place.
        this.parametros = Arrays.asList(dao.listObject(CampoconfiguracaoParametro[].class, query));
    }
    
    /**
     * Runs the same query for any configuration id without touching an instance; the returned list
     * is fixed-size for the same reason.
     */
    public static List<CampoconfiguracaoParametro> carregarParametros(DAO_LAB dao,long campoconfiguracao_id) throws Exception {
        String query = "campoconfiguracaoparametro?campoconfiguracao=eq." +campoconfiguracao_id;
        return Arrays.asList(dao.listObject(CampoconfiguracaoParametro[].class, query));
    }
    

    // Orders by filtro id, then by parametro order within the same filtro
    public static Comparator<CampoLancamentoAnaliseParametro> getComparadorLogLeitura() {
        return (cl1, cl2) -> {
            // Instances with the same id tie at 0 before filtro or ordem are compared, even when
            // those differ.
            if (cl1.equals(cl2)) {
                return 0;
            }
            // Example: filtro 7 ordem 2 against filtro 7 ordem 5 is negative; filtro 9 ordem 1
            // against filtro 7 ordem 5 is positive, since the filtro ids differ and ordem is never
            // read.
            if (cl1.getView_filtro_id() == cl2.getView_filtro_id()) {
                return (Integer.compare(cl1.getView_parametro_ordem(), cl2.getView_parametro_ordem()));
            } else {
                return (Long.compare(cl1.getView_filtro_id(), cl2.getView_filtro_id()));
            }
        };
    }

    @Override
    public String toString() {
        // A null value prints as an empty string, so concatenation shows nothing instead of the
        // text null.
        return valor == null ? "" : valor;
    }

    /**
     * Returns view_parametro_nome unchanged, which may be null; unlike toString there is no empty
     * fallback.
     */
    public String label() {
        return this.view_parametro_nome;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public Long getCurva() {
        return curva;
    }

    public void setCurva(Long curva) {
        this.curva = curva;
    }

    public Long getEquipamento() {
        return equipamento;
    }

    public void setEquipamento(Long equipamento) {
        this.equipamento = equipamento;
    }

    public Long getAnexo() {
        return anexo;
    }

    public void setAnexo(Long anexo) {
        this.anexo = anexo;
    }

    public Long getProduto() {
        return produto;
    }

    public void setProduto(Long produto) {
        this.produto = produto;
    }

    public Long getSolucao() {
        return solucao;
    }

    public void setSolucao(Long solucao) {
        this.solucao = solucao;
    }

    public Long getPessoa() {
        return pessoa;
    }

    public void setPessoa(Long pessoa) {
        this.pessoa = pessoa;
    }

    public boolean isMenor_lq() {
        return menor_lq;
    }

    public void setMenor_lq(boolean menor_lq) {
        this.menor_lq = menor_lq;
    }

    public String getView_formula() {
        return view_formula;
    }

    public void setView_formula(String view_formula) {
        this.view_formula = view_formula;
    }

    public String getView_formulaid() {
        return view_formulaid;
    }

    public void setView_formulaid(String view_formulaid) {
        this.view_formulaid = view_formulaid;
    }

    public String getView_tipo() {
        return view_tipo;
    }

    public void setView_tipo(String view_tipo) {
        this.view_tipo = view_tipo;
    }

    public String getView_unidade() {
        return view_unidade;
    }

    public void setView_unidade(String view_unidade) {
        this.view_unidade = view_unidade;
    }

    public long getView_anexo() {
        return view_anexo;
    }

    public void setView_anexo(long view_anexo) {
        this.view_anexo = view_anexo;
    }

    public long getView_solucaotipo() {
        return view_solucaotipo;
    }

    public void setView_solucaotipo(long view_solucaotipo) {
        this.view_solucaotipo = view_solucaotipo;
    }

    public long getView_geddocumento_tipo() {
        return view_geddocumento_tipo;
    }

    public void setView_geddocumento_tipo(long view_geddocumento_tipo) {
        this.view_geddocumento_tipo = view_geddocumento_tipo;
    }

    public long getView_estoque() {
        return view_estoque;
    }

    public void setView_estoque(long view_estoque) {
        this.view_estoque = view_estoque;
    }

    public boolean isView_forcacalculo() {
        return view_forcacalculo;
    }

    public void setView_forcacalculo(boolean view_forcacalculo) {
        this.view_forcacalculo = view_forcacalculo;
    }

    public boolean isView_erroembranco() {
        return view_erroembranco;
    }

    public void setView_erroembranco(boolean view_erroembranco) {
        this.view_erroembranco = view_erroembranco;
    }

    public long getView_incerteza() {
        return view_incerteza;
    }

    public void setView_incerteza(long view_incerteza) {
        this.view_incerteza = view_incerteza;
    }

    public boolean isView_is_incerteza() {
        return view_is_incerteza;
    }

    public void setView_is_incerteza(boolean view_is_incerteza) {
        this.view_is_incerteza = view_is_incerteza;
    }

    public long getView_formulahistorico() {
        return view_formulahistorico;
    }

    public void setView_formulahistorico(long view_formulahistorico) {
        this.view_formulahistorico = view_formulahistorico;
    }

    public String getView_curva_nome() {
        return view_curva_nome;
    }

    public void setView_curva_nome(String view_curva_nome) {
        this.view_curva_nome = view_curva_nome;
    }

    public String getView_equipamento_nome() {
        return view_equipamento_nome;
    }

    public void setView_equipamento_nome(String view_equipamento_nome) {
        this.view_equipamento_nome = view_equipamento_nome;
    }

    public String getView_anexo_nome() {
        return view_anexo_nome;
    }

    public void setView_anexo_nome(String view_anexo_nome) {
        this.view_anexo_nome = view_anexo_nome;
    }

    public String getView_produto_nome() {
        return view_produto_nome;
    }

    public void setView_produto_nome(String view_produto_nome) {
        this.view_produto_nome = view_produto_nome;
    }

    public String getView_solucao_nome() {
        return view_solucao_nome;
    }

    public void setView_solucao_nome(String view_solucao_nome) {
        this.view_solucao_nome = view_solucao_nome;
    }

    public String getView_pessoa_nome() {
        return view_pessoa_nome;
    }

    public void setView_pessoa_nome(String view_pessoa_nome) {
        this.view_pessoa_nome = view_pessoa_nome;
    }

    public String getView_parametro_nome() {
        return view_parametro_nome;
    }

    public void setView_parametro_nome(String view_parametro_nome) {
        this.view_parametro_nome = view_parametro_nome;
    }

    public int getView_parametro_ordem() {
        return view_parametro_ordem;
    }

    public void setView_parametro_ordem(int view_parametro_ordem) {
        this.view_parametro_ordem = view_parametro_ordem;
    }

    public long getView_filtro() {
        return view_filtro;
    }

    public void setView_filtro(long view_filtro) {
        this.view_filtro = view_filtro;
    }

    public long getView_parametro_id() {
        return view_parametro_id;
    }

    public void setView_parametro_id(long view_parametro_id) {
        this.view_parametro_id = view_parametro_id;
    }

    /**
     * Flag is only changed through its setter; nothing here sets it when valor changes.
     */
    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

    public String getView_filtro_label() {
        return view_filtro_label;
    }

    public void setView_filtro_label(String view_filtro_label) {
        this.view_filtro_label = view_filtro_label;
    }

    public long getView_filtro_numero() {
        return view_filtro_numero;
    }

    public void setView_filtro_numero(long view_filtro_numero) {
        this.view_filtro_numero = view_filtro_numero;
    }

    public long getView_filtro_ano() {
        return view_filtro_ano;
    }

    public void setView_filtro_ano(long view_filtro_ano) {
        this.view_filtro_ano = view_filtro_ano;
    }

    /**
     * Read by getComparadorLogLeitura as its primary key.
     */
    public long getView_filtro_id() {
        return view_filtro_id;
    }

    public void setView_filtro_id(long view_filtro_id) {
        this.view_filtro_id = view_filtro_id;
    }

    public int getView_escopo() {
        return view_escopo;
    }

    public void setView_escopo(int view_escopo) {
        this.view_escopo = view_escopo;
    }

    /**
     * Returns the stored list itself, so changes made through it reach obterParametroValor; after
     * carregarParametros it is the fixed-size list.
     */
    public List<CampoconfiguracaoParametro> getParametros() {
        return parametros;
    }

    public void setParametros(List<CampoconfiguracaoParametro> parametros) {
        this.parametros = parametros;
    }

    public float getView_curva_a() {
        return view_curva_a;
    }

    public void setView_curva_a(float view_curva_a) {
        this.view_curva_a = view_curva_a;
    }

    public float getView_curva_b() {
        return view_curva_b;
    }

    public void setView_curva_b(float view_curva_b) {
        this.view_curva_b = view_curva_b;
    }

    public float getView_curva_r2() {
        return view_curva_r2;
    }

    public void setView_curva_r2(float view_curva_r2) {
        this.view_curva_r2 = view_curva_r2;
    }

    public long getView_filtro_pedido() {
        return view_filtro_pedido;
    }

    public void setView_filtro_pedido(long view_filtro_pedido) {
        this.view_filtro_pedido = view_filtro_pedido;
    }

    public boolean isView_considerar_resultado() {
        return view_considerar_resultado;
    }

    public void setView_considerar_resultado(boolean view_considerar_resultado) {
        this.view_considerar_resultado = view_considerar_resultado;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this instance.
     */
    public List<CampoLancamentoAnaliseParametro> getDependencias() {
        return dependencias;
    }

    public void setDependencias(List<CampoLancamentoAnaliseParametro> dependencias) {
        this.dependencias = dependencias;
    }

    public int getOrdem_calculo() {
        return ordem_calculo;
    }

    public void setOrdem_calculo(int ordem_calculo) {
        this.ordem_calculo = ordem_calculo;
    }

    public Long getLote() {
        return lote;
    }

    public void setLote(Long lote) {
        this.lote = lote;
    }

    public Long getConstante() {
        return constante;
    }

    public void setConstante(Long constante) {
        this.constante = constante;
    }

    public String getView_lote_serial() {
        return view_lote_serial;
    }

    public void setView_lote_serial(String view_lote_serial) {
        this.view_lote_serial = view_lote_serial;
    }

    public String getView_constante_nome() {
        return view_constante_nome;
    }

    public void setView_constante_nome(String view_constante_nome) {
        this.view_constante_nome = view_constante_nome;
    }

    /**
     * Stored as float, like the curve figures.
     */
    public float getView_constante_valor() {
        return view_constante_valor;
    }

    public void setView_constante_valor(float view_constante_valor) {
        this.view_constante_valor = view_constante_valor;
    }

}
