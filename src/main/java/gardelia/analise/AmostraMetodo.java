/*
 * Binds an amostra to a metodo with the repetir and acreditado flags and an optional aditivo, and
 * carries many view_ values about the pedido, cliente, analise and repeticoes for display and
 * sorting. Two static comparators order lists either by amostra, or by view_pedido and then
 * amostra. isRepeticaoPendente derives a flag from view_repeticoes. Equality rests only on id, and
 * the repeticao_onedesk object rides along in memory only, since Jackson skips it.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * Writes go through the insert_update_filter property filter, so the ObjectMapper must supply it.
 */
@JsonFilter("insert_update_filter")
public class AmostraMetodo implements Serializable {

    /**
     * This is the only field equals compares, and so it decides the first check in both
     * comparators.
     */
    private long id;
    private boolean repetir;
    private String descricao;
    /**
     * Both comparators unbox this value with <, so a null amostra throws NullPointerException
     * during sorting.
     */
    private Long amostra;
    private Long metodo;
    private boolean acreditado;
    private Long aditivo;
    private String view_rotinas;
    
    // variaveis do view formatado
    private String view_amostra_numero;
    private String view_amostra_ano;
    private long view_pedido;
    private String view_pedido_numero;
    private String view_pedido_ano;
    private long view_analise;
    private String view_analise_nome;
    private long view_cliente;
    private String view_cliente_nome;
    private String view_fazenda_nome;
    private Date view_pedido_liberadolab;
    private String view_repeticoes;
    /**
     * The Date getters here hand back the stored instance, not a copy, so changing a returned Date
     * changes this bean.
     */
    private Date view_amostra_cancelamento;
    private Long view_repeticoes_pendentes;
    /**
     * This is an Integer rather than an int, so an aditivo number that is not set is null here,
     * while AmostraGrupoPacote and AmostraPacotePreco read it as 0.
     */
    private Integer view_aditivo_numero;
    private Date view_aditivo_aprovacao;
    private String view_metodo_nome;

    /**
     * This is kept only in memory: JsonIgnore keeps it out of both written and read JSON, so it is
     * null after deserialization until it is set.
     */
    @JsonIgnore
    private Repeticao_onedesk repeticao_onedesk;

    @Override
    public boolean equals(Object o) {
        // A null argument, or an object of another class, raises an exception inside the try and
        // returns false.
        try {
            AmostraMetodo tmp = (AmostraMetodo) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns a new lambda on each call; the lambda keeps no state, so one instance can be reused
     * across sorts.
     */
    public static Comparator<AmostraMetodo> getComparador() {
        // Objects with the same id give 0. Otherwise the order is by amostra ascending, so amostra
        // 3 against amostra 8 gives -1, the reverse gives 1 and the same amostra gives 0.
        return (AmostraMetodo amostra1, AmostraMetodo amostra2) -> {
            if (amostra1.equals(amostra2)) {
                return 0;
            }
            if (amostra1.amostra < amostra2.amostra) {
                return -1;
            } else {
                return amostra1.amostra > amostra2.amostra ? 1 : 0;
            }
        };
    }

    public static Comparator<AmostraMetodo> getComparadorPedidoAmostra() {
        // Sorts by view_pedido first and compares amostra only inside the same view_pedido. Pedido
        // 5/amostra 10 against pedido 5/amostra 12 gives -1. Pedido 3/amostra 20 against pedido
        // 5/amostra 10 also gives -1, because the pedido decides.
        return (AmostraMetodo amostra1, AmostraMetodo amostra2) -> {
            if (amostra1.equals(amostra2)) {
                return 0;
            }
            if (amostra1.view_pedido == amostra2.view_pedido) {
                if (amostra1.amostra < amostra2.amostra) {
                    return -1;
                } else {
                    return amostra1.amostra > amostra2.amostra ? 1 : 0;
                }
            } else if (amostra1.view_pedido < amostra2.view_pedido) {
                return -1;
            } else {
                return 1;
            }
        };
    }

    /**
     * JsonIgnore keeps this derived value from being written as a repeticaoPendente property, so
     * it never appears in the JSON. It is true when view_repeticoes contains a question mark
     * anywhere, so "?" or "a?b" give true and "" gives false.
     */
    @JsonIgnore
    public boolean isRepeticaoPendente() {
        // se o dados estiver null retorna false
        return (this.view_repeticoes == null) ? false : this.view_repeticoes.contains("?");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRepetir() {
        return repetir;
    }

    public void setRepetir(boolean repetir) {
        this.repetir = repetir;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getAmostra() {
        return amostra;
    }

    public void setAmostra(Long amostra) {
        this.amostra = amostra;
    }

    public Long getMetodo() {
        return metodo;
    }

    public void setMetodo(Long metodo) {
        this.metodo = metodo;
    }

    public boolean isAcreditado() {
        return acreditado;
    }

    public void setAcreditado(boolean acreditado) {
        this.acreditado = acreditado;
    }

    public String getView_rotinas() {
        return view_rotinas;
    }

    public void setView_rotinas(String view_rotinas) {
        this.view_rotinas = view_rotinas;
    }

    public long getView_pedido() {
        return view_pedido;
    }

    public void setView_pedido(long view_pedido) {
        this.view_pedido = view_pedido;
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

    public long getView_cliente() {
        return view_cliente;
    }

    public void setView_cliente(long view_cliente) {
        this.view_cliente = view_cliente;
    }

    public String getView_cliente_nome() {
        return view_cliente_nome;
    }

    public void setView_cliente_nome(String view_cliente_nome) {
        this.view_cliente_nome = view_cliente_nome;
    }

    public String getView_amostra_numero() {
        return view_amostra_numero;
    }

    public void setView_amostra_numero(String view_amostra_numero) {
        this.view_amostra_numero = view_amostra_numero;
    }

    public String getView_amostra_ano() {
        return view_amostra_ano;
    }

    public void setView_amostra_ano(String view_amostra_ano) {
        this.view_amostra_ano = view_amostra_ano;
    }

    public String getView_pedido_numero() {
        return view_pedido_numero;
    }

    public void setView_pedido_numero(String view_pedido_numero) {
        this.view_pedido_numero = view_pedido_numero;
    }

    public String getView_pedido_ano() {
        return view_pedido_ano;
    }

    public void setView_pedido_ano(String view_pedido_ano) {
        this.view_pedido_ano = view_pedido_ano;
    }

    public String getView_fazenda_nome() {
        return view_fazenda_nome;
    }

    public void setView_fazenda_nome(String view_fazenda_nome) {
        this.view_fazenda_nome = view_fazenda_nome;
    }

    public Date getView_pedido_liberadolab() {
        return view_pedido_liberadolab;
    }

    public String getView_repeticoes() {
        return view_repeticoes;
    }

    public void setView_repeticoes(String view_repeticoes) {
        this.view_repeticoes = view_repeticoes;
    }

    public Date getView_amostra_cancelamento() {
        return view_amostra_cancelamento;
    }

    public void setView_amostra_cancelamento(Date view_amostra_cancelamento) {
        this.view_amostra_cancelamento = view_amostra_cancelamento;
    }

    public Long getView_repeticoes_pendentes() {
        return view_repeticoes_pendentes;
    }

    public void setView_repeticoes_pendentes(Long view_repeticoes_pendentes) {
        this.view_repeticoes_pendentes = view_repeticoes_pendentes;
    }

    public Repeticao_onedesk getRepeticao_onedesk() {
        return repeticao_onedesk;
    }

    public void setRepeticao_onedesk(Repeticao_onedesk repeticao_onedesk) {
        this.repeticao_onedesk = repeticao_onedesk;
    }

    public Integer getView_aditivo_numero() {
        return view_aditivo_numero;
    }

    public void setView_aditivo_numero(Integer view_aditivo_numero) {
        this.view_aditivo_numero = view_aditivo_numero;
    }

    public Long getAditivo() {
        return aditivo;
    }

    public void setAditivo(Long aditivo) {
        this.aditivo = aditivo;
    }

    public Date getView_aditivo_aprovacao() {
        return view_aditivo_aprovacao;
    }

    public void setView_aditivo_aprovacao(Date view_aditivo_aprovacao) {
        this.view_aditivo_aprovacao = view_aditivo_aprovacao;
    }

    public String getView_metodo_nome() {
        return view_metodo_nome;
    }

    public void setView_metodo_nome(String view_metodo_nome) {
        this.view_metodo_nome = view_metodo_nome;
    }
}
