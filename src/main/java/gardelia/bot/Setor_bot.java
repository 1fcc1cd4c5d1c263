/*
 * Describes one menu entry of a bot configuration: its number, name, kind and active flag, plus a
 * user list read as text. Entries compare equal by id and print as their number and name.
 */
package gardelia.bot;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

@JsonFilter("insert_update_filter")
public class Setor_bot {
    
    ///// CONSTS *******************************************************************************
    public static final int NORMAL = 0;
    public static final int NOVO = 1;
    public static final int EDITADO = 2;
    public static final int EXCLUIDO = 3;

    /**
     * Texts for the tipo field, matching the values listed in the comment beside it.
     */
    public static final String SETOR = "Setor";
    public static final String ENCERRAR = "Encerrar";
    public static final String SEGUNDA_VIA_LAUDO = "Segunda via laudo";
    public static final String SEGUNDA_VIA_FATURA = "Segunda via fatura";

    
    ///// ATRIBUTOS *******************************************************************************
    
    // 1 - ESSENCIAIS
    private long id;
    private Long bot_config;
    private String nome;
    private String tipo; // Setor, Encerrar, Segunda via laudo, Segunda via fatura
    /**
     * Comes first in toString, so 2 and Financeiro give "2 | Financeiro".
     */
    private int numero;
    private boolean ativo;
    private String view_usuarios;
    
    /**
     * Kept out of JSON, so it exists only in memory and is false on every deserialized instance.
     */
    @JsonIgnore
    private boolean novo;
    
    
    
    ///// SOBRECARGAS *******************************************************************************
    
    @Override
    public boolean equals(Object o) {
        // A null or a foreign type yields false. New entries that still have id 0 all match one
        // another.
        try {
            Setor_bot tmp = (Setor_bot)o;
            return tmp.getId() == getId();
        } catch (Exception e) {
            return false;
        }
    }
    
    @Override
    public String toString() {
        return numero + " | " + nome;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getView_usuarios() {
        return view_usuarios;
    }

    public void setView_usuarios(String view_usuarios) {
        this.view_usuarios = view_usuarios;
    }


    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public boolean isNovo() {
        return novo;
    }

    public void setNovo(boolean novo) {
        this.novo = novo;
    }
    
    
}
