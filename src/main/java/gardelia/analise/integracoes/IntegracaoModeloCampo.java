/*
 * Carries one field entry of an integration model: its own columns (model, configuration field,
 * unit, factor, value, conversion, decimals) plus the model and integration-field columns supplied
 * by the view, which arrive in the same JSON. Jackson serializes it under insert_update_filter,
 * while the editing flag and the local ordering numbers are kept out of JSON. Instances are
 * compared by id only, and a static comparator sorts them by the view's subordem.
 */
package gardelia.analise.integracoes;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Comparator;

@JsonFilter("insert_update_filter")
public class IntegracaoModeloCampo implements Serializable {

    /**
     * Primitive long, so an entry read without an id holds 0, and equals treats all such entries
     * as the same.
     */
    private long id;
    private Long modelo;
    private Long campoconfiguracao;
    private String integracaocampo;
    private String unidade;
    /**
     * Primitive float, so an absent factor leaves 0.0.
     */
    private float fator;
    private String valor;
    private String valor_label;
    private String conversao;
    private String decimais;

    /**
     * The view_ columns come from the view that IntegracaoModelo.getCampos queries, and that query
     * sorts on view_integracaocampo_ordem and view_integracaocampo_subordem.
     */
    private String view_integracaomodelo_nome;
    private String view_integracaomodelo_token;

    private long view_integracaocampo_id;
    private String view_integracaocampo_descricao;
    private String view_integracaocampo_api;
    private long view_integracaocampo_ordem;
    private long view_integracaocampo_subordem;

    @JsonIgnore
    private boolean editado = false;
    /**
     * Ignored by Jackson, so this value and subordem are never read from or written to JSON.
     */
    @JsonIgnore
    private int ordem;
    @JsonIgnore
    private int subordem;

    /**
     * Compares ids only; a null or foreign-type argument throws inside the try and returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            IntegracaoModeloCampo tmp = (IntegracaoModeloCampo) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Returns the integracaocampo code, so a null code shows as null in lists or in string
        // concatenation.
        return this.getIntegracaocampo();
    }

    /**
     * Sorts ascending by view_integracaocampo_subordem alone and ignores ordem: subordem 2 against
     * 5 gives -1, 5 against 2 gives 1, and equal values give 0. Comparing with < instead of
     * subtracting avoids overflow when a long difference is narrowed to an int.
     */
    public static Comparator<IntegracaoModeloCampo> getComparadorSubAmostra() {
        return (IntegracaoModeloCampo campo, IntegracaoModeloCampo campo2) -> {
            if (campo.getView_integracaocampo_subordem() == campo2.getView_integracaocampo_subordem()) {
                return 0;
            } else if (campo.getView_integracaocampo_subordem() < campo2.getView_integracaocampo_subordem()) {
                return -1;
            } else {
                return 1;
            }
        };
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getModelo() {
        return this.modelo;
    }

    public void setModelo(Long modelo) {
        this.modelo = modelo;
    }

    public Long getCampoconfiguracao() {
        return this.campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public String getIntegracaocampo() {
        return this.integracaocampo;
    }

    public void setIntegracaocampo(String integracaocampo) {
        this.integracaocampo = integracaocampo;
    }

    public String getUnidade() {
        return this.unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public float getFator() {
        return this.fator;
    }

    public void setFator(float fator) {
        this.fator = fator;
    }

    public String getView_integracaomodelo_nome() {
        return this.view_integracaomodelo_nome;
    }

    public void setView_integracaomodelo_nome(String view_integracaomodelo_nome) {
        this.view_integracaomodelo_nome = view_integracaomodelo_nome;
    }

    public String getView_integracaomodelo_token() {
        return this.view_integracaomodelo_token;
    }

    public void setView_integracaomodelo_token(String view_integracaomodelo_token) {
        this.view_integracaomodelo_token = view_integracaomodelo_token;
    }

    public long getView_integracaocampo_id() {
        return this.view_integracaocampo_id;
    }

    public void setView_integracaocampo_id(long view_integracaocampo_id) {
        this.view_integracaocampo_id = view_integracaocampo_id;
    }

    public String getView_integracaocampo_descricao() {
        return this.view_integracaocampo_descricao;
    }

    public void setView_integracaocampo_descricao(String view_integracaocampo_descricao) {
        this.view_integracaocampo_descricao = view_integracaocampo_descricao;
    }

    public String getView_integracaocampo_api() {
        return this.view_integracaocampo_api;
    }

    public void setView_integracaocampo_api(String view_integracaocampo_api) {
        this.view_integracaocampo_api = view_integracaocampo_api;
    }

    public long getView_integracaocampo_ordem() {
        return this.view_integracaocampo_ordem;
    }

    public void setView_integracaocampo_ordem(long view_integracaocampo_ordem) {
        this.view_integracaocampo_ordem = view_integracaocampo_ordem;
    }

    public long getView_integracaocampo_subordem() {
        return this.view_integracaocampo_subordem;
    }

    public void setView_integracaocampo_subordem(long view_integracaocampo_subordem) {
        this.view_integracaocampo_subordem = view_integracaocampo_subordem;
    }

    public String getValor() {
        return this.valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getValor_label() {
        return this.valor_label;
    }

    public void setValor_label(String valor_label) {
        this.valor_label = valor_label;
    }

    public boolean isEditado() {
        return this.editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

    /**
     * conversao and decimais are kept as text exactly as the JSON supplies them, and nothing here
     * parses them.
     */
    public String getConversao() {
        return conversao;
    }

    public void setConversao(String conversao) {
        this.conversao = conversao;
    }

    public String getDecimais() {
        return decimais;
    }

    public void setDecimais(String decimais) {
        this.decimais = decimais;
    }

}
