/*
 * Holds one Orcamento record as a serializable bean. Its stored values include numero and ano,
 * several dates, the analise, convenio and pessoa references, and the frete and valor_itens
 * amounts; view_ fields carry names, contact data and a total supplied from outside. Jackson
 * writes it through the filter named insert_update_filter. verificaInsert is the one method with
 * behavior, and it only fills a missing dataemissao. equals and hashCode both go by id alone, and
 * toString turns numero and ano into a short label.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Orcamento implements Serializable
{
    /**
     * id is 0 on a new object until it is set, and both equals and hashCode read it. Two objects
     * that were never given an id therefore compare equal.
     */
    private long id;
    /**
     * toString treats numero of 0 or less as having no number and prints "?", so numero and ano
     * only show together once numero is positive.
     */
    private long numero;
    private int ano;
    private String obsanalise;
    private String observacoes;
    /**
     * dataemissao is the only date that gets a default, in verificaInsert; prazo, datavalidade,
     * datageracao and dataaprovacao stay null until set.
     */
    private Date prazo;
    private Date datavalidade;
    private Date dataemissao;
    private long analise;
    private String solicitante;
    private Date datageracao;
    private Date dataaprovacao;
    private String responsavel;
    /**
     * convenio and pessoa are boxed Long so they can be null, unlike analise, which is a primitive
     * long and reads 0 when absent.
     */
    private Long convenio;
    private Long pessoa;
    /**
     * frete and valor_itens are float. No code here adds them up, and view_valor_total is set on
     * its own rather than derived from them.
     */
    private float frete;
    private float valor_itens;
    
    /**
     * Every view_ field is only stored and returned through its accessors; nothing in this class
     * fills, checks or computes them.
     */
    private float view_valor_total;
    private String view_pessoa_nome;
    private String view_pessoa_endereco;
    private String view_pessoa_bairro;
    private String view_pessoa_cep;
    private String view_pessoa_cidade;
    private String view_pessoa_email;
    private String view_pessoa_fone;
    private String view_pessoa_contato;
    private String view_pessoa_cpf_cnpj;    
    private String view_analise_nome;
    private String view_convenio_nome;

    
    /**
     * Sets dataemissao to the current time only when it is still null, so a value already set is
     * kept. Returns null on every path, and the declared Exception is never thrown here.
     */
    public String verificaInsert() throws Exception
    {
        if (this.dataemissao == null)
            this.dataemissao = new Date();
        
        return null;
    }

    /**
     * Equality is by id alone. A null argument makes getId throw, and an object of another type
     * fails the cast; both exceptions are caught and give false. An instance of a subclass passes
     * the cast and is compared by id like any other.
     */
    @Override
    public boolean equals(Object obj)
    {
        try
        {
            Orcamento tmp = (Orcamento) obj;
            return(tmp.getId() == this.getId() );
        }
        catch (Exception e)
        {
            return false;
        }
    }   

    /**
     * Hashes the same id that equals compares, so equal objects hash alike; any change to one of
     * the two needs the same change in the other.
     */
    @Override
    public int hashCode()
    {
        return Long.hashCode(this.getId());
    }
    
    /**
     * numero 15 with ano 3 gives "15/3". numero 0 gives "?" whatever ano holds.
     */
    @Override
    public String toString()
    {
        return this.getNumero() > 0 ? this.getNumero() + "/" + this.getAno() : "?";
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

    public int getAno()
    {
        return ano;
    }

    public void setAno(int ano)
    {
        this.ano = ano;
    }

    public String getObsanalise()
    {
        return obsanalise;
    }

    public void setObsanalise(String obsanalise)
    {
        this.obsanalise = obsanalise;
    }

    public String getObservacoes()
    {
        return observacoes;
    }

    public void setObservacoes(String observacoes)
    {
        this.observacoes = observacoes;
    }

    public Date getPrazo()
    {
        return prazo;
    }

    public void setPrazo(Date prazo)
    {
        this.prazo = prazo;
    }

    public Date getDatavalidade()
    {
        return datavalidade;
    }

    public void setDatavalidade(Date datavalidade)
    {
        this.datavalidade = datavalidade;
    }

    public Date getDataemissao()
    {
        return dataemissao;
    }

    public void setDataemissao(Date dataemissao)
    {
        this.dataemissao = dataemissao;
    }

    public long getAnalise()
    {
        return analise;
    }

    public void setAnalise(long analise)
    {
        this.analise = analise;
    }

    public String getSolicitante()
    {
        return solicitante;
    }

    public void setSolicitante(String solicitante)
    {
        this.solicitante = solicitante;
    }

    public Date getDatageracao()
    {
        return datageracao;
    }

    public void setDatageracao(Date datageracao)
    {
        this.datageracao = datageracao;
    }

    public Date getDataaprovacao()
    {
        return dataaprovacao;
    }

    public void setDataaprovacao(Date dataaprovacao)
    {
        this.dataaprovacao = dataaprovacao;
    }

    public String getResponsavel()
    {
        return responsavel;
    }

    public void setResponsavel(String responsavel)
    {
        this.responsavel = responsavel;
    }

    public float getFrete()
    {
        return frete;
    }

    public void setFrete(float frete)
    {
        this.frete = frete;
    }

    /**
     * May return null when no convenio is set. Unboxing the result into a long would then throw
     * NullPointerException.
     */
    public Long getConvenio()
    {
        return convenio;
    }

    public void setConvenio(Long convenio)
    {
        this.convenio = convenio;
    }

    /**
     * Like getConvenio, this can return null, so check it before unboxing.
     */
    public Long getPessoa()
    {
        return pessoa;
    }

    public void setPessoa(Long pessoa)
    {
        this.pessoa = pessoa;
    }

    public String getView_pessoa_nome()
    {
        return view_pessoa_nome;
    }

    public void setView_pessoa_nome(String view_pessoa_nome)
    {
        this.view_pessoa_nome = view_pessoa_nome;
    }

    public String getView_analise_nome()
    {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome)
    {
        this.view_analise_nome = view_analise_nome;
    }

    public String getView_convenio_nome()
    {
        return view_convenio_nome;
    }

    public void setView_convenio_nome(String view_convenio_nome)
    {
        this.view_convenio_nome = view_convenio_nome;
    }

    public float getValor_itens()
    {
        return valor_itens;
    }

    public void setValor_itens(float valor_itens)
    {
        this.valor_itens = valor_itens;
    }

    public String getView_pessoa_endereco()
    {
        return view_pessoa_endereco;
    }

    public void setView_pessoa_endereco(String view_pessoa_endereco)
    {
        this.view_pessoa_endereco = view_pessoa_endereco;
    }

    public String getView_pessoa_bairro()
    {
        return view_pessoa_bairro;
    }

    public void setView_pessoa_bairro(String view_pessoa_bairro)
    {
        this.view_pessoa_bairro = view_pessoa_bairro;
    }

    public String getView_pessoa_cep()
    {
        return view_pessoa_cep;
    }

    public void setView_pessoa_cep(String view_pessoa_cep)
    {
        this.view_pessoa_cep = view_pessoa_cep;
    }

    public String getView_pessoa_cidade()
    {
        return view_pessoa_cidade;
    }

    public void setView_pessoa_cidade(String view_pessoa_cidade)
    {
        this.view_pessoa_cidade = view_pessoa_cidade;
    }

    public String getView_pessoa_email()
    {
        return view_pessoa_email;
    }

    public void setView_pessoa_email(String view_pessoa_email)
    {
        this.view_pessoa_email = view_pessoa_email;
    }

    public String getView_pessoa_fone()
    {
        return view_pessoa_fone;
    }

    public void setView_pessoa_fone(String view_pessoa_fone)
    {
        this.view_pessoa_fone = view_pessoa_fone;
    }

    public String getView_pessoa_contato()
    {
        return view_pessoa_contato;
    }

    public void setView_pessoa_contato(String view_pessoa_contato)
    {
        this.view_pessoa_contato = view_pessoa_contato;
    }

    public String getView_pessoa_cpf_cnpj()
    {
        return view_pessoa_cpf_cnpj;
    }

    public void setView_pessoa_cpf_cnpj(String view_pessoa_cpf_cnpj)
    {
        this.view_pessoa_cpf_cnpj = view_pessoa_cpf_cnpj;
    }

    public float getView_valor_total()
    {
        return view_valor_total;
    }

    public void setView_valor_total(float view_valor_total)
    {
        this.view_valor_total = view_valor_total;
    }

}
