/*
 * Holds one sample record (keys, numbering, dates and view_ display columns) plus working state
 * that is kept out of JSON. recalcularRelacoes and verificarResultados run CalculaExpressoes over
 * the shared camposSupervisao list, writing values, error flags and logs that
 * getValorCampoSupervisao later renders as HTML. carregaLogPendenciasAprovacao must run before
 * isAprovavel. carregaTipoAnaliseDados fills the two package lists that the three
 * getAnaliseTipoDaodos methods filter by additive. Equality and hashing use only id.
 */
package gardelia.analise;

import calculo.CalculaExpressoes;

import gardelia.campos.AnaliseParametro;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoSupervisao;
import gardelia.dao.DAO_LAB;
import gardelia.utils.CampoData;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Jackson serializes this class through whatever property filter the writer registers under this
 * id.
 */
@JsonFilter(value="insert_update_filter")
public class Amostra implements Serializable
{

    /**
     * Database key; equals and hashCode compare only this value, so two samples that both still
     * have id 0 count as equal.
     */
    private long id;
    private int ano;
    private Date cancelamento;
    private Date data;
    private Date data_aloc_caxaitem;
    private Date data_aprovacao;
    private boolean descartada;
    private String descricao;
    private String justificativa;
    /**
     * toString prints numero/ano only when this is above zero.
     */
    private long numero;
    private Long amostracontrole;
    private Long analise;
    private Long caixaitem;
    private Long laudo;
    private Long pedido;
    private Long profundidade;
    private Long talhao;
    private float valor;
    private Date recebimento;
    private String codlab;
    private boolean calculado;
    private long progresso;
    private String integracao;
    private Long locale;
    private Date data_coleta;
    private Date datatriggervalor;
    private Date data_add_relcao;
    
    private float valor_aditivo;
    
    /**
     * Fields prefixed view_ carry names and keys of related records for display; in this class
     * only their setters write them.
     */
    private String view_pedido_numero_ano;
    private long view_cliente;
    private Date view_pedido_liberadolab;
    private String view_cliente_nome;
    private long view_cultura;
    private String view_cultura_nome;
    private long view_fazenda;
    private String view_fazenda_nome;
    private String view_laudo_numero_ano;
    private String view_talhao_nome;
    private String view_profundidade_nome;
    private String view_fazenda_proprietario;
    private String view_locale_nome;
    private String view_tipo_analise;
    private String view_analise_nome;
    private Date view_pedido_previsao;
    private String view_amostracontrole_nome;
    private Date view_pedido_entrada;

    //flags/objs que geramos e descartamos em booas parte

    @JsonIgnore
    private boolean editado = false;
    @JsonIgnore
    private Pedido pedido_obj;
    @JsonIgnore
    private boolean verificacao_erro;
    /**
     * Filled by verificarResultados with the HTML trace of every verifier it ran.
     */
    @JsonIgnore
    private String verificacao_log;
    @JsonIgnore
    private List<CampoLancamentoAnaliseParametro> camposLancamentoAnaliseParametro;//relação de parâmetros utilizados no lançamento
    @JsonIgnore
    private List<CampoSupervisao> camposSupervisao = new ArrayList<>();
    @JsonIgnore
    private String log_pendencias_aprovacao = null; //texto caso nao possa ser aprovada
    /**
     * Replaced by carregaTipoAnaliseDados with fixed-size lists from Arrays.asList.
     */
    @JsonIgnore
    private List<AmostraPacotePreco> amostrasPacotePreco = new ArrayList<>();
    @JsonIgnore
    private List<AmostraGrupoPacote> amostrasGrupoPacote = new ArrayList<>();

    //metodos especiais

    @Override
    public boolean equals(Object o)
    {
        // A null or non-Amostra argument makes the cast or the getId call throw; the catch turns
        // that into false.
        try
        {
            Amostra tmp = (Amostra) o;
            return tmp.getId() == this.getId();
        } 
        catch (Exception e)
        {
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same id that equals compares, which keeps the two consistent.
        return Long.hashCode(this.getId());
    }


    @Override
    public String toString()
    {
        // A numero of 0 or below prints '?'; otherwise it prints numero, a slash and ano, so
        // numero 15 with ano 3 gives 15/3.
        return this.getNumero()>0 ? this.getNumero()+"/"+this.getAno() : "?";
    }
    
    
    //métodos de calulo e validação
    
    
    public String recalcularRelacoes()
    {
        // The returned log starts with a timestamp line naming the sample.
        String log = "\n"+CampoData.dataHoraToString(new Date())+" - Calulando Relações amostra :"+this.toString();
        // Reorders the list before evaluating anything, and the reordered list replaces the field,
        // so later callers also see the new order.
        this.camposSupervisao = CalculaExpressoes.ordenarCalculosRelacoes(this.camposSupervisao);
        for (CampoSupervisao campo : this.camposSupervisao)
        {
            // Only relation fields are computed; their expressions read the other fields in the
            // same list.
            if (campo.isRelacao())
            {
                log += "\n" + campo.getLabel()+" : ";
                // Appends the text that calculaExpressao returns for this field.
                log += CalculaExpressoes.calculaExpressao(campo, this.camposSupervisao);
                log += "\n" + "================================";
            }
        }
        log += "\n"; 
        return log;
    }

    public String[] verificarResultados(List<AnaliseParametro> verificadores, DAO_LAB dao) throws Exception
    {
        // Per-verifier HTML trace, which ends up as the sample's verificacao_log.
        String log = "";
        //resultados de regras de verificacao dos resultados
        String tmp_log_aprovada = "<b>Amostra " + this.toString() + "</b>";
        String tmp_log_reprovada = "<b>Amostra " + this.toString() + "</b>";
        String tmp_log_erro = "<b>Amostra " + this.toString() + "</b>";
        boolean tem_aprovada = false;
        boolean tem_reprovada = false;
        boolean tem_erro = false;

        //reset das flags dos campos
        for (CampoSupervisao cp : this.camposSupervisao)
        {
            // Clears flags and logs left by an earlier run, because the loop below only appends to
            // logs and only ever sets flags to true.
            cp.setVerificacao_erro(false);
            cp.setVerificacao_log("");
        }

        // Overwritten by each verifier, and it also decides whether that verifier's dependencies
        // get flagged.
        boolean reprovado = false;
        for (AnaliseParametro verificador : verificadores)
        {
            // Verifiers without a formula are skipped entirely and appear in no summary.
            if (verificador.getView_campoconfiguracao_formula() != null)
            {
                log += "<br>" + verificador.getNome() + " : ";
                // A throwaway field carries the verifier's formula so calculaExpressao can
                // evaluate it against the sample's fields; its value afterwards is the verdict.
                CampoSupervisao campo = new CampoSupervisao();
                campo.setCampolancamento(this.getId() + verificador.getId());
                campo.setForcarcalculo(verificador.isView_campoconfiguracao_forcarcalculo());
                campo.setFormula(verificador.getView_campoconfiguracao_formula());
                campo.setFormulaid(verificador.getView_campoconfiguracao_formulaid());
                
                String log_verif = CalculaExpressoes.calculaExpressao(campo, this.camposSupervisao);

                log += log_verif + "<br>";
                // Only the text false, ignoring case, counts as a failure; true, empty, null or
                // any other text does not flag dependencies.
                reprovado = "false".equalsIgnoreCase(campo.getValor());
                //pega as deps, e inclui o log
                List<CampoSupervisao> deps = CalculaExpressoes.getDependencias4Expressao(campo, camposSupervisao);
                // A null result leaves no dependencies to annotate.
                if (deps != null)
                {
                    for (CampoSupervisao dep : deps)
                    {
                        if (reprovado)
                            dep.setVerificacao_erro(true);
                        dep.setVerificacao_log(dep.getVerificacao_log() + log_verif + "<hr>");
                    }
                }

                // Classifies the verdict: an empty string is ignored, true is approved, false is
                // reproved, and null or any other text is an error. For example, verdicts true,
                // false and abc add one line to each summary.
                String tmp = campo.getValor();
                if (tmp != null && tmp.equalsIgnoreCase(""))
                {
                } else if (tmp != null && tmp.equalsIgnoreCase("true"))
                {
                    tem_aprovada = true;
                    tmp_log_aprovada += "<br>";
                    tmp_log_aprovada += verificador.getNome() + ": <span style=\"color: darkgreen;\">aprovada</span>";
                } else if (tmp != null && tmp.equalsIgnoreCase("false"))
                {
                    tem_reprovada = true;
                    tmp_log_reprovada += "<br>";
                    tmp_log_reprovada += verificador.getNome() + ": <span style=\"color: red;\">reprovada</span>";
                } else
                {
                    tem_erro = true;
                    tmp_log_erro += "<br>";
                    tmp_log_erro += verificador.getNome() + ": <span style=\"color: red;\">erro</span>";
                }
            }
        }
        tmp_log_aprovada = tem_aprovada ? tmp_log_aprovada : null; //limpa a mensagem de resumo na saída, caso não tenha dado nada
        tmp_log_reprovada = tem_reprovada ? tmp_log_reprovada : null; //limpa a mensagem de resumo na saída, caso não tenha dado nada
        tmp_log_erro = tem_erro ? tmp_log_erro : null; //limpa a mensagem de resumo na saída, caso não tenha dado nada

        log += "<br>";
        this.setVerificacao_log(log);//registra em toda amostra o historico de testes e analises
        this.setVerificacao_erro(reprovado);//marca a amostra conforme o resultado da última verificação

        // Positions are fixed (0 approved, 1 reproved, 2 error), and any entry is null when its
        // group is empty.
        return new String[]
        {
            tmp_log_aprovada, tmp_log_reprovada, tmp_log_erro
        };

    }

    /**
     * Renders the reading or readings of one configured field as HTML.
     */
    public String getValorCampoSupervisao(long id_campo_configuracao)
    {
        String valor = "";
        int leituras = 0;
        // Fields are matched by campoconfiguracao, so repeated readings of one configuration all
        // match.
        for (CampoSupervisao campo : this.camposSupervisao)
        {
            if (campo.getCampoconfiguracao() == id_campo_configuracao)
            {
                // Red when a verifier flagged this field, dark green otherwise.
                String color = campo.isVerificacao_erro() ? "<span style=\"color:red\">" : "<span style=\"color:#006600\">";
                // A relation field returns at once in italics and drops any readings joined before
                // it; a null relation value gives an empty string.
                if (campo.isRelacao())
                {
                    return campo.getValor() == null ? "" : "<i>" + color + campo.getValor() + "</span></i>";
                } else
                {
                    // Readings are joined with ' | '; a null reading shows a red '?', result
                    // readings are bold in the status colour, and other readings are grey.
                    leituras += 1;
                    valor += valor.equals("") ? "" : " | ";
                    valor += campo.getValor() == null ? "<span style=\"color:red\">?</span>" : (campo.isResultado()? "<strong>" + color + campo.getValor() + "</span></strong>" : "<span style=\"color:#787878\">" + campo.getValor() + "</span>");
                }
            }
        }
        // With one reading or none, every '?' character is stripped, so a lone null reading
        // becomes an empty red span. Readings 2.1 and null keep their '?'.
        if (leituras <= 1)
            valor = valor.replace("?", "");
        return valor;
    }

    /**
     * Collects the non-relation fields of one configuration in list order.
     */
    public List<CampoSupervisao> getCampos4Repeticao(long id_campo_configuracao)
    {
        List<CampoSupervisao> resultado = new ArrayList<>();
        for (CampoSupervisao campo : this.camposSupervisao)
        {
            if (campo.getCampoconfiguracao() == id_campo_configuracao)
            {
                // Reaching a relation field ends the search, and only the fields collected before
                // it are returned.
                if (campo.isRelacao())
                {
                    return resultado;
                } else
                {
                    resultado.add(campo);
                }
            }
        }
        return resultado;
    }

    /**
     * Lists each non-relation field that still lacks an approval date, one per line, as date:
     * label - analyst; an empty result means nothing is pending.
     */
    public void carregaLogPendenciasAprovacao()
    {
        String tmp = "";
        for (CampoSupervisao campo : this.camposSupervisao)
        {
            if (!campo.isRelacao() && campo.getData_aprovacao() == null)
            {
                tmp += tmp.equals("") ? "" : "\n";
                tmp += CampoData.dataToString(campo.getData()) + ": " + campo.getLabel() + " - " + campo.getAnalista();
            }
        }
        // Always a string after this call and never null, which isAprovavel depends on.
        this.log_pendencias_aprovacao = tmp;
    }

    /**
     * Loads both package lists for this sample through the DAO, filtered on amostra equal to this
     * id; any DAO exception propagates to the caller.
     */
    public void carregaTipoAnaliseDados(DAO_LAB dao) throws Exception
    {
        // Arrays.asList returns fixed-size lists, so adding to or removing from these lists
        // afterwards throws UnsupportedOperationException.
        this.amostrasPacotePreco = Arrays.asList(dao.listObject(AmostraPacotePreco[].class, "view_amostrapacotepreco?amostra=eq." + this.getId()));
        this.amostrasGrupoPacote = Arrays.asList(dao.listObject(AmostraGrupoPacote[].class, "view_amostragrupopacote?amostra=eq." + this.getId()));
    }

    /**
     * Joins with ' | ' the names of group packages, then price packages, that are not linked to
     * the given additive. Entries with no additive are included, and a null additive yields an
     * empty string.
     */
    public String getAnaliseTipoDaodosOriginal(Pedido_aditivo aditivo)
    {
        String saida = "";
        if (aditivo != null)
        {
            for (AmostraGrupoPacote ag : this.amostrasGrupoPacote)
            {
                if (ag.getAditivo() != null && ag.getAditivo() == aditivo.getId())
                    continue;
                saida += saida.equals("") ? "" : " | ";
                saida += ag.getView_grupopacote_nome();
            }
            for (AmostraPacotePreco ap : this.amostrasPacotePreco)
            {
                if (ap.getAditivo() != null && ap.getAditivo() == aditivo.getId())
                    continue;
                saida += saida.equals("") ? "" : " | ";
                saida += ap.getView_pacotepreco_nome();
            }
        }
        return saida;
    }

    /**
     * Mirror of the previous method: it keeps only entries linked to the given additive, groups
     * before prices, and returns an empty string for a null additive.
     */
    public String getAnaliseTipoDaodosAditivo(Pedido_aditivo aditivo)
    {
        String saida = "";
        if (aditivo != null)
        {
            for (AmostraGrupoPacote ag : this.amostrasGrupoPacote)
            {
                if (ag.getAditivo() != null && ag.getAditivo() == aditivo.getId())
                {

                    saida += saida.equals("") ? "" : " | ";
                    saida += ag.getView_grupopacote_nome();
                }
            }
            for (AmostraPacotePreco ap : this.amostrasPacotePreco)
            {
                if (ap.getAditivo() != null && ap.getAditivo() == aditivo.getId())
                {
                    saida += saida.equals("") ? "" : " | ";
                    saida += ap.getView_pacotepreco_nome();
                }
            }
        }
        return saida;
    }

    /**
     * Sums valor over group and price entries linked to the additive; a null additive or no match
     * gives 0. A group worth 10 and a price worth 5.5 on the additive give 15.5.
     */
    public double getAnaliseTipoDaodosAditivoValor(Pedido_aditivo aditivo)
    {
        double valor = 0;
        if (aditivo != null)
        {
            for (AmostraGrupoPacote ag : this.amostrasGrupoPacote)
            {
                if (ag.getAditivo() != null && ag.getAditivo() == aditivo.getId())
                {
                    valor += ag.getValor();
                }
            }
            for (AmostraPacotePreco ap : this.amostrasPacotePreco)
            {
                if (ap.getAditivo() != null && ap.getAditivo() == aditivo.getId())
                {
                    valor += ap.getValor();
                }
            }
        }
        return valor;
    }

    /**
     * Requires carregaLogPendenciasAprovacao first; returns true only when that call found no
     * pending field.
     */
    @JsonIgnore
    public boolean isAprovavel()
    {
        return this.log_pendencias_aprovacao.equals("");
    }

    /**
     * Builds descricao, then ' - ' plus the depth and talhao names when they are non-empty, so A1
     * with depth 0-20 and an empty talhao gives A1 - 0-20. A null descricao starts from an empty
     * string.
     */
    @JsonIgnore
    public String label()
    {
        String tmp = this.descricao != null ? this.descricao : "";
        tmp += this.view_profundidade_nome != null && !this.view_profundidade_nome.equals("") ? " - " + this.view_profundidade_nome : "";
        tmp += this.view_talhao_nome != null && !this.view_talhao_nome.equals("") ? " - " + this.view_talhao_nome : "";
        return tmp;
    }
    @JsonIgnore
    public String getLabel()
    {
        return label();
    }

//GETTERS AND SETRS
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public int getAno()
    {
        return ano;
    }

    public void setAno(int ano)
    {
        this.ano = ano;
    }

    public Date getCancelamento()
    {
        return cancelamento;
    }

    public void setCancelamento(Date cancelamento)
    {
        this.cancelamento = cancelamento;
    }

    public Date getData()
    {
        return data;
    }

    public void setData(Date data)
    {
        this.data = data;
    }

    public Date getData_aloc_caxaitem()
    {
        return data_aloc_caxaitem;
    }

    public void setData_aloc_caxaitem(Date data_aloc_caxaitem)
    {
        this.data_aloc_caxaitem = data_aloc_caxaitem;
    }

    public Date getData_aprovacao()
    {
        return data_aprovacao;
    }

    public void setData_aprovacao(Date data_aprovacao)
    {
        this.data_aprovacao = data_aprovacao;
    }

    public boolean isDescartada()
    {
        return descartada;
    }

    public void setDescartada(boolean descartada)
    {
        this.descartada = descartada;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public String getJustificativa()
    {
        return justificativa;
    }

    public void setJustificativa(String justificativa)
    {
        this.justificativa = justificativa;
    }

    public long getNumero()
    {
        return numero;
    }

    public void setNumero(long numero)
    {
        this.numero = numero;
    }

    public Long getAmostracontrole()
    {
        return amostracontrole;
    }

    public void setAmostracontrole(Long amostracontrole)
    {
        this.amostracontrole = amostracontrole;
    }

    public Long getAnalise()
    {
        return analise;
    }

    public void setAnalise(Long analise)
    {
        this.analise = analise;
    }

    public Long getCaixaitem()
    {
        return caixaitem;
    }

    public void setCaixaitem(Long caixaitem)
    {
        this.caixaitem = caixaitem;
    }

    public Long getLaudo()
    {
        return laudo;
    }

    public void setLaudo(Long laudo)
    {
        this.laudo = laudo;
    }

    public Long getPedido()
    {
        return pedido;
    }

    public void setPedido(Long pedido)
    {
        this.pedido = pedido;
    }

    public Long getProfundidade()
    {
        return profundidade;
    }

    public void setProfundidade(Long profundidade)
    {
        this.profundidade = profundidade;
    }

    public Long getTalhao()
    {
        return talhao;
    }

    public void setTalhao(Long talhao)
    {
        this.talhao = talhao;
    }

    public float getValor()
    {
        return valor;
    }

    public void setValor(float valor)
    {
        this.valor = valor;
    }

    public Date getRecebimento()
    {
        return recebimento;
    }

    public void setRecebimento(Date recebimento)
    {
        this.recebimento = recebimento;
    }

    public String getCodlab()
    {
        return codlab;
    }

    public void setCodlab(String codlab)
    {
        this.codlab = codlab;
    }

    public boolean isCalculado()
    {
        return calculado;
    }

    public void setCalculado(boolean calculado)
    {
        this.calculado = calculado;
    }

    public long getProgresso()
    {
        return progresso;
    }

    public void setProgresso(long progresso)
    {
        this.progresso = progresso;
    }

    public String getIntegracao()
    {
        return integracao;
    }

    public void setIntegracao(String integracao)
    {
        this.integracao = integracao;
    }

    public Long getLocale()
    {
        return locale;
    }

    public void setLocale(Long locale)
    {
        this.locale = locale;
    }

    public Date getData_coleta()
    {
        return data_coleta;
    }

    public void setData_coleta(Date data_coleta)
    {
        this.data_coleta = data_coleta;
    }

    public Date getDatatriggervalor()
    {
        return datatriggervalor;
    }

    public void setDatatriggervalor(Date datatriggervalor)
    {
        this.datatriggervalor = datatriggervalor;
    }

    public String getView_pedido_numero_ano()
    {
        return view_pedido_numero_ano;
    }

    public void setView_pedido_numero_ano(String view_pedido_numero_ano)
    {
        this.view_pedido_numero_ano = view_pedido_numero_ano;
    }

    public long getView_cliente()
    {
        return view_cliente;
    }

    public void setView_cliente(long view_cliente)
    {
        this.view_cliente = view_cliente;
    }

    public String getView_cliente_nome()
    {
        return view_cliente_nome;
    }

    public void setView_cliente_nome(String view_cliente_nome)
    {
        this.view_cliente_nome = view_cliente_nome;
    }

    public long getView_cultura()
    {
        return view_cultura;
    }

    public void setView_cultura(long view_cultura)
    {
        this.view_cultura = view_cultura;
    }

    public String getView_cultura_nome()
    {
        return view_cultura_nome;
    }

    public void setView_cultura_nome(String view_cultura_nome)
    {
        this.view_cultura_nome = view_cultura_nome;
    }

    public long getView_fazenda()
    {
        return view_fazenda;
    }

    public void setView_fazenda(long view_fazenda)
    {
        this.view_fazenda = view_fazenda;
    }

    public String getView_fazenda_nome()
    {
        return view_fazenda_nome;
    }

    public void setView_fazenda_nome(String view_fazenda_nome)
    {
        this.view_fazenda_nome = view_fazenda_nome;
    }

    public String getView_talhao_nome()
    {
        return view_talhao_nome;
    }

    public void setView_talhao_nome(String view_talhao_nome)
    {
        this.view_talhao_nome = view_talhao_nome;
    }

    public String getView_profundidade_nome()
    {
        return view_profundidade_nome;
    }

    public void setView_profundidade_nome(String view_profundidade_nome)
    {
        this.view_profundidade_nome = view_profundidade_nome;
    }

    public String getView_laudo_numero_ano()
    {
        return view_laudo_numero_ano;
    }

    public void setView_laudo_numero_ano(String view_laudo_numero_ano)
    {
        this.view_laudo_numero_ano = view_laudo_numero_ano;
    }

    public String getView_locale_nome()
    {
        return view_locale_nome;
    }

    public void setView_locale_nome(String view_locale_nome)
    {
        this.view_locale_nome = view_locale_nome;
    }

    public boolean isEditado()
    {
        return editado;
    }

    public void setEditado(boolean editado)
    {
        this.editado = editado;
    }

    public String getView_tipo_analise()
    {
        return view_tipo_analise;
    }

    public void setView_tipo_analise(String view_tipo_analise)
    {
        this.view_tipo_analise = view_tipo_analise;
    }

    public List<CampoLancamentoAnaliseParametro> getCamposLancamentoAnaliseParametro()
    {
        return camposLancamentoAnaliseParametro;
    }

    public void setCamposLancamentoAnaliseParametro(List<CampoLancamentoAnaliseParametro> camposLancamentoAnaliseParametro)
    {
        this.camposLancamentoAnaliseParametro = camposLancamentoAnaliseParametro;
    }

    public Date getData_add_relcao()
    {
        return data_add_relcao;
    }

    public void setData_add_relcao(Date data_add_relcao)
    {
        this.data_add_relcao = data_add_relcao;
    }

    /**
     * Returns the field itself, so callers that change the list change what every calculation
     * method here works on.
     */
    public List<CampoSupervisao> getCamposSupervisao()
    {
        return camposSupervisao;
    }

    /**
     * The replacement list is what later calculation calls iterate; a null list makes those loops
     * throw NullPointerException.
     */
    public void setCamposSupervisao(List<CampoSupervisao> camposSupervisao)
    {
        this.camposSupervisao = camposSupervisao;
    }

    public String getView_analise_nome()
    {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome)
    {
        this.view_analise_nome = view_analise_nome;
    }

    public Date getView_pedido_previsao()
    {
        return view_pedido_previsao;
    }

    public void setView_pedido_previsao(Date view_pedido_previsao)
    {
        this.view_pedido_previsao = view_pedido_previsao;
    }

    public Date getView_pedido_liberadolab()
    {
        return view_pedido_liberadolab;
    }

    public void setView_pedido_liberadolab(Date view_pedido_liberadolab)
    {
        this.view_pedido_liberadolab = view_pedido_liberadolab;
    }

    public Pedido getPedido_obj()
    {
        return pedido_obj;
    }

    public void setPedido_obj(Pedido pedido_obj)
    {
        this.pedido_obj = pedido_obj;
    }

    public String getLog_pendencias_aprovacao()
    {
        return log_pendencias_aprovacao;
    }

    /**
     * A null here makes isAprovavel throw, and an empty string marks the sample as approvable.
     */
    public void setLog_pendencias_aprovacao(String log_pendencias_aprovacao)
    {
        this.log_pendencias_aprovacao = log_pendencias_aprovacao;
    }

    public List<AmostraPacotePreco> getAmostrasPacotePreco()
    {
        return amostrasPacotePreco;
    }

    /**
     * The getAnaliseTipoDaodos methods read this list as given.
     */
    public void setAmostrasPacotePreco(List<AmostraPacotePreco> amostrasPacotePreco)
    {
        this.amostrasPacotePreco = amostrasPacotePreco;
    }

    public List<AmostraGrupoPacote> getAmostrasGrupoPacote()
    {
        return amostrasGrupoPacote;
    }

    /**
     * The getAnaliseTipoDaodos methods iterate this list, groups before prices.
     */
    public void setAmostrasGrupoPacote(List<AmostraGrupoPacote> amostrasGrupoPacote)
    {
        this.amostrasGrupoPacote = amostrasGrupoPacote;
    }

    public String getView_fazenda_proprietario()
    {
        return view_fazenda_proprietario;
    }

    public void setView_fazenda_proprietario(String view_fazenda_proprietario)
    {
        this.view_fazenda_proprietario = view_fazenda_proprietario;
    }

    public float getValor_aditivo()
    {
        return valor_aditivo;
    }

    public void setValor_aditivo(float valor_aditivo)
    {
        this.valor_aditivo = valor_aditivo;
    }

    public boolean isVerificacao_erro()
    {
        return verificacao_erro;
    }

    /**
     * verificarResultados sets this from the last verifier's outcome.
     */
    public void setVerificacao_erro(boolean verificacao_erro)
    {
        this.verificacao_erro = verificacao_erro;
    }

    public String getVerificacao_log()
    {
        return verificacao_log;
    }

    public void setVerificacao_log(String verificacao_log)
    {
        this.verificacao_log = verificacao_log;
    }

    public String getView_amostracontrole_nome()
    {
        return view_amostracontrole_nome;
    }

    public void setView_amostracontrole_nome(String view_amostracontrole_nome)
    {
        this.view_amostracontrole_nome = view_amostracontrole_nome;
    }

    public Date getView_pedido_entrada()
    {
        return view_pedido_entrada;
    }

    public void setView_pedido_entrada(Date view_pedido_entrada)
    {
        this.view_pedido_entrada = view_pedido_entrada;
    }

}
