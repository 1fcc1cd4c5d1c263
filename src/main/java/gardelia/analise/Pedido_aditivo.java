/*
 * Represents a Pedido_aditivo tied to a pedido. It holds numero, emissao, an optional
 * cancelamento, aprovacao and fatura, a justificativa, a double valor and the cobrar flag, plus
 * view_ fields with related names. carregaPedidoAditivo loads one by asking the DAO for rows of
 * view_pedido_aditivo with a given id and keeping the first. verificaInsert and verificaUpdate run
 * no checks, and toString builds a one-line label from numero, emissao and valor.
 */
package gardelia.analise;

import gardelia.dao.DAO_LAB;
import gardelia.utils.CampoData;
import gardelia.utils.CampoMoeda;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Serialization needs the id insert_update_filter to be resolvable by Jackson's FilterProvider.
 */
@JsonFilter("insert_update_filter")
public class Pedido_aditivo implements  Serializable
{
    private long id;
    private long numero;
    /**
     * pedido, fatura and view_cobranca are boxed Long and may be null. id and numero are primitive
     * and default to 0.
     */
    private Long pedido;
    private Date emissao;
    private Date cancelamento;
    private Long fatura;
    private String justificativa;
    /**
     * valor is a double here, unlike the float amounts on Orcamento, yet toString still passes it
     * to CampoMoeda.floatToMoeda.
     */
    private double valor;
    private Date aprovacao;
    private boolean cobrar;
    
    private String view_pedido_numero_ano;
    private String view_cliente_nome;
    private String view_solicitante_nome;
    private String view_cobranca_nome;
    private String view_cultura_nome;
    private String view_fazenda_nome;
    private String view_fazenda_proprietario;
    private String view_analise_nome;
    private String view_fatura_numero_ano;
    private Date view_fatura_datapagamento;
    private String view_convenio_nome;
    private Long view_cobranca;

    
    /**
     * Performs no validation and returns null on every path; the declared Exception is never
     * thrown.
     */
    public String verificaInsert() throws Exception
    {
        return null;
    }
  
    
    /**
     * Like verificaInsert, this checks nothing and always returns null.
     */
    public String verificaUpdate() throws Exception
    {
        return null;
    }

    /**
     * Equality is by id only. A null or different-typed argument triggers a caught exception and
     * returns false.
     */
    @Override
    public boolean equals(Object obj)
    {
        try
        {
            Pedido_aditivo tmp = (Pedido_aditivo) obj;
            return(tmp.getId() == this.getId() );
        }
        catch (Exception e)
        {
            return false;
        }
    }   
    
    /**
     * When numero is above 0, the label is numero, the emissao text and the valor text joined by "
     * | "; otherwise it is just "?". emissao may be null here, and how a null prints is left to
     * CampoData.dataToString.
     */
    @Override
    public String toString()
    {
        return this.getNumero() > 0 ? this.getNumero() + " | "+ CampoData.dataToString(emissao) +  " | "+ CampoMoeda.floatToMoeda(valor) : "?";
    }
    
    /**
     * Loads one record by id through dao.listObject, asking for a Pedido_aditivo array. For id 42
     * the request string is "view_pedido_aditivo?id=eq.42". An empty array gives null, and when
     * there are several rows only the first is kept.
     */
    public static Pedido_aditivo carregaPedidoAditivo(long pedido_aditivo_id, DAO_LAB dao)
    {
        try
        {
            Pedido_aditivo pedido =  null;                    
            // A null dao throws here, and a null array from listObject throws at the length check;
            // both land in the catch.
            Pedido_aditivo[] x = dao.listObject(Pedido_aditivo[].class, "view_pedido_aditivo?id=eq." + pedido_aditivo_id);
            if (x.length > 0)
                pedido = x[0];
            return pedido;         
        }
        catch (Exception e)
        {
            // Any failure is printed and turned into null, so callers get the same null for a
            // missing row and for an error.
            e.printStackTrace();
            return null;
        }
    }    

    
    
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getNumero()
    {
        return numero;
    }

    public void setNumero(long numero)
    {
        this.numero = numero;
    }

    public Long getPedido()
    {
        return pedido;
    }

    public void setPedido(Long pedido)
    {
        this.pedido = pedido;
    }

    public Date getEmissao()
    {
        return emissao;
    }

    public void setEmissao(Date emissao)
    {
        this.emissao = emissao;
    }

    public Date getCancelamento()
    {
        return cancelamento;
    }

    public void setCancelamento(Date cancelamento)
    {
        this.cancelamento = cancelamento;
    }

    public Long getFatura()
    {
        return fatura;
    }

    public void setFatura(Long fatura)
    {
        this.fatura = fatura;
    }

    public String getJustificativa()
    {
        return justificativa;
    }

    public void setJustificativa(String justificativa)
    {
        this.justificativa = justificativa;
    }

    public String getView_pedido_numero_ano()
    {
        return view_pedido_numero_ano;
    }

    public void setView_pedido_numero_ano(String view_pedido_numero_ano)
    {
        this.view_pedido_numero_ano = view_pedido_numero_ano;
    }

    public String getView_cliente_nome()
    {
        return view_cliente_nome;
    }

    public void setView_cliente_nome(String view_cliente_nome)
    {
        this.view_cliente_nome = view_cliente_nome;
    }

    public String getView_solicitante_nome()
    {
        return view_solicitante_nome;
    }

    public void setView_solicitante_nome(String view_solicitante_nome)
    {
        this.view_solicitante_nome = view_solicitante_nome;
    }

    public String getView_cobranca_nome()
    {
        return view_cobranca_nome;
    }

    public void setView_cobranca_nome(String view_cobranca_nome)
    {
        this.view_cobranca_nome = view_cobranca_nome;
    }

    public String getView_cultura_nome()
    {
        return view_cultura_nome;
    }

    public void setView_cultura_nome(String view_cultura_nome)
    {
        this.view_cultura_nome = view_cultura_nome;
    }

    public String getView_fazenda_nome()
    {
        return view_fazenda_nome;
    }

    public void setView_fazenda_nome(String view_fazenda_nome)
    {
        this.view_fazenda_nome = view_fazenda_nome;
    }

    public String getView_fazenda_proprietario()
    {
        return view_fazenda_proprietario;
    }

    public void setView_fazenda_proprietario(String view_fazenda_proprietario)
    {
        this.view_fazenda_proprietario = view_fazenda_proprietario;
    }

    public String getView_analise_nome()
    {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome)
    {
        this.view_analise_nome = view_analise_nome;
    }

    public String getView_fatura_numero_ano()
    {
        return view_fatura_numero_ano;
    }

    public void setView_fatura_numero_ano(String view_fatura_numero_ano)
    {
        this.view_fatura_numero_ano = view_fatura_numero_ano;
    }

    public Date getView_fatura_datapagamento()
    {
        return view_fatura_datapagamento;
    }

    public void setView_fatura_datapagamento(Date view_fatura_datapagamento)
    {
        this.view_fatura_datapagamento = view_fatura_datapagamento;
    }

    public String getView_convenio_nome()
    {
        return view_convenio_nome;
    }

    public void setView_convenio_nome(String view_convenio_nome)
    {
        this.view_convenio_nome = view_convenio_nome;
    }

    public double getValor()
    {
        return valor;
    }

    public void setValor(double valor)
    {
        this.valor = valor;
    }

    public Date getAprovacao()
    {
        return aprovacao;
    }

    public void setAprovacao(Date aprovacao)
    {
        this.aprovacao = aprovacao;
    }

    /**
     * cobrar is a primitive boolean, so it reads false unless it has been set.
     */
    public boolean isCobrar() {
        return cobrar;
    }

    public void setCobrar(boolean cobrar) {
        this.cobrar = cobrar;
    }
    
    /**
     * Can be null; nothing in this class relates it to view_cobranca_nome.
     */
    public Long getView_cobranca()
    {
        return view_cobranca;
    }

    public void setView_cobranca(Long view_cobranca)
    {
        this.view_cobranca = view_cobranca;
    }


}
