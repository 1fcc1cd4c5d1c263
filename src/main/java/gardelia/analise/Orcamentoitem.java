/*
 * Holds one Orcamentoitem line. It keeps the id of its Orcamento in orcamento, optional Long
 * references to pacotepreco, grupopacote and conveniopreco, a quantidade, valor and desconto, and
 * view_ text and a total set from outside. orcamento_obj keeps the parent object in memory beside
 * its id and is left out of JSON in both directions. No code here keeps orcamento and
 * orcamento_obj in step, and equality goes by id.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Jackson serialization needs the id insert_update_filter to be resolvable by the mapper's
 * FilterProvider.
 */
@JsonFilter("insert_update_filter")
public class Orcamentoitem implements Serializable
{

    private long id;
    /**
     * The parent and the three references are boxed Long and can be null. id is primitive and
     * reads 0 until it is set.
     */
    private Long orcamento;
    private Long pacotepreco;
    private Long grupopacote;
    private Long conveniopreco;
    private int quantidade;
    /**
     * valor, desconto and view_valor_total are separate floats. No method here computes a total
     * from quantidade, valor or desconto.
     */
    private float valor;
    private float desconto;
    private float view_valor_total;
    private String view_pacotepreco;
    private String view_grupopacote;
    private String view_item_descricao;
    @JsonIgnore
    private Orcamento orcamento_obj;

    
    /**
     * Compares ids only. A null or non-Orcamentoitem argument raises an exception that is caught
     * and yields false.
     */
    @Override
    public boolean equals(Object obj)
    {
        try
        {
            Orcamentoitem tmp = (Orcamentoitem) obj;
            return(tmp.getId() == this.getId() );
        }
        catch (Exception e)
        {
            return false;
        }
    }   
    
    /**
     * Returns view_item_descricao as it is, which is null until that field has been set.
     */
    @Override
    public String toString()
    {
        return this.view_item_descricao;
    }
    

    
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Long getOrcamento()
    {
        return orcamento;
    }

    public void setOrcamento(Long orcamento)
    {
        this.orcamento = orcamento;
    }

    public Long getPacotepreco()
    {
        return pacotepreco;
    }

    public void setPacotepreco(Long pacotepreco)
    {
        this.pacotepreco = pacotepreco;
    }

    public Long getGrupopacote()
    {
        return grupopacote;
    }

    public void setGrupopacote(Long grupopacote)
    {
        this.grupopacote = grupopacote;
    }

    public Long getConveniopreco()
    {
        return conveniopreco;
    }

    public void setConveniopreco(Long conveniopreco)
    {
        this.conveniopreco = conveniopreco;
    }

    public int getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(int quantidade)
    {
        this.quantidade = quantidade;
    }

    public float getValor()
    {
        return valor;
    }

    public void setValor(float valor)
    {
        this.valor = valor;
    }

    public float getDesconto()
    {
        return desconto;
    }

    public void setDesconto(float desconto)
    {
        this.desconto = desconto;
    }

    public String getView_pacotepreco()
    {
        return view_pacotepreco;
    }

    public void setView_pacotepreco(String view_pacotepreco)
    {
        this.view_pacotepreco = view_pacotepreco;
    }

    public String getView_grupopacote()
    {
        return view_grupopacote;
    }

    public void setView_grupopacote(String view_grupopacote)
    {
        this.view_grupopacote = view_grupopacote;
    }

    public String getView_item_descricao()
    {
        return view_item_descricao;
    }

    public void setView_item_descricao(String view_item_descricao)
    {
        this.view_item_descricao = view_item_descricao;
    }

    public float getView_valor_total()
    {
        return view_valor_total;
    }

    public void setView_valor_total(float view_valor_total)
    {
        this.view_valor_total = view_valor_total;
    }

    /**
     * Returns the parent only when a caller has set it with setOrcamento_obj; it is never loaded
     * from the orcamento id.
     */
    public Orcamento getOrcamento_obj()
    {
        return orcamento_obj;
    }

    public void setOrcamento_obj(Orcamento orcamento_obj)
    {
        this.orcamento_obj = orcamento_obj;
    }

}
