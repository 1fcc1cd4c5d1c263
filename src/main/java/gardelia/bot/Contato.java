/*
 * Holds one chat contact of a bot: the user's number, the names known for it, an optional linked
 * person and the time of the last message, with two ways to render it as text. Equality rests on
 * the user number alone, and both renderings prefer the linked person's name over the name the
 * user gave, falling back to no name.
 */
package gardelia.bot;

import gardelia.utils.CampoDataHora;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson serializes the class through the filter registered under this id in the mapper's filter
 * provider, so that provider decides which properties are written.
 */
@JsonFilter("insert_update_filter")
public class Contato implements Serializable {    
    
    ///// ATRIBUTOS *******************************************************************************
    private long bot_config;
    private long numero_protocolos;

    private String numero_usuario;
    private String nome_usuario;
    private Long pessoa_id;
    private String pessoa_nome;

    private Date ultima_mensagem;

    ///// SOBRECARGAS *******************************************************************************
    @Override
    public boolean equals(Object o) {
        // A null argument throws on the field read and a non-Contato throws on the cast, and both
        // yield false. A null number on the other contact also ends in false. Two contacts with
        // the same number are equal whatever their other fields hold.
        try {
            Contato tmp = (Contato) o;
            return tmp.numero_usuario.equals(numero_usuario);
        } catch (Exception e) {
            return false;
        }
    }
    @Override
    public String toString() {
        // Example: number 5511, pessoa_nome null and nome_usuario Ana give "<b>5511</b> | <date
        // text><br>Ana ". With both names null, only the bold line and the break remain.
        String tmp = "<b>" + numero_usuario + "</b> | " + CampoDataHora.dataHoraToString(ultima_mensagem) + "<br>";
        tmp += (pessoa_nome != null ? pessoa_nome + " " : (nome_usuario != null ? nome_usuario + " " : ""));
        return tmp;
    }
    public String label() {
        String tmp = numero_usuario;
        // Uses the same name choice as toString, but on a new line and with no markup, e.g.
        // "5511\nAna". The number stands alone when neither name is set.
        tmp += (pessoa_nome != null ? "\n" + pessoa_nome : (nome_usuario != null ? "\n" + nome_usuario : ""));
        return tmp;
    }

    ///// M√ÅSCARAS *******************************************************************************
    public long getBot_config() {
        return bot_config;
    }
    public void setBot_config(long bot_config) {
        this.bot_config = bot_config;
    }
    public long getNumero_protocolos() {
        return numero_protocolos;
    }
    public void setNumero_protocolos(long numero_protocolos) {
        this.numero_protocolos = numero_protocolos;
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
    public Long getPessoa_id() {
        return pessoa_id;
    }
    public void setPessoa_id(Long pessoa_id) {
        this.pessoa_id = pessoa_id;
    }
    public String getPessoa_nome() {
        return pessoa_nome;
    }
    public void setPessoa_nome(String pessoa_nome) {
        this.pessoa_nome = pessoa_nome;
    }
    public Date getUltima_mensagem() {
        return ultima_mensagem;
    }
    public void setUltima_mensagem(Date ultima_mensagem) {
        this.ultima_mensagem = ultima_mensagem;
    }
    
    
}
