/*
 * Models a stock balance row: a whole-number quantity of one product, held in one stock and
 * optionally tied to a batch. Many view_ fields carry product, batch, stock, group and subgroup
 * details for display. Equality is by id. toString names the product and adds the batch serial
 * only when there is one.
 */
package gardelia.estoque;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Saldo implements Serializable {

    private long id;
    /**
     * Whole units as a long, unlike MovimentoItem_onedesk, whose quantidade is a float, so
     * fractional amounts cannot be kept here.
     */
    private long quantidade;

    /**
     * Boxed ids that may be null when a link is absent.
     */
    private Long estoque;
    private Long lote;
    private Long produto;
    /**
     * Values from related rows, held with the balance for display. This class does not check that
     * they agree with estoque, lote and produto.
     */
    private String view_estoque_nome;
    private String view_lote_serial;
    private Date view_lote_fabricacao;
    private Date view_lote_validade;
    /**
     * A float while quantidade is a long, so any comparison between them promotes the long to
     * float.
     */
    private float view_produto_estoqueminimo;
    private String view_produto_descricao;
    private String view_produto_nome;
    private String view_produto_unidade;
    /**
     * Primitive booleans default to false when no value is supplied.
     */
    private boolean view_produto_controladolote;
    private boolean view_produto_desativado;

    /**
     * Primitive long ids default to 0 rather than null when absent, so 0 cannot be told apart from
     * a missing group or subgroup here.
     */
    private long view_subgrupo;
    private long view_grupo;
    private String view_subgrupo_nome;
    private String view_grupo_nome;

    /**
     * Equal when ids match; a null or non-Saldo argument is caught and gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Saldo tmp = (Saldo) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With product name "X" and serial "L7" this gives "X | Lote: L7", and with a null serial only
     * "X". A null product name prints as "null".
     */
    @Override
    public String toString() {
        return this.getView_produto_nome() + (this.getView_lote_serial() == null ? "" : " | Lote: " + this.getView_lote_serial());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(long quantidade) {
        this.quantidade = quantidade;
    }

    public Long getEstoque() {
        return estoque;
    }

    public void setEstoque(Long estoque) {
        this.estoque = estoque;
    }

    public Long getLote() {
        return lote;
    }

    public void setLote(Long lote) {
        this.lote = lote;
    }

    public Long getProduto() {
        return produto;
    }

    public void setProduto(Long produto) {
        this.produto = produto;
    }

    public String getView_estoque_nome() {
        return view_estoque_nome;
    }

    public void setView_estoque_nome(String view_estoque_nome) {
        this.view_estoque_nome = view_estoque_nome;
    }

    public String getView_lote_serial() {
        return view_lote_serial;
    }

    public void setView_lote_serial(String view_lote_serial) {
        this.view_lote_serial = view_lote_serial;
    }

    public Date getView_lote_fabricacao() {
        return view_lote_fabricacao;
    }

    public void setView_lote_fabricacao(Date view_lote_fabricacao) {
        this.view_lote_fabricacao = view_lote_fabricacao;
    }

    public Date getView_lote_validade() {
        return view_lote_validade;
    }

    public void setView_lote_validade(Date view_lote_validade) {
        this.view_lote_validade = view_lote_validade;
    }

    public float getView_produto_estoqueminimo() {
        return view_produto_estoqueminimo;
    }

    public void setView_produto_estoqueminimo(float view_produto_estoqueminimo) {
        this.view_produto_estoqueminimo = view_produto_estoqueminimo;
    }

    public String getView_produto_descricao() {
        return view_produto_descricao;
    }

    public void setView_produto_descricao(String view_produto_descricao) {
        this.view_produto_descricao = view_produto_descricao;
    }

    public String getView_produto_nome() {
        return view_produto_nome;
    }

    public void setView_produto_nome(String view_produto_nome) {
        this.view_produto_nome = view_produto_nome;
    }

    public String getView_produto_unidade() {
        return view_produto_unidade;
    }

    public void setView_produto_unidade(String view_produto_unidade) {
        this.view_produto_unidade = view_produto_unidade;
    }

    public boolean isView_produto_controladolote() {
        return view_produto_controladolote;
    }

    public void setView_produto_controladolote(boolean view_produto_controladolote) {
        this.view_produto_controladolote = view_produto_controladolote;
    }

    public boolean isView_produto_desativado() {
        return view_produto_desativado;
    }

    public void setView_produto_desativado(boolean view_produto_desativado) {
        this.view_produto_desativado = view_produto_desativado;
    }

    public long getView_subgrupo() {
        return view_subgrupo;
    }

    public void setView_subgrupo(long view_subgrupo) {
        this.view_subgrupo = view_subgrupo;
    }

    public long getView_grupo() {
        return view_grupo;
    }

    public void setView_grupo(long view_grupo) {
        this.view_grupo = view_grupo;
    }

    public String getView_subgrupo_nome() {
        return view_subgrupo_nome;
    }

    public void setView_subgrupo_nome(String view_subgrupo_nome) {
        this.view_subgrupo_nome = view_subgrupo_nome;
    }

    public String getView_grupo_nome() {
        return view_grupo_nome;
    }

    public void setView_grupo_nome(String view_grupo_nome) {
        this.view_grupo_nome = view_grupo_nome;
    }
}
