/*
 * Represents a laudo record with its number, year, status and dates, nullable id links to an
 * analise, a pedido and subustutui, and view_ fields holding names and flags that are read along
 * with it. carregaLaudo fetches one instance through DAO_LAB by querying view_laudo on id, and
 * toString formats it as numero/ano. equals and hashCode both derive from id alone, so instances
 * behave consistently in hash-based collections. Jackson serializes it under the
 * "insert_update_filter" filter, which must be registered on any mapper that writes it.
 */
package gardelia.analise;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Laudo implements Serializable {

    private long id;
    private long numero;
    private int ano;
    private boolean cancleado;
    private Date data;

    /**
     * Boxed Long references such as analise, pedido and subustutui can be null when no link is
     * set, unlike the primitive id and numero, which default to 0.
     */
    private Long analise;
    private Long pedido;
    private boolean foianexado;

    private String status;
    private Date aprovacao;
    private Long subustutui;

    // VIEW
    private String view_analise_nome;
    /**
     * Boolean view_ flags are primitives, so they read as false whenever the source row omits
     * them.
     */
    private boolean view_analise_cultrua;
    private boolean view_analise_fazenda;
    private boolean view_analise_profundidade;
    private boolean view_analise_talhao;
    private boolean view_analise_nematoide;

    private String view_cliente_nome;
    private String view_solicitante_nome;
    private String view_cobranca_nome;
    private String view_cultura_nome;
    private String view_fazenda_nome;
    private String view_fazenda_proprietario;

    private String view_responsavel_nome;
    private String view_convenio_nome;
    private String view_integracao_nome;
    private String view_integracao_token;

    /**
     * The pedido number is held both as a combined string and as separate numero and ano longs;
     * nothing here keeps them in step, since each has its own setter.
     */
    private String view_pedido_numero_ano;
    private long view_pedido_numero;
    private long view_pedido_ano;

    private String view_laudo_subistituido;

    public Laudo() {

    }

    /**
     * A cast failure or a null argument throws inside the try and is swallowed, yielding false;
     * otherwise the two ids are compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Laudo t = (Laudo) o;
            return t.getId() == getId();
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into 32 bits as (int)(id ^ (id >>> 32)), so id 42
        // hashes to 42; equal ids always give equal hashes, matching equals.
        return Long.hashCode(getId());
    }

    /**
     * Returns the first view_laudo row whose id equals laudoId, or null when no row matches or any
     * exception occurs, so a null result does not tell absence apart from failure.
     */
    public static Laudo carregaLaudo(long laudoId, DAO_LAB dao) {
        try {
            Laudo laudo = null;
            // For laudoId 42 the path is "view_laudo?id=eq.42"; the response is read as a Laudo
            // array, so view_ fields are filled only when the source supplies them.
            Laudo laudoitens[] = dao.listObject(Laudo[].class, "view_laudo?id=eq." + laudoId);
            // An empty array leaves laudo null; if listObject returns null, reading length throws
            // and the catch below turns that into a null result.
            if (laudoitens.length > 0) {
                laudo = laudoitens[0];
            }
            return laudo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        // numero 15 with ano 7 gives "15/7"; a numero of 0, the default of an unset record, gives
        // "?".
        return getNumero() > 0 ? getNumero() + "/" + getAno() : "?";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public Long getPedido() {
        return pedido;
    }

    public void setPedido(Long pedido) {
        this.pedido = pedido;
    }

    public boolean isFoianexado() {
        return foianexado;
    }

    public void setFoianexado(boolean foianexado) {
        this.foianexado = foianexado;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    /**
     * Jackson takes the property name from this accessor's spelling, "view_analise_cultrua", so
     * incoming JSON must use that exact key.
     */
    public boolean isView_analise_cultrua() {
        return view_analise_cultrua;
    }

    public void setView_analise_cultrua(boolean view_analise_cultrua) {
        this.view_analise_cultrua = view_analise_cultrua;
    }

    public boolean isView_analise_fazenda() {
        return view_analise_fazenda;
    }

    public void setView_analise_fazenda(boolean view_analise_fazenda) {
        this.view_analise_fazenda = view_analise_fazenda;
    }

    public boolean isView_analise_profundidade() {
        return view_analise_profundidade;
    }

    public void setView_analise_profundidade(boolean view_analise_profundidade) {
        this.view_analise_profundidade = view_analise_profundidade;
    }

    public boolean isView_analise_talhao() {
        return view_analise_talhao;
    }

    public void setView_analise_talhao(boolean view_analise_talhao) {
        this.view_analise_talhao = view_analise_talhao;
    }

    public boolean isView_analise_nematoide() {
        return view_analise_nematoide;
    }

    public void setView_analise_nematoide(boolean view_analise_nematoide) {
        this.view_analise_nematoide = view_analise_nematoide;
    }

    public String getView_cliente_nome() {
        return view_cliente_nome;
    }

    public void setView_cliente_nome(String view_cliente_nome) {
        this.view_cliente_nome = view_cliente_nome;
    }

    public String getView_solicitante_nome() {
        return view_solicitante_nome;
    }

    public void setView_solicitante_nome(String view_solicitante_nome) {
        this.view_solicitante_nome = view_solicitante_nome;
    }

    public String getView_cobranca_nome() {
        return view_cobranca_nome;
    }

    public void setView_cobranca_nome(String view_cobranca_nome) {
        this.view_cobranca_nome = view_cobranca_nome;
    }

    public String getView_cultura_nome() {
        return view_cultura_nome;
    }

    public void setView_cultura_nome(String view_cultura_nome) {
        this.view_cultura_nome = view_cultura_nome;
    }

    public String getView_fazenda_nome() {
        return view_fazenda_nome;
    }

    public void setView_fazenda_nome(String view_fazenda_nome) {
        this.view_fazenda_nome = view_fazenda_nome;
    }

    public String getView_fazenda_proprietario() {
        return view_fazenda_proprietario;
    }

    public void setView_fazenda_proprietario(String view_fazenda_proprietario) {
        this.view_fazenda_proprietario = view_fazenda_proprietario;
    }

    public String getView_responsavel_nome() {
        return view_responsavel_nome;
    }

    public void setView_responsavel_nome(String view_responsavel_nome) {
        this.view_responsavel_nome = view_responsavel_nome;
    }

    public String getView_convenio_nome() {
        return view_convenio_nome;
    }

    public void setView_convenio_nome(String view_convenio_nome) {
        this.view_convenio_nome = view_convenio_nome;
    }

    public String getView_integracao_nome() {
        return view_integracao_nome;
    }

    public void setView_integracao_nome(String view_integracao_nome) {
        this.view_integracao_nome = view_integracao_nome;
    }

    public String getView_integracao_token() {
        return view_integracao_token;
    }

    public void setView_integracao_token(String view_integracao_token) {
        this.view_integracao_token = view_integracao_token;
    }

    public String getView_pedido_numero_ano() {
        return view_pedido_numero_ano;
    }

    public void setView_pedido_numero_ano(String view_pedido_numero_ano) {
        this.view_pedido_numero_ano = view_pedido_numero_ano;
    }

    /**
     * Held as long here while ano is an int; a pedido with no view data leaves both numero and ano
     * at 0.
     */
    public long getView_pedido_numero() {
        return view_pedido_numero;
    }

    public void setView_pedido_numero(long view_pedido_numero) {
        this.view_pedido_numero = view_pedido_numero;
    }

    public long getView_pedido_ano() {
        return view_pedido_ano;
    }

    public void setView_pedido_ano(long view_pedido_ano) {
        this.view_pedido_ano = view_pedido_ano;
    }

    /**
     * Jackson derives the property name from isCancleado/setCancleado, so the JSON key is
     * "cancleado" as spelled; renaming these accessors changes the key.
     */
    public boolean isCancleado() {
        return cancleado;
    }

    public void setCancleado(boolean cancleado) {
        this.cancleado = cancleado;
    }

    public Date getAprovacao() {
        return aprovacao;
    }

    public void setAprovacao(Date aprovacao) {
        this.aprovacao = aprovacao;
    }

    /**
     * Nullable like analise and pedido; the JSON key is "subustutui", exactly as the accessor
     * names spell it.
     */
    public Long getSubustutui() {
        return subustutui;
    }

    public void setSubustutui(Long subustutui) {
        this.subustutui = subustutui;
    }

    public String getView_laudo_subistituido() {
        return view_laudo_subistituido;
    }

    public void setView_laudo_subistituido(String view_laudo_subistituido) {
        this.view_laudo_subistituido = view_laudo_subistituido;
    }

}
