/*
 * Describes a parameter placed on a method within a scope given by one of the ROTINA, AMOSTRA or
 * PREPARACAO codes. getTiposCampos lists the field type names a scope allows. The view_ fields
 * carry names and settings copied from related records, and label joins three of them for display.
 * Equality compares only the id, and toString shows the name.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class MetodoParametro implements Serializable {

    //TIPO CAMPO
    public static final int ROTINA = 0;
    /**
     * Scope codes stored in escopo and passed to getTiposCampos.
     */
    public static final int AMOSTRA = 1;
    public static final int PREPARACAO = 2;

    //CAMPOS
    private long id;
    /**
     * Meant to hold ROTINA, AMOSTRA or PREPARACAO; any other value gets an empty type list from
     * getTiposCampos.
     */
    private int escopo;
    private String nome;

    /**
     * Nullable references stored as ids of the field configuration and of the method.
     */
    private Long campoconfiguracao;
    private Long metodo;
    /**
     * Position of this parameter among its siblings.
     */
    private int ordem;
    /**
     * Marks the record as deleted while keeping it in the data.
     */
    private boolean excluido;

    private String view_campoconfiguracao_tipo;
    /**
     * Each call builds a new array. ROTINA (10 names) and AMOSTRA (9 names) share Numerico through
     * Curva_Calibracao and Calculo. ROTINA adds Produto, Equipamento and Solucao, and AMOSTRA adds
     * Constante and QRCode. PREPARACAO and unknown codes both return an empty array.
     */
    @JsonIgnore
    public static String[] getTiposCampos(int escopo){
        if ( escopo == ROTINA )
            return new String[]{"Numerico","Texto","Selecao_Unica","Sim_Nao","Data","Curva_Calibracao","Produto","Equipamento","Solucao","Calculo"};

        else if ( escopo == AMOSTRA )
            return new String[]{"Numerico","Texto","Selecao_Unica","Sim_Nao","Data","Curva_Calibracao","Constante","Calculo","QRCode"};

        else if ( escopo == PREPARACAO )
            return new String[]{};

        else
            return new String[]{};
    }
    /**
     * The view_ fields below are plain bean properties filled from a joined view and feed label
     * and display code.
     */
    private long view_analise;
    private String view_analise_nome;
    private long view_determinacao;
    private String view_deterinacao_nome;
    private long view_metodo;
    private String view_metodo_descricao;
    /**
     * A long, unlike this parameter's own int ordem.
     */
    private long view_metodo_ordem;
    private String view_campoconfiguracao_unidade;
    /**
     * Exposed to Jackson as view_campoconfiguracao_considerar_resultado through the is-getter.
     */
    private boolean view_campoconfiguracao_considerar_resultado;
        private String view_campoconfiguracao_formula;
    /**
     * Stored as text, separately from the formula itself.
     */
    private String view_campoconfiguracao_formulaid;

    @Override
    public boolean equals(Object o) {
        try{
            MetodoParametro tmp = (MetodoParametro) o;
            // Only the id counts, so a null or a foreign object is caught and yields false.
            return tmp.getId() == this.getId();
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Example: determinacao "pH", method "Potenciometrico" and nome "Leitura" give "pH
     * Potenciometrico Leitura". A null part shows as the text "null".
     */
    @JsonIgnore
    public String label(){
       return  view_deterinacao_nome+" "+view_metodo_descricao+" "+nome;
    }

    @Override
    public String toString() {
        // Returns the bare name, which may be null.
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

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public Long getMetodo() {
        return metodo;
    }

    public void setMetodo(Long metodo) {
        this.metodo = metodo;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public long getView_analise() {
        return view_analise;
    }

    public void setView_analise(long view_analise) {
        this.view_analise = view_analise;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public long getView_determinacao() {
        return view_determinacao;
    }

    public void setView_determinacao(long view_determinacao) {
        this.view_determinacao = view_determinacao;
    }

    public String getView_deterinacao_nome() {
        return view_deterinacao_nome;
    }

    public void setView_deterinacao_nome(String view_deterinacao_nome) {
        this.view_deterinacao_nome = view_deterinacao_nome;
    }

    public long getView_metodo() {
        return view_metodo;
    }

    public void setView_metodo(long view_metodo) {
        this.view_metodo = view_metodo;
    }

    public String getView_metodo_descricao() {
        return view_metodo_descricao;
    }

    public void setView_metodo_descricao(String view_metodo_descricao) {
        this.view_metodo_descricao = view_metodo_descricao;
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

    public boolean isView_campoconfiguracao_considerar_resultado() {
        return view_campoconfiguracao_considerar_resultado;
    }

    public void setView_campoconfiguracao_considerar_resultado(boolean view_campoconfiguracao_considerar_resultado) {
        this.view_campoconfiguracao_considerar_resultado = view_campoconfiguracao_considerar_resultado;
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

    /**
     * The is prefix makes Jackson expose this flag as the property excluido.
     */
    public boolean isExcluido() {
        return excluido;
    }

    public void setExcluido(boolean excluido) {
        this.excluido = excluido;
    }

    public long getView_metodo_ordem() {
        return view_metodo_ordem;
    }

    public void setView_metodo_ordem(long view_metodo_ordem) {
        this.view_metodo_ordem = view_metodo_ordem;
    }
}
