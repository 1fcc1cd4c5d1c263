/*
 * Carries one flattened Pedido_historico record. It has text labels for the pedido number,
 * fazenda, proprietario, analise, cliente, solicitante, cobranca, convenio, analises_tipo, laudos
 * and fatura; long ids for analise, cliente, solicitante, cobranca and convenio; three dates and
 * the fatura payment date; an amostras count; and a valor. It has no behavior beyond accessors and
 * equality by id. Nothing here ties a text label to its id or computes valor.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson serialization requires a FilterProvider that resolves insert_update_filter.
 */
@JsonFilter("insert_update_filter")
public class Pedido_historico implements  Serializable
{ 
    /**
     * Compared directly in equals. A new object holds 0, so objects that were never given an id
     * compare equal.
     */
    private long id;
    /**
     * Kept as ready text, unlike Pedido_aditivo's numeric numero, so no formatting happens in this
     * class.
     */
    private String pedido_numero_ano;
    private Date previsao;
    private Date emissao;
    private Date geracao;
    private String fazenda;
    private String proprietario;
    private String analise;
    private String cliente;
    private String solicitante;
    private String cobranca;
    private String convenio;
    /**
     * These five primitive long ids pair with the String fields of the same stem. Being primitive,
     * an absent link reads as 0, not null.
     */
    private long analise_id;
    private long cliente_id;
    private long solicitante_id;
    private long cobranca_id;
    private long convenio_id;
    /**
     * analises_tipo and laudos are plain Strings; nothing here splits or parses them.
     */
    private String analises_tipo;
    private String laudos;
    /**
     * amostras and valor are independent: valor is not derived from the amostras count anywhere in
     * this class.
     */
    private int amostras;
    private double valor;
    /**
     * fatura is text here, while Pedido_aditivo keeps a Long fatura id. fatura_pagamento may be
     * null.
     */
    private String fatura;
    private Date fatura_pagamento;

    /**
     * Reads tmp.id directly instead of calling the getter. A null or other-typed argument throws,
     * the exception is caught, and the result is false.
     */
    @Override
    public boolean equals(Object obj)
    {
        try
        {
            Pedido_historico tmp = (Pedido_historico) obj;
            return(tmp.id == this.id );
        }
        catch (Exception e)
        {
            return false;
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

    public Date getEmissao()
    {
        return emissao;
    }

    public void setEmissao(Date emissao)
    {
        this.emissao = emissao;
    }

    public Date getGeracao()
    {
        return geracao;
    }

    public void setGeracao(Date geracao)
    {
        this.geracao = geracao;
    }

    public String getFazenda()
    {
        return fazenda;
    }

    public void setFazenda(String fazenda)
    {
        this.fazenda = fazenda;
    }

    public String getProprietario()
    {
        return proprietario;
    }

    public void setProprietario(String proprietario)
    {
        this.proprietario = proprietario;
    }

    public String getAnalise()
    {
        return analise;
    }

    public void setAnalise(String analise)
    {
        this.analise = analise;
    }

    public String getCliente()
    {
        return cliente;
    }

    public void setCliente(String cliente)
    {
        this.cliente = cliente;
    }

    public String getSolicitante()
    {
        return solicitante;
    }

    public void setSolicitante(String solicitante)
    {
        this.solicitante = solicitante;
    }

    public String getCobranca()
    {
        return cobranca;
    }

    public void setCobranca(String cobranca)
    {
        this.cobranca = cobranca;
    }

    public String getConvenio()
    {
        return convenio;
    }

    public void setConvenio(String convenio)
    {
        this.convenio = convenio;
    }

    public long getAnalise_id()
    {
        return analise_id;
    }

    public void setAnalise_id(long analise_id)
    {
        this.analise_id = analise_id;
    }

    public long getCliente_id()
    {
        return cliente_id;
    }

    public void setCliente_id(long cliente_id)
    {
        this.cliente_id = cliente_id;
    }

    public long getSolicitante_id()
    {
        return solicitante_id;
    }

    public void setSolicitante_id(long solicitante_id)
    {
        this.solicitante_id = solicitante_id;
    }

    public long getCobranca_id()
    {
        return cobranca_id;
    }

    public void setCobranca_id(long cobranca_id)
    {
        this.cobranca_id = cobranca_id;
    }

    public long getConvenio_id()
    {
        return convenio_id;
    }

    public void setConvenio_id(long convenio_id)
    {
        this.convenio_id = convenio_id;
    }

    /**
     * Returns the number text exactly as it was set, possibly null.
     */
    public String getPedido_numero_ano()
    {
        return pedido_numero_ano;
    }

    public void setPedido_numero_ano(String pedido_numero_ano)
    {
        this.pedido_numero_ano = pedido_numero_ano;
    }

    public Date getPrevisao()
    {
        return previsao;
    }

    public void setPrevisao(Date previsao)
    {
        this.previsao = previsao;
    }

    public String getAnalises_tipo()
    {
        return analises_tipo;
    }

    public void setAnalises_tipo(String analises_tipo)
    {
        this.analises_tipo = analises_tipo;
    }

    public String getLaudos()
    {
        return laudos;
    }

    public void setLaudos(String laudos)
    {
        this.laudos = laudos;
    }

    public int getAmostras()
    {
        return amostras;
    }

    public void setAmostras(int amostras)
    {
        this.amostras = amostras;
    }

    public double getValor()
    {
        return valor;
    }

    public void setValor(double valor)
    {
        this.valor = valor;
    }

    public String getFatura()
    {
        return fatura;
    }

    public void setFatura(String fatura)
    {
        this.fatura = fatura;
    }

    public Date getFatura_pagamento()
    {
        return fatura_pagamento;
    }

    public void setFatura_pagamento(Date fatura_pagamento)
    {
        this.fatura_pagamento = fatura_pagamento;
    }

}
