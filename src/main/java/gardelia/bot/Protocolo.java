/*
 * Represents one bot service protocol: who opened it, its state and flow texts, counters, values
 * read with the row, and a list of messages kept only in memory. carregaProtocolo fetches a single
 * row by id from view_protocolo through the bot DAO. carregaMensagens fills the message list from
 * mensagem_bot, ordered by timestamp. Protocols compare equal by id, so a loaded copy and one
 * built in code match when their ids agree.
 */
package gardelia.bot;

import gardelia.dao.DAO_CERES_BOT;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Protocolo implements Serializable {
    
    ///// CONST *******************************************************************************
    public static String ABERTO                                         = "aberto";
    public static String ENCERRADO_USUARIO                              = "encerrado pelo usuário";
    public static String ENCERRADO_ATENDENTE                            = "encerrado pelo atendente";
    public static String ENCERRADO_INATIVIDADE                          = "encerrado por inatividade";
    public static String FLUXO_AUTENTICANDO_LAUDO                       = "autenticando para 2 via laudo";
    public static String FLUXO_SEGUNDAVIA_LAUDO                         = "2 via laudo";
    public static String FLUXO_SEGUNDAVIA_LAUDO_SELECAO_ARQUIVO         = "2 via laudo seleção de arquivos";
    public static String FLUXO_SEGUNDAVIA_FATURA                        = "2 via fatura";
    public static String FLUXO_INICIAL                                  = "inicial";
    public static String FLUXO_CHAT_USUARIO                             = "chat_usuario";
    
    ///// ATRIBUTOS *******************************************************************************
    private long id;
    /**
     * Boxed, unlike id, so it can be null when no bot configuration is set.
     */
    private Long bot_config;
    private String numero_protocolo;
    private String numero_usuario;
    private String nome_usuario;
    private String status;
    private String responsavel;
    private String fluxo;
    private String identificacao;
    /**
     * Primitive counter that starts at 0 on a new instance.
     */
    private int tentativas_segunda_via;
    private String pedido;
    
    private String view_usuario_nome;
    private int view_total_mensagens;
    private java.util.Date view_ultima_mensagem;
    private boolean view_is_aguarda_resposta;
    private String view_inatividade;
    
    
    private java.util.Date inicio;
    
    @JsonIgnore
    private boolean alert;
    @JsonIgnore
    private List<MensagemBot> mensagens = new ArrayList<>();
    @JsonIgnore
    private String view_contato_nome;
    

    ///// SOBRECARGAS *******************************************************************************
    @Override
    public boolean equals(Object o) {
        // A null argument throws on getId and a non-Protocolo throws on the cast, and both end in
        // false. Unsaved instances all have id 0 and so all equal one another.
        try {
            Protocolo tmp = (Protocolo)o;
            return tmp.getId() == getId();
        } catch (Exception e) {
            return false;
        }
    }
    
    public void carregaMensagens(DAO_CERES_BOT dao) throws Exception {
        // The filter string has the form mensagem_bot?protocolo=eq.<id>&order=timestamp, so id 42
        // gives protocolo=eq.42. Arrays.asList yields a fixed-size view, so its items are copied
        // into a fresh ArrayList that callers can add to. A DAO exception propagates and leaves
        // the previous list in place.
        List<MensagemBot> msgs = Arrays.asList(dao.listObject(MensagemBot[].class, "mensagem_bot?protocolo=eq." + getId() + "&order=timestamp")); 
        mensagens = new ArrayList<>();
        mensagens.addAll(msgs);
    }
    
    public static Protocolo carregaProtocolo(long protocolo_id, DAO_CERES_BOT dao) {
        try {
            Protocolo protocolo = null;
            // Errors are printed and turned into null, so a null result means either no row for
            // the id or a failed query. When several rows match, only the first is kept.
            Protocolo[] x = dao.listObject(Protocolo[].class, "view_protocolo?id=eq." + protocolo_id);
            if (x.length > 0) {
                protocolo = x[0];
            }
            return protocolo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    ///// MÁSCARAS *******************************************************************************

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getBot_config() {
        return bot_config;
    }

    public void setBot_config(Long bot_config) {
        this.bot_config = bot_config;
    }

    public String getNumero_protocolo() {
        return numero_protocolo;
    }

    public void setNumero_protocolo(String numero_protocolo) {
        this.numero_protocolo = numero_protocolo;
    }

    public String getNumero_usuario() {
        return numero_usuario;
    }

    public void setNumero_usuario(String numero_usuario) {
        this.numero_usuario = numero_usuario;
    }

    public String getNome_usuario() {
        return nome_usuario;
    }

    public void setNome_usuario(String nome_usuario) {
        this.nome_usuario = nome_usuario;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public java.util.Date getInicio() {
        return inicio;
    }

    public void setInicio(java.util.Date inicio) {
        this.inicio = inicio;
    }

    public String getView_usuario_nome() {
        return view_usuario_nome;
    }

    public void setView_usuario_nome(String view_usuario_nome) {
        this.view_usuario_nome = view_usuario_nome;
    }

    public int getView_total_mensagens() {
        return view_total_mensagens;
    }

    public void setView_total_mensagens(int view_total_mensagens) {
        this.view_total_mensagens = view_total_mensagens;
    }

    public java.util.Date getView_ultima_mensagem() {
        return view_ultima_mensagem;
    }

    public void setView_ultima_mensagem(java.util.Date view_ultima_mensagem) {
        this.view_ultima_mensagem = view_ultima_mensagem;
    }

    public boolean isView_is_aguarda_resposta() {
        return view_is_aguarda_resposta;
    }

    public void setView_is_aguarda_resposta(boolean view_is_aguarda_resposta) {
        this.view_is_aguarda_resposta = view_is_aguarda_resposta;
    }

    public String getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public List<MensagemBot> getMensagens() {
        return mensagens;
    }

    public void setMensagens(List<MensagemBot> mensagens) {
        // Stores the caller's list itself, so later changes through either reference are seen by
        // both.
        this.mensagens = mensagens;
    }

    public String getFluxo() {
        return fluxo;
    }

    public void setFluxo(String fluxo) {
        this.fluxo = fluxo;
    }

    public String getIdentificacao() {
        return identificacao;
    }

    public void setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
    }

    public int getTentativas_segunda_via() {
        return tentativas_segunda_via;
    }

    public void setTentativas_segunda_via(int tentativas_segunda_via) {
        this.tentativas_segunda_via = tentativas_segunda_via;
    }

    public String getPedido() {
        return pedido;
    }

    public void setPedido(String pedido) {
        this.pedido = pedido;
    }

    public String getView_inatividade() {
        return view_inatividade;
    }

    public void setView_inatividade(String view_inatividade) {
        this.view_inatividade = view_inatividade;
    }

    public String getView_contato_nome() {
        return view_contato_nome;
    }

    public void setView_contato_nome(String view_contato_nome) {
        this.view_contato_nome = view_contato_nome;
    }
    
    
}
