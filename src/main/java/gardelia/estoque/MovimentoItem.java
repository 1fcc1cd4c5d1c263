/*
 * Models one line of a movement: a quantity, a unit value, a total value and a credit flag. It
 * also holds nullable ids of its batch, parent movement and product, plus view names for the
 * product and the batch serial. Equality is by id, and credito() gives the flag as "Sim" or "Não"
 * text.
 */
package gardelia.estoque;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class MovimentoItem implements Serializable {

    private long id;
    private boolean credito;
    private int quantidade;
    /**
     * Float amounts. Nothing in this class derives valortotal from quantidade and valor, so each
     * is set on its own.
     */
    private float valor;
    private float valortotal;

    /**
     * Boxed Long ids, so each may be null when the link is absent.
     */
    private Long lote;
    private Long movimentacao;
    private Long produto;
    private String view_produto_nome;
    private String view_lote_serial;

    /**
     * Equal when ids match; null or another type is caught and gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            MovimentoItem tmp = (MovimentoItem) o;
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

    public boolean isCredito() {
        return credito;
    }

    public void setCredito(boolean credito) {
        this.credito = credito;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public Long getLote() {
        return lote;
    }

    public void setLote(Long lote) {
        this.lote = lote;
    }

    public Long getMovimentacao() {
        return movimentacao;
    }

    public void setMovimentacao(Long movimentacao) {
        this.movimentacao = movimentacao;
    }

    public Long getProduto() {
        return produto;
    }

    public void setProduto(Long produto) {
        this.produto = produto;
    }

    /**
     * The accessor names keep the lowercase v after get and set, matching the field name.
     */
    public String getview_produto_nome() {
        return view_produto_nome;
    }

    public void setview_produto_nome(String view_produto_nome) {
        this.view_produto_nome = view_produto_nome;
    }

    public String credito() {
        return (this.credito ? "Sim" : "Não");
    }

    public String getView_lote_serial() {
        return view_lote_serial;
    }

    public void setView_lote_serial(String view_lote_serial) {
        this.view_lote_serial = view_lote_serial;
    }

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public float getValortotal() {
        return valortotal;
    }

    public void setValortotal(float valortotal) {
        this.valortotal = valortotal;
    }
}
