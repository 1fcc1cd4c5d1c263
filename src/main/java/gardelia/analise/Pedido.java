/*
 * Holds one order record that is read from and written to a data service through DAO_LAB. It mixes
 * stored columns, read-only view_ columns copied from related rows, and Jackson-ignored objects
 * that are filled only on request. Before a save, verificaInsert or verificaUpdate validates the
 * order, fills defaults and recomputes valor. carregaObj, loadResumo and carregaLaudoModelos query
 * endpoints with filter strings such as "view_pessoa?id=eq.<id>" to fill the ignored fields.
 * salvarLaudosPadroes writes link rows tying report models to the order. Identity rests on id
 * alone, both in equals and in hashCode.
 */
package gardelia.analise;

import gardelia.cadastro.Fazenda;
import gardelia.cadastro.Pessoa;
import gardelia.campos.AmostraLancamento;
import gardelia.dao.DAO_LAB;
import gardelia.laudomodelo.LaudoModelo_onedesk_pedido;
import gardelia.laudomodelo.Laudomodelo_onedesk;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Jackson resolves this filter id through the ObjectMapper's FilterProvider when serializing. Any
 * mapper that writes a Pedido therefore needs a filter registered under this exact name.
 */
@JsonFilter("insert_update_filter")
public class Pedido implements Serializable{

    /**
     * Primary key and the only field used by equals and hashCode. It stays 0 until a value is
     * assigned, so all unsaved orders compare equal to each other.
     */
    private long id;
    /**
     * Together with ano this forms the display label in toString. A value of 0 or less is shown as
     * "?".
     */
    private long numero;
    private int ano;
    private Date emissao;
    private Date entrada;
    
    private Date previsao;
    private Date liberadolab;
    private Date geracao;
    private Date alocacao;
    private Date cancelamento;
    private Date dtaprovacao;
    
    /**
     * Financial approval is kept apart from dtaprovacao.
     */
    private Date dtaprovacaofinanceiro;
    private Date envio;
    private Date obsdata;
    private String justificativa;
    private String observacao;
    
    /**
     * Plain flags stored with the order; no method in this class reads them.
     */
    private boolean processando;
    private boolean amostrasremotas;
    private boolean aprovadofinanceiro;
    
    private String obscliente;
    private String obsresponsavel;
    /**
     * frete and desconto must not be negative; calculaValor rejects both with a message and leaves
     * valor unchanged.
     */
    private float frete;
    private float desconto;
    /**
     * Derived field that calculaValor overwrites from valorbruto, desconto and frete, so a value
     * set directly is lost on the next verificaInsert or verificaUpdate.
     */
    private float valor;
    private float valorbruto;
    
    private String results;
    private String laudoresouce_modelos;
    
    /**
     * Nullable foreign keys held as Long. carregaObj unboxes cliente, solicitante and cobranca,
     * and salvarLaudosPadroes unboxes analise, so those must be non-null before these calls.
     */
    private Long responsavel;
    private Long analise;
    private Long cliente;
    private Long solicitante;
    private Long cobranca;
    private Long recebimentoamostra;
    private Long orcamento;
    /**
     * Optional key: carregaObj skips the farm lookup when it is null, but podeImportar requires it
     * to be non-null and non-zero.
     */
    private Long fazenda;
    private Long cultura;
    private Long frota;
    private Long mecanismofrota;
    private Long oleomarca;
    private Long oleo;
    private Long fatura;
    private Long convenio;
    private Long integracao;
    private Long solicitacao;
    
    /**
     * Log, remote id and send date kept with the order for an external integration. Nothing here
     * reads them.
     */
    private String dataceres_log;
    private String dataceres_id;
    private Date dataceres_envio;
    private boolean dataceres_aguardar_pagamento;
    
    private Date integracao_envio;
    private String integracao_log;
    private String locker;

    /**
     * view_ fields carry names and flags copied from related rows of the view this order is read
     * from. Writing them changes only this object, not the related records.
     */
    private String view_numero_ano;
    private String view_cliente_nome;
    private String view_solicitante_nome;
    private String view_cobranca_nome;
    
    private String view_cultura_nome;
    private String view_fazenda_nome;
    private String view_fazenda_proprietario;
    private String view_analise_nome;
    private boolean view_analise_cultrua;
    private boolean view_analise_fazenda;
    private boolean view_analise_profundidade;
    private boolean view_analise_talhao;
    private boolean view_analise_nematoide;
    private String view_analise_dataceres_id;
    
    private String view_recebimentoamostra_numero_ano;
    private String view_responsavel_nome;
    private String view_orcamento_numero_ano;
    private String view_fatura_numero_ano;
    private Date view_fatura_datapagamento;
    private String view_convenio_nome;
    private String view_integracao_nome; 
    private String view_integracao_token;
    /**
     * Stored as a single string; it is unrelated to the laudos_modelo list, which is loaded
     * separately.
     */
    private String view_laudos;
    private boolean view_analise_laudoporamostra;
    private float view_valor_aditivos;
    
    private float view_fatura_valorliquido;
    private float view_fatura_valorbruto;
    private float view_fatura_frete;
    private float view_fatura_desconto;
    private float view_fatura_valorpago;
    
    
    /**
     * Ignored by Jackson in both directions, so after a read it stays empty until
     * carregaLaudoModelos runs.
     */
    @JsonIgnore
    private List<Laudomodelo_onedesk> laudos_modelo = new ArrayList<>();
    
    @JsonIgnore
    private List<Pedido_tipos_analise_resumo> tipos_analise_resumo = new ArrayList<>();
    
    /**
     * Jackson-ignored, and never set by this class directly. loadResumo and carregaObj pass this
     * order to Pedido_resumo.loadResumos4Pedidos.
     */
    @JsonIgnore
    private Pedido_resumo resumo;
    
    /**
     * These four objects are null until carregaObj loads them; Jackson neither writes nor reads
     * them.
     */
    @JsonIgnore
    private Pessoa cliente_obj;
    @JsonIgnore
    private Pessoa solicitante_obj;
    @JsonIgnore
    private Pessoa cobranca_obj;
    @JsonIgnore
    private Fazenda fazenda_obj;
    
    /**
     * Jackson-ignored, so it never comes from or goes to the data service through this mapping.
     */
    @JsonIgnore
    private String status;
    
    /**
     * Fills cliente_obj, solicitante_obj, cobranca_obj and fazenda_obj, then loads the order
     * summary. It needs cliente, solicitante and cobranca to be non-null.
     */
    public void carregaObj(DAO_LAB dao) {
        try {
            // get(0) throws when no person matches. The outer catch then stops the load, so the
            // remaining objects keep their earlier values.
            List<Pessoa> clientes = Arrays.asList(dao.listObject(Pessoa[].class, "view_pessoa?id=eq." + this.getCliente()));
            this.cliente_obj = clientes.get(0);
            
            // When solicitante equals the client, the client row already fetched is reused and no
            // second query is made. verificaInsert creates this case when it defaults solicitante
            // to cliente.
            if (this.solicitante.longValue() == this.cliente.longValue()) {
                this.solicitante_obj = clientes.get(0);
            } else {
                List<Pessoa> solicitantes = Arrays.asList(dao.listObject(Pessoa[].class, "view_pessoa?id=eq." + this.getSolicitante()));
                this.solicitante_obj = solicitantes.get(0);
            }            
            
            // Same reuse for the billing party. For example, cliente 42 with cobranca 42 shares
            // one Pessoa instance in both fields.
            if (this.cobranca.longValue() == this.cliente.longValue()) {
                this.cobranca_obj = clientes.get(0);
            } else {
                List<Pessoa> cobrancas = Arrays.asList(dao.listObject(Pessoa[].class, "view_pessoa?id=eq." + this.getCobranca()));
                this.cobranca_obj = cobrancas.get(0);
            }
            
            // Farm is optional. A null key skips the query, and an empty result leaves fazenda_obj
            // as it was instead of throwing.
            List<Fazenda> fazendas = this.getFazenda() == null ? null : Arrays.asList(dao.listObject(Fazenda[].class, "view_fazenda?id=eq." + this.getFazenda()));
            if (fazendas != null && fazendas.isEmpty() == false) {
                this.fazenda_obj = fazendas.get(0);
            }     
            
            // loadResumos4Pedidos takes a list, so this order is wrapped in a one-element list.
            // This is the same pattern loadResumo uses.
            List<Pedido> pedidos = new ArrayList<>();
            pedidos.add(this);
            Pedido_resumo.loadResumos4Pedidos(pedidos, dao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns a message for the user when the order cannot be inserted, or null when it can,
     * filling defaults in place on success.
     */
    public String verificaInsert() throws Exception{
        // Analysis, client and agreement are the required keys. No defaults are applied when any
        // of them is missing.
        if(this.cliente == null || this.convenio == null || this.analise == null){
            return "Existem campos obrigatórios que não foram preenchidos!\nAnálise, Cliente ou Convênio.";
        }else{
            // The price check runs before any default is written. A negative frete or desconto
            // therefore returns early and leaves emissao, entrada, solicitante and cobranca
            // untouched.
            String calcularValor = calculaValor();
            if(calcularValor != null){
                return calcularValor;
            }
            
            // Issue and entry timestamps default to the moment of validation, unless they were
            // given.
            if(this.emissao == null){
                this.emissao = new Date();
            }
            
            if(this.entrada == null){
                this.entrada = new Date();
            }
            
            // The requester defaults to the client, and the display name is copied with it. This
            // keeps view_solicitante_nome in line with the key before the view is reread.
            if (this.solicitante == null) {
                this.solicitante = this.cliente;
                this.view_solicitante_nome = this.view_cliente_nome;
            }
            
            // Billing defaults to the client in the same way, so an order with only cliente set
            // bills and requests as that client.
            if (this.cobranca == null) {
                this.cobranca = this.cliente;
                this.view_cobranca_nome = this.view_cliente_nome;
            }
            
            return null;
        }
    }
       
    /**
     * Updates only recompute and check the price. Required keys and defaults are not checked again
     * here.
     */
    public String verificaUpdate() throws Exception{
        String calcularValor = calculaValor();
        if(calcularValor != null){
            return calcularValor;
        }
        
        return null;
    }
    
    /**
     * Returns an error message without touching valor when frete or desconto is negative.
     * Otherwise it sets valor and returns null.
     */
    private String calculaValor() throws Exception{
        if(this.frete < 0 || this.desconto < 0){
            return "Valores em Frete / Desconto não pode ser negativos!";
        }
        // For example, valorbruto 100, desconto 30 and frete 10 give 80. The values are floats, so
        // fractional amounts can carry rounding error.
        this.valor = this.valorbruto - this.desconto  + this.frete  ;
        // A discount larger than the gross plus freight is clamped rather than rejected. For
        // example, valorbruto 50, desconto 80 and frete 0 give -30, which becomes 0.
        this.valor = this.valor <= 0 ? 0 : this.valor;
        return null;
    }
    
    /**
     * A non-Pedido argument throws ClassCastException, and a null one throws on getId. Both are
     * caught and give false, so only the id is compared.
     */
    @Override
    public boolean equals(Object o){
        try{
            Pedido tmp = (Pedido) o;
            return tmp.getId() == this.getId();
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Hashes the same id that equals compares, so the two stay consistent. Changing id while the
     * order sits in a hash-based collection will hide it from lookups.
     */
    @Override
    public int hashCode(){
        return Long.hashCode(this.getId());
    }

    /**
     * Numero 15 with ano 7 gives "15/7". An unnumbered order gives "?" whatever its year.
     */
    @Override
    public String toString() {
        return this.getNumero() > 0 ? this.getNumero()+"/"+this.getAno() : "?";
    }
    
    /**
     * Builds a multi-line status text from the dates and the invoice key, each line ending in "
     * \n". It returns an empty string only if no branch matches, which cannot happen because
     * exactly one invoice line is always added.
     */
    public String situacao(){
        
        String resultado = "";
        
        // Approval and sending are shown only while the order is not cancelled. A cancelled order
        // shows only its cancellation line, plus the invoice line.
        if(this.cancelamento == null && this.liberadolab != null ){
            resultado += "Aprovado: "+ gardelia.utils.CampoData.dataToString(this.liberadolab) + " \n";
        }
        
        if(this.cancelamento != null ){
            resultado += "Cancelado: "+ gardelia.utils.CampoData.dataToString(this.cancelamento) + " \n";
        }
     
        if( this.cancelamento == null && this.envio != null ){
            resultado += "Enviado: "+ gardelia.utils.CampoData.dataToString(this.envio) + " \n";
        }
        
        // The two invoice checks are complementary, so exactly one of them adds a line.
        if(this.fatura == null ){
            resultado += "Não faturado. \n";
        }
        
        if( this.fatura != null ){
            // The payment date is appended only when the view supplied one. For example, with an
            // invoice but no payment this yields "Fatura: " followed by view_fatura_numero_ano and
            // " \n".
            resultado += "Fatura: "+ this.view_fatura_numero_ano + ((this.view_fatura_datapagamento != null ? " Data Pgt: "+ gardelia.utils.CampoData.dataToString(this.view_fatura_datapagamento) : "")) + " \n";
        }
        
        return resultado;
    }
    
    
    /**
     * The value returned by the DAO call replaces geracao on this object only. Failures propagate
     * to the caller.
     */
    public void checaGeracao(DAO_LAB dao) throws Exception{
        this.setGeracao(dao.fnc_atualiza_geracao_pedido(this.id)); //Esta função ao em vez de salvar o campo de geração ela retorna o campo.
    }
    /**
     * Same single-order wrapping as in carregaObj, but exceptions reach the caller here.
     */
    public void loadResumo(DAO_LAB dao) throws Exception{
        List<Pedido> ps = new ArrayList<>();
        ps.add(this);
        Pedido_resumo.loadResumos4Pedidos(ps, dao);
    }
    
    /**
     * Reads the link rows of this order, gathers the distinct model ids and fetches all matching
     * models in one OR query. laudos_modelo ends up as a new, non-null list either way.
     */
    public void carregaLaudoModelos(DAO_LAB dao_lab) throws Exception{
        Laudomodelo_onedesk[] tmps = null;
        LaudoModelo_onedesk_pedido[] lms_pedido = dao_lab.listObject(LaudoModelo_onedesk_pedido[].class, "laudomodelo_onedesk_pedido?pedido=eq."+this.getId());
        if(lms_pedido != null){
            String query = "";
            List<Long> tmp = new ArrayList<>();
            for(LaudoModelo_onedesk_pedido uc : lms_pedido){
                // List.contains compares with equals, so a model linked twice is requested only
                // once. For example, links to 5, 7 and 5 build
                // "laudomodelo_onedesk?or=(id.eq.5,id.eq.7)".
                if(!tmp.contains(uc.getLaudomodelo_onedesk())){
                    tmp.add(uc.getLaudomodelo_onedesk());
                    if(query != ""){
                        query += ",";
                    }
                    query +="id.eq."+uc.getLaudomodelo_onedesk();
                }
            }
            
            // The second query is skipped when there are no links, so no empty or() filter is
            // sent.
            if(tmp.size() > 0){
                query = "laudomodelo_onedesk?or=("+query+")";
                tmps = dao_lab.listObject(Laudomodelo_onedesk[].class, query);
            }
        }
        // A lookup that returned null, or an order with no links, leaves an empty list instead of
        // null.
        if( tmps != null){
            this.laudos_modelo = new ArrayList<>();
            this.laudos_modelo.addAll(Arrays.asList(tmps));
        }else{
            this.setLaudos_modelo(new ArrayList<>());
        }
    }
    
    /**
     * Links default report models to this order. It prefers the client's models for this order's
     * analysis and falls back to the analysis's own models only when the client has none for it.
     */
    public void salvarLaudosPadroes(DAO_LAB dao) throws Exception {
        // A Pessoa with only its id set is enough for carregaLaudoModelos to query the client's
        // models.
        Pessoa p = new Pessoa();
        p.setId(this.getCliente());
        p.carregaLaudoModelos(dao);
        
        List<Laudomodelo_onedesk> modelos = new ArrayList<>();
        
        for(Laudomodelo_onedesk laudo : p.getLaudos_modelo()){
            // This unboxes analise, so the order needs a non-null analysis. A model with a null
            // analysis would also throw here.
            if(laudo.getAnalise().longValue() == this.getAnalise().longValue()){
                modelos.add(laudo);
            }
        }
        
        // The fallback runs only when no client model matched. An analysis with no models leaves
        // the list empty, and then nothing is written.
        if(modelos.isEmpty()){
            Analise a = new Analise();
            a.setId(this.getAnalise());
            a.carregaLaudoModelos(dao);
            List<Laudomodelo_onedesk> ps_analise = a.getLaudos_modelo();
            if(ps_analise != null && ps_analise.isEmpty() == false){
                modelos = ps_analise;
            }
        }
        
        // Each chosen model gets one new link row with an id taken from dao.getSeq(). Links that
        // already exist are not checked here, and carregaLaudoModelos removes repeated model ids
        // when reading.
        for(Laudomodelo_onedesk laudo : modelos){
            LaudoModelo_onedesk_pedido x = new LaudoModelo_onedesk_pedido();
            x.setId(dao.getSeq());
            x.setPedido(this.getId());
            x.setLaudomodelo_onedesk(laudo.getId());
            dao.includeObject(x, "laudomodelo_onedesk_pedido");
        }
    }
   
    public boolean podeImportar(){
        // The null check comes first in each pair, so the unboxing in the != 0 comparison only
        // runs on non-null keys. Returns true only when client, farm, analysis and agreement are
        // all set and non-zero.
        return  this.cliente != null && this.cliente != 0 &&
                this.fazenda != null && this.fazenda != 0 &&
                this.analise != null && this.analise != 0 && 
                this.convenio != null && this.convenio != 0;
    }
    
    /**
     * Returns the first row of view_pedido for the id. It returns null both when no row matches
     * and when the query throws, after printing the exception.
     */
    public static Pedido carregaPedido(long pedido_id, DAO_LAB dao){
        try{
            Pedido pedido = null;
            Pedido[] x = dao.listObject(Pedido[].class, "view_pedido?id=eq."+ pedido_id);
            if(x.length > 0){
                pedido = x[0];
            }
            return pedido;            
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Arrays.asList returns a fixed-size view of the array, so callers cannot add to or remove
     * from the returned list.
     */
    public List<AmostraLancamento> getAmostrasLancamento(DAO_LAB dao) throws Exception{
        List<AmostraLancamento> amostras_lancamento = Arrays.asList(dao.listObject(AmostraLancamento[].class, "view_amostralancamento?view_pedido_id=eq."+this.getId()));
        if(amostras_lancamento != null ){
            return amostras_lancamento;
        }else{
            return new ArrayList<>();
        }
    }

    public long getId() {
        return id;
    }

    /**
     * Changing the id changes equals and hashCode as well.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getNumero() {
        return numero;
    }

    /**
     * Affects the label returned by toString.
     */
    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public Date getEmissao() {
        return emissao;
    }

    /**
     * verificaInsert fills this with the current time when it is null.
     */
    public void setEmissao(Date emissao) {
        this.emissao = emissao;
    }

    public Date getEntrada() {
        return entrada;
    }

    public void setEntrada(Date entrada) {
        this.entrada = entrada;
    }

    public Date getPrevisao() {
        return previsao;
    }

    public void setPrevisao(Date previsao) {
        this.previsao = previsao;
    }

    public Date getLiberadolab() {
        return liberadolab;
    }

    public void setLiberadolab(Date liberadolab) {
        this.liberadolab = liberadolab;
    }

    public Date getGeracao() {
        return geracao;
    }

    /**
     * checaGeracao overwrites this with the value computed by the DAO.
     */
    public void setGeracao(Date geracao) {
        this.geracao = geracao;
    }

    public Date getAlocacao() {
        return alocacao;
    }

    public void setAlocacao(Date alocacao) {
        this.alocacao = alocacao;
    }

    public Date getCancelamento() {
        return cancelamento;
    }

    /**
     * A non-null value makes situacao hide its approval and sending lines.
     */
    public void setCancelamento(Date cancelamento) {
        this.cancelamento = cancelamento;
    }

    public Date getDtaprovacao() {
        return dtaprovacao;
    }

    public void setDtaprovacao(Date dtaprovacao) {
        this.dtaprovacao = dtaprovacao;
    }

    public Date getDtaprovacaofinanceiro() {
        return dtaprovacaofinanceiro;
    }

    public void setDtaprovacaofinanceiro(Date dtaprovacaofinanceiro) {
        this.dtaprovacaofinanceiro = dtaprovacaofinanceiro;
    }

    public Date getEnvio() {
        return envio;
    }

    /**
     * Read by situacao only while cancelamento is null.
     */
    public void setEnvio(Date envio) {
        this.envio = envio;
    }

    public Date getObsdata() {
        return obsdata;
    }

    public void setObsdata(Date obsdata) {
        this.obsdata = obsdata;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public boolean isProcessando() {
        return processando;
    }

    public void setProcessando(boolean processando) {
        this.processando = processando;
    }

    public boolean isAmostrasremotas() {
        return amostrasremotas;
    }

    public void setAmostrasremotas(boolean amostrasremotas) {
        this.amostrasremotas = amostrasremotas;
    }

    public boolean isAprovadofinanceiro() {
        return aprovadofinanceiro;
    }

    public void setAprovadofinanceiro(boolean aprovadofinanceiro) {
        this.aprovadofinanceiro = aprovadofinanceiro;
    }

    public float getFrete() {
        return frete;
    }

    /**
     * Setting frete, desconto or valorbruto does not update valor; it is recalculated only by
     * verificaInsert or verificaUpdate.
     */
    public void setFrete(float frete) {
        this.frete = frete;
    }

    public float getDesconto() {
        return desconto;
    }

    public void setDesconto(float desconto) {
        this.desconto = desconto;
    }

    public String getObscliente() {
        return obscliente;
    }

    public void setObscliente(String obscliente) {
        this.obscliente = obscliente;
    }

    public String getObsresponsavel() {
        return obsresponsavel;
    }

    public void setObsresponsavel(String obsresponsavel) {
        this.obsresponsavel = obsresponsavel;
    }

    public float getValor() {
        return valor;
    }

    /**
     * Overwritten by calculaValor on the next validation.
     */
    public void setValor(float valor) {
        this.valor = valor;
    }

    public float getValorbruto() {
        return valorbruto;
    }

    public void setValorbruto(float valorbruto) {
        this.valorbruto = valorbruto;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getView_numero_ano() {
        return view_numero_ano;
    }

    public void setView_numero_ano(String view_numero_ano) {
        this.view_numero_ano = view_numero_ano;
    }

    public String getView_cliente_nome() {
        return view_cliente_nome;
    }

    /**
     * verificaInsert copies this name into the requester and billing names when those keys default
     * to the client.
     */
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

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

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

    public String getView_recebimentoamostra_numero_ano() {
        return view_recebimentoamostra_numero_ano;
    }

    public void setView_recebimentoamostra_numero_ano(String view_recebimentoamostra_numero_ano) {
        this.view_recebimentoamostra_numero_ano = view_recebimentoamostra_numero_ano;
    }

    public String getView_responsavel_nome() {
        return view_responsavel_nome;
    }

    public void setView_responsavel_nome(String view_responsavel_nome) {
        this.view_responsavel_nome = view_responsavel_nome;
    }

    public String getView_orcamento_numero_ano() {
        return view_orcamento_numero_ano;
    }

    public void setView_orcamento_numero_ano(String view_orcamento_numero_ano) {
        this.view_orcamento_numero_ano = view_orcamento_numero_ano;
    }

    public String getView_fatura_numero_ano() {
        return view_fatura_numero_ano;
    }

    /**
     * situacao prints this string beside the invoice key; it is not loaded from fatura here.
     */
    public void setView_fatura_numero_ano(String view_fatura_numero_ano) {
        this.view_fatura_numero_ano = view_fatura_numero_ano;
    }

    public Date getView_fatura_datapagamento() {
        return view_fatura_datapagamento;
    }

    public void setView_fatura_datapagamento(Date view_fatura_datapagamento) {
        this.view_fatura_datapagamento = view_fatura_datapagamento;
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

    public String getView_laudos() {
        return view_laudos;
    }

    public void setView_laudos(String view_laudos) {
        this.view_laudos = view_laudos;
    }

    public Long getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(Long responsavel) {
        this.responsavel = responsavel;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public Long getCliente() {
        return cliente;
    }

    /**
     * Setting a new client does not refresh view_cliente_nome or cliente_obj; carregaObj reloads
     * the object.
     */
    public void setCliente(Long cliente) {
        this.cliente = cliente;
    }

    public Long getCobranca() {
        return cobranca;
    }

    public void setCobranca(Long cobranca) {
        this.cobranca = cobranca;
    }

    public Long getRecebimentoamostra() {
        return recebimentoamostra;
    }

    public void setRecebimentoamostra(Long recebimentoamostra) {
        this.recebimentoamostra = recebimentoamostra;
    }

    public Long getOrcamento() {
        return orcamento;
    }

    public void setOrcamento(Long orcamento) {
        this.orcamento = orcamento;
    }

    public Long getFazenda() {
        return fazenda;
    }

    public void setFazenda(Long fazenda) {
        this.fazenda = fazenda;
    }

    public Long getCultura() {
        return cultura;
    }

    public void setCultura(Long cultura) {
        this.cultura = cultura;
    }

    public Long getFrota() {
        return frota;
    }

    public void setFrota(Long frota) {
        this.frota = frota;
    }

    public Long getMecanismofrota() {
        return mecanismofrota;
    }

    public void setMecanismofrota(Long mecanismofrota) {
        this.mecanismofrota = mecanismofrota;
    }

    public Long getOleomarca() {
        return oleomarca;
    }

    public void setOleomarca(Long oleomarca) {
        this.oleomarca = oleomarca;
    }

    public Long getOleo() {
        return oleo;
    }

    public void setOleo(Long oleo) {
        this.oleo = oleo;
    }

    public Long getFatura() {
        return fatura;
    }

    /**
     * A null value makes situacao report the order as not invoiced.
     */
    public void setFatura(Long fatura) {
        this.fatura = fatura;
    }

    public Long getConvenio() {
        return convenio;
    }

    public void setConvenio(Long convenio) {
        this.convenio = convenio;
    }

    public Long getIntegracao() {
        return integracao;
    }

    public void setIntegracao(Long integracao) {
        this.integracao = integracao;
    }

    public Long getSolicitacao() {
        return solicitacao;
    }

    public void setSolicitacao(Long solicitacao) {
        this.solicitacao = solicitacao;
    }

    public String getLaudoresouce_modelos() {
        return laudoresouce_modelos;
    }

    public void setLaudoresouce_modelos(String laudoresouce_modelos) {
        this.laudoresouce_modelos = laudoresouce_modelos;
    }

    public boolean isView_analise_profundidade() {
        return view_analise_profundidade;
    }

    public void setView_analise_profundidade(boolean view_analise_profundidade) {
        this.view_analise_profundidade = view_analise_profundidade;
    }
    
    /**
     * Returns the field itself, so changes made through it affect this order.
     */
    public List<Laudomodelo_onedesk> getLaudos_modelo() {
        return laudos_modelo;
    }

    /**
     * carregaLaudoModelos replaces whatever list is set here.
     */
    public void setLaudos_modelo(List<Laudomodelo_onedesk> laudos_modelo) {
        this.laudos_modelo = laudos_modelo;
    }

    public boolean isView_analise_laudoporamostra() {
        return view_analise_laudoporamostra;
    }

    public void setView_analise_laudoporamostra(boolean view_analise_laudoporamostra) {
        this.view_analise_laudoporamostra = view_analise_laudoporamostra;
    }

    public Pedido_resumo getResumo() {
        return resumo;
    }

    public void setResumo(Pedido_resumo resumo) {
        this.resumo = resumo;
    }

    public Long getSolicitante() {
        return solicitante;
    }

    /**
     * verificaInsert fills this from cliente when it is null, which lets carregaObj reuse the
     * client row.
     */
    public void setSolicitante(Long solicitante) {
        this.solicitante = solicitante;
    }

    public String getDataceres_id() {
        return dataceres_id;
    }

    public void setDataceres_id(String dataceres_id) {
        this.dataceres_id = dataceres_id;
    }

    public Date getDataceres_envio() {
        return dataceres_envio;
    }

    public void setDataceres_envio(Date dataceres_envio) {
        this.dataceres_envio = dataceres_envio;
    }

    public String getDataceres_log() {
        return dataceres_log;
    }

    public void setDataceres_log(String dataceres_log) {
        this.dataceres_log = dataceres_log;
    }

    /**
     * Null until carregaObj succeeds for the client lookup.
     */
    public Pessoa getCliente_obj() {
        return cliente_obj;
    }

    public void setCliente_obj(Pessoa cliente_obj) {
        this.cliente_obj = cliente_obj;
    }

    public Pessoa getSolicitante_obj() {
        return solicitante_obj;
    }

    public void setSolicitante_obj(Pessoa solicitante_obj) {
        this.solicitante_obj = solicitante_obj;
    }

    public Pessoa getCobranca_obj() {
        return cobranca_obj;
    }

    public void setCobranca_obj(Pessoa cobranca_obj) {
        this.cobranca_obj = cobranca_obj;
    }

    /**
     * Stays null when fazenda is null or no farm row matched.
     */
    public Fazenda getFazenda_obj() {
        return fazenda_obj;
    }

    public void setFazenda_obj(Fazenda fazenda_obj) {
        this.fazenda_obj = fazenda_obj;
    }

    public List<Pedido_tipos_analise_resumo> getTipos_analise_resumo() {
        return tipos_analise_resumo;
    }

    public void setTipos_analise_resumo(List<Pedido_tipos_analise_resumo> tipos_analise_resumo) {
        this.tipos_analise_resumo = tipos_analise_resumo;
    }

    public String getView_analise_dataceres_id() {
        return view_analise_dataceres_id;
    }

    public void setView_analise_dataceres_id(String view_analise_dataceres_id) {
        this.view_analise_dataceres_id = view_analise_dataceres_id;
    }

    public boolean isDataceres_aguardar_pagamento() {
        return dataceres_aguardar_pagamento;
    }

    public void setDataceres_aguardar_pagamento(boolean dataceres_aguardar_pagamento) {
        this.dataceres_aguardar_pagamento = dataceres_aguardar_pagamento;
    }

    public float getView_valor_aditivos() {
        return view_valor_aditivos;
    }

    public void setView_valor_aditivos(float view_valor_aditivos) {
        this.view_valor_aditivos = view_valor_aditivos;
    }

    public Date getIntegracao_envio() {
        return integracao_envio;
    }

    public void setIntegracao_envio(Date integracao_envio) {
        this.integracao_envio = integracao_envio;
    }

    public String getIntegracao_log() {
        return integracao_log;
    }

    public void setIntegracao_log(String integracao_log) {
        this.integracao_log = integracao_log;
    }

    /**
     * Not filled from the data service, since the field is Jackson-ignored. Its value comes only
     * from setStatus.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getView_fatura_valorliquido() {
        return view_fatura_valorliquido;
    }

    public void setView_fatura_valorliquido(float view_fatura_valorliquido) {
        this.view_fatura_valorliquido = view_fatura_valorliquido;
    }

    public float getView_fatura_valorbruto() {
        return view_fatura_valorbruto;
    }

    public void setView_fatura_valorbruto(float view_fatura_valorbruto) {
        this.view_fatura_valorbruto = view_fatura_valorbruto;
    }

    public float getView_fatura_frete() {
        return view_fatura_frete;
    }

    public void setView_fatura_frete(float view_fatura_frete) {
        this.view_fatura_frete = view_fatura_frete;
    }

    public float getView_fatura_desconto() {
        return view_fatura_desconto;
    }

    public void setView_fatura_desconto(float view_fatura_desconto) {
        this.view_fatura_desconto = view_fatura_desconto;
    }

    public float getView_fatura_valorpago() {
        return view_fatura_valorpago;
    }

    public void setView_fatura_valorpago(float view_fatura_valorpago) {
        this.view_fatura_valorpago = view_fatura_valorpago;
    }

    public String getLocker() {
        return locker;
    }

    public void setLocker(String locker) {
        this.locker = locker;
    }
    
}
