/*
 * Holds a PacotePreco record: descricao, an int prazo, an optional analise id and an excluido
 * flag, plus view_ names. It compares and hashes by id and shows descricao as its text.
 * selecionado is ignored by Jackson, so it is state that lives only in memory.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class PacotePreco implements Serializable
{
    private long id;
    private String descricao;
    /**
     * prazo is a primitive int, so it reads 0 when absent rather than null.
     */
    private int prazo;
    private Long analise;
    private boolean excluido;
    
    private String view_analise_nome;
    private String view_metodo;
 
    /**
     * Ignored by Jackson in both directions: a deserialized object always starts with selecionado
     * false, and the flag is never written out.
     */
    @JsonIgnore
    private boolean selecionado;
    
    
    /**
     * Equality uses only id, as hashCode does. A null or other-typed argument throws inside the
     * try and gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        try
        {
            PacotePreco tmp = (PacotePreco) obj;
            return(tmp.getId() == this.getId() );
        }
        catch (Exception e)
        {
            return false;
        }
    }   

    @Override
    public int hashCode()
    {
        return Long.hashCode(this.getId());
    }
    
    /**
     * Returns descricao as stored, which may be null.
     */
    @Override
    public String toString()
    {
        return this.getDescricao();
    }
    

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public int getPrazo()
    {
        return prazo;
    }

    public void setPrazo(int prazo)
    {
        this.prazo = prazo;
    }

    public Long getAnalise()
    {
        return analise;
    }

    public void setAnalise(Long analise)
    {
        this.analise = analise;
    }

    public String getView_analise_nome()
    {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome)
    {
        this.view_analise_nome = view_analise_nome;
    }

    public String getView_metodo()
    {
        return view_metodo;
    }

    public void setView_metodo(String view_metodo)
    {
        this.view_metodo = view_metodo;
    }

    public boolean isSelecionado()
    {
        return selecionado;
    }

    public void setSelecionado(boolean selecionado)
    {
        this.selecionado = selecionado;
    }

    public boolean isExcluido()
    {
        return excluido;
    }

    public void setExcluido(boolean excluido)
    {
        this.excluido = excluido;
    }

}
