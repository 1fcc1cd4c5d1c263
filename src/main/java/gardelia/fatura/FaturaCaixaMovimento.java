/*
 * Holds one cash-register movement: its own columns, a group of view_ prefixed values that the
 * class only stores and returns, and a saldo_atual kept out of JSON. verificaInsert is meant to
 * run before an insert. It rejects a zero value or a negative credit with a message and flips a
 * positive debit to negative, so stored debits carry a minus sign. equals compares ids alone, and
 * tipoTXT turns the 0/1 tipo code into display text. The three static values are shared by every
 * instance and can be replaced at run time through their static setters.
 */
package gardelia.fatura;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson looks up the filter named insert_update_filter in the ObjectMapper's filter provider
 * when writing this object, so the mapper used must register that id or writing fails.
 * FaturaCaixaTipo and FaturaParcela use the same name.
 */
@JsonFilter(value = "insert_update_filter")
public class FaturaCaixaMovimento implements Serializable {

    /**
     * Static and not final, so the value is shared by all instances and is not part of any
     * instance's serialized state. The static setters below replace it for the whole JVM.
     */
    private static long TRANSFERENCIA_ENTRADA_ID = 90L;
    private static long TRANSFERENCIA_SAIDA_ID = 91L;
    private static String CLASSE_BOLETO = "Boleto";
    private long id;
    private Long caixa;
    private Date datahora;
    /**
     * A value other than 0 or 1 meets only the zero test in verificaInsert, and tipoTXT shows it
     * as an empty string.
     */
    private int tipo; //0 = credito | 1 = debito
    private String classe;
    /**
     * Stored as a float, so amounts are binary approximations. After verificaInsert a debit holds
     * a negative value and a credit a positive one: a debit of 50 is stored as -50.
     */
    private float valor;
    private String descricao;
    private Long parcela;
    private Long categoria;
    private String usuario;
    private boolean estornado;
    private int view_faturaparcela_numeroparcela;
    private String view_fatura_numero_ano;
    private String view_boletoconfig_descricao;
    private String view_boletoconfig_api;
    private String view_boletoconfig_apitoken;
    private String view_boletoconfig_apitoken2;
    private String view_boletoconfig_banco;
    private long view_boletoconfig_seqatual;
    private String view_boletoconfig_digito;
    private String view_cobranca_nome;
    private String view_convenio_nome;
    private String view_faturacaixacategoria_nome;
    private Date view_faturacaixa_abertura;
    private Date view_faturacaixa_fechamento;
    private String view_faturacaixa_usuarioabertura;
    private String view_faturacaixa_usuariofechamento;
    private float view_faturacaixa_saldoanterior;
    private float view_faturacaixa_saldoatual;
    private Long view_faturacaixa_caixatipo;
    private boolean view_faturacaixa_status;
    private String view_faturacaixatipo_nome;
    private String view_pedidos;
    private Long view_fatura_id;
    @JsonIgnore
    private float saldo_atual;

    /**
     * Returns null when the record may be inserted, or a message to show otherwise, and it may
     * also change valor. Call it after tipo and valor are set and before the record is written.
     * The checks run in order, so a zero credit gets the zero message rather than the negative
     * one.
     */
    public String verificaInsert() throws Exception {
        // This is an exact float comparison: only 0 or -0 fails here, and a value such as 0.001f
        // passes.
        if (getValor() == 0) {
            return "Valor não pode ser zero!";
        } else if (getTipo() == 0 && getValor() < 0) {
            return "Valor não pode negativo para Crédito!";
        } else if (getTipo() == 1 && getValor() > 0) {
            // A positive debit is negated in place rather than rejected: tipo 1 with valor 25.5
            // leaves valor at -25.5 and returns null. An already negative debit passes unchanged,
            // so calling this twice never flips the sign back.
            setValor(getValor() * -1);
        }
        return null;
    }

    /**
     * Two movements are equal when their ids match, whatever else differs. With a null or
     * non-FaturaCaixaMovimento argument, the getId call or the cast throws, and the catch turns
     * that into false. Two unsaved records that both keep the default id 0 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        try {
            FaturaCaixaMovimento tmp = (FaturaCaixaMovimento) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps tipo 0 to Credito and 1 to Debito for display; any other code yields an empty string
     * rather than an error.
     */
    public String tipoTXT() {
        switch (getTipo()) {
            case 0:
                return "Credito";
            case 1:
                return "Debito";
            default:
                return "";
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getCaixa() {
        return caixa;
    }

    public void setCaixa(Long caixa) {
        this.caixa = caixa;
    }

    public Date getDatahora() {
        return datahora;
    }

    public void setDatahora(Date datahora) {
        this.datahora = datahora;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getParcela() {
        return parcela;
    }

    public void setParcela(Long parcela) {
        this.parcela = parcela;
    }

    public Long getCategoria() {
        return categoria;
    }

    public void setCategoria(Long categoria) {
        this.categoria = categoria;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public boolean isEstornado() {
        return estornado;
    }

    public void setEstornado(boolean estornado) {
        this.estornado = estornado;
    }

    public int getView_faturaparcela_numeroparcela() {
        return view_faturaparcela_numeroparcela;
    }

    public void setView_faturaparcela_numeroparcela(int view_faturaparcela_numeroparcela) {
        this.view_faturaparcela_numeroparcela = view_faturaparcela_numeroparcela;
    }

    public String getView_fatura_numero_ano() {
        return view_fatura_numero_ano;
    }

    public void setView_fatura_numero_ano(String view_fatura_numero_ano) {
        this.view_fatura_numero_ano = view_fatura_numero_ano;
    }

    public String getView_boletoconfig_descricao() {
        return view_boletoconfig_descricao;
    }

    public void setView_boletoconfig_descricao(String view_boletoconfig_descricao) {
        this.view_boletoconfig_descricao = view_boletoconfig_descricao;
    }

    public String getView_boletoconfig_api() {
        return view_boletoconfig_api;
    }

    public void setView_boletoconfig_api(String view_boletoconfig_api) {
        this.view_boletoconfig_api = view_boletoconfig_api;
    }

    public String getView_boletoconfig_apitoken() {
        return view_boletoconfig_apitoken;
    }

    public void setView_boletoconfig_apitoken(String view_boletoconfig_apitoken) {
        this.view_boletoconfig_apitoken = view_boletoconfig_apitoken;
    }

    public String getView_boletoconfig_apitoken2() {
        return view_boletoconfig_apitoken2;
    }

    public void setView_boletoconfig_apitoken2(String view_boletoconfig_apitoken2) {
        this.view_boletoconfig_apitoken2 = view_boletoconfig_apitoken2;
    }

    public String getView_boletoconfig_banco() {
        return view_boletoconfig_banco;
    }

    public void setView_boletoconfig_banco(String view_boletoconfig_banco) {
        this.view_boletoconfig_banco = view_boletoconfig_banco;
    }

    public long getView_boletoconfig_seqatual() {
        return view_boletoconfig_seqatual;
    }

    public void setView_boletoconfig_seqatual(long view_boletoconfig_seqatual) {
        this.view_boletoconfig_seqatual = view_boletoconfig_seqatual;
    }

    public String getView_boletoconfig_digito() {
        return view_boletoconfig_digito;
    }

    public void setView_boletoconfig_digito(String view_boletoconfig_digito) {
        this.view_boletoconfig_digito = view_boletoconfig_digito;
    }

    public String getView_cobranca_nome() {
        return view_cobranca_nome;
    }

    public void setView_cobranca_nome(String view_cobranca_nome) {
        this.view_cobranca_nome = view_cobranca_nome;
    }

    public String getView_convenio_nome() {
        return view_convenio_nome;
    }

    public void setView_convenio_nome(String view_convenio_nome) {
        this.view_convenio_nome = view_convenio_nome;
    }

    public String getView_faturacaixacategoria_nome() {
        return view_faturacaixacategoria_nome;
    }

    public void setView_faturacaixacategoria_nome(String view_faturacaixacategoria_nome) {
        this.view_faturacaixacategoria_nome = view_faturacaixacategoria_nome;
    }

    /**
     * This getter is the only way to read saldo_atual from Java code, since JSON never carries it.
     */
    public float getSaldo_atual() {
        return saldo_atual;
    }

    public void setSaldo_atual(float saldo_atual) {
        this.saldo_atual = saldo_atual;
    }

    public static long getTRANSFERENCIA_ENTRADA_ID() {
        return TRANSFERENCIA_ENTRADA_ID;
    }

    /**
     * Replaces the shared value for every instance in the JVM at once, not just for this record.
     */
    public static void setTRANSFERENCIA_ENTRADA_ID(long aTRANSFERENCIA_ENTRADA_ID) {
        TRANSFERENCIA_ENTRADA_ID = aTRANSFERENCIA_ENTRADA_ID;
    }

    public static long getTRANSFERENCIA_SAIDA_ID() {
        return TRANSFERENCIA_SAIDA_ID;
    }

    public static void setTRANSFERENCIA_SAIDA_ID(long aTRANSFERENCIA_SAIDA_ID) {
        TRANSFERENCIA_SAIDA_ID = aTRANSFERENCIA_SAIDA_ID;
    }

    public static String getCLASSE_BOLETO() {
        return CLASSE_BOLETO;
    }

    public static void setCLASSE_BOLETO(String aCLASSE_BOLETO) {
        CLASSE_BOLETO = aCLASSE_BOLETO;
    }

    public Date getView_faturacaixa_abertura() {
        return view_faturacaixa_abertura;
    }

    public void setView_faturacaixa_abertura(Date view_faturacaixa_abertura) {
        this.view_faturacaixa_abertura = view_faturacaixa_abertura;
    }

    public Date getView_faturacaixa_fechamento() {
        return view_faturacaixa_fechamento;
    }

    public void setView_faturacaixa_fechamento(Date view_faturacaixa_fechamento) {
        this.view_faturacaixa_fechamento = view_faturacaixa_fechamento;
    }

    public String getView_faturacaixa_usuarioabertura() {
        return view_faturacaixa_usuarioabertura;
    }

    public void setView_faturacaixa_usuarioabertura(String view_faturacaixa_usuarioabertura) {
        this.view_faturacaixa_usuarioabertura = view_faturacaixa_usuarioabertura;
    }

    public String getView_faturacaixa_usuariofechamento() {
        return view_faturacaixa_usuariofechamento;
    }

    public void setView_faturacaixa_usuariofechamento(String view_faturacaixa_usuariofechamento) {
        this.view_faturacaixa_usuariofechamento = view_faturacaixa_usuariofechamento;
    }

    public float getView_faturacaixa_saldoanterior() {
        return view_faturacaixa_saldoanterior;
    }

    public void setView_faturacaixa_saldoanterior(float view_faturacaixa_saldoanterior) {
        this.view_faturacaixa_saldoanterior = view_faturacaixa_saldoanterior;
    }

    public float getView_faturacaixa_saldoatual() {
        return view_faturacaixa_saldoatual;
    }

    public void setView_faturacaixa_saldoatual(float view_faturacaixa_saldoatual) {
        this.view_faturacaixa_saldoatual = view_faturacaixa_saldoatual;
    }

    public Long getView_faturacaixa_caixatipo() {
        return view_faturacaixa_caixatipo;
    }

    public void setView_faturacaixa_caixatipo(Long view_faturacaixa_caixatipo) {
        this.view_faturacaixa_caixatipo = view_faturacaixa_caixatipo;
    }

    public boolean isView_faturacaixa_status() {
        return view_faturacaixa_status;
    }

    public void setView_faturacaixa_status(boolean view_faturacaixa_status) {
        this.view_faturacaixa_status = view_faturacaixa_status;
    }

    public String getView_faturacaixatipo_nome() {
        return view_faturacaixatipo_nome;
    }

    public void setView_faturacaixatipo_nome(String view_faturacaixatipo_nome) {
        this.view_faturacaixatipo_nome = view_faturacaixatipo_nome;
    }

    public String getView_pedidos() {
        return view_pedidos;
    }

    public void setView_pedidos(String view_pedidos) {
        this.view_pedidos = view_pedidos;
    }

    public Long getView_fatura_id() {
        return view_fatura_id;
    }

    /**
     * Like the other view_ values, this is only stored and returned here; verificaInsert and
     * equals ignore it.
     */
    public void setView_fatura_id(Long view_fatura_id) {
        this.view_fatura_id = view_fatura_id;
    }

}
