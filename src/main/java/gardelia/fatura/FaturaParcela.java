/*
 * Holds one installment: due and payment dates, number, amount and paid amount, plus the Long
 * references fatura, bancoconta and boletoconfig. It also keeps a boletoid and a group of view_
 * values that the class only stores and returns. equals matches on id alone, and toString labels
 * the installment by the view_fatura_numero_ano text and the number. situacaoBoleto derives a
 * status text from whether boletoid holds anything.
 */
package gardelia.fatura;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Written through the same insert_update_filter as the other fatura types, so the mapper must know
 * that filter id.
 */
@JsonFilter(value = "insert_update_filter")
public class FaturaParcela implements Serializable {

    private long id;
    private Date datapagamento;
    private Date datavencimento;
    private int numeroparcela;
    /**
     * valor and valor_pgt are separate floats; nothing in this class relates them or fills one
     * from the other.
     */
    private float valor;
    private Long fatura;
    private int boleto;
    private Long bancoconta;
    private Long boletoconfig;
    /**
     * Only emptiness matters inside this class: null or an empty string means no boleto, and
     * anything else counts as generated.
     */
    private String boletoid;
    private float valor_pgt;
    private String view_fatura_numero_ano;
    private String view_boletoconfig_descricao;
    private String view_boletoconfig_api;
    private String view_boletoconfig_apitoken;
    private String view_boletoconfig_apitoken2;
    private String view_boletoconfig_banco;
    private long view_boletoconfig_seqatual;
    private String view_boletoconfig_digito;

    /**
     * Matches on id only. A null argument throws on getId and a different class throws on the
     * cast, and both end in false. Unsaved rows with id 0 all compare equal.
     */
    @Override
    public boolean equals(Object o) {
        try {
            FaturaParcela tmp = (FaturaParcela) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    /**
     * Joins the two values with a dash: numero_ano 15 and numeroparcela 3 give "15 - 3", and an
     * unset numero_ano prints as "null - 3".
     */
    @Override
    public String toString() {
        return view_fatura_numero_ano + " - " + numeroparcela;
    }

    /**
     * The null check must come first, since calling equals on a null boletoid would throw. A
     * whitespace-only id is not empty and so reads as Gerado.
     */
    public String situacaoBoleto() {
        return (boletoid == null || boletoid.equals("")) ? "Não solicitado." : "Gerado.";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDatapagamento() {
        return datapagamento;
    }

    public void setDatapagamento(Date datapagamento) {
        this.datapagamento = datapagamento;
    }

    public Date getDatavencimento() {
        return datavencimento;
    }

    public void setDatavencimento(Date datavencimento) {
        this.datavencimento = datavencimento;
    }

    public int getNumeroparcela() {
        return numeroparcela;
    }

    public void setNumeroparcela(int numeroparcela) {
        this.numeroparcela = numeroparcela;
    }

    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public Long getFatura() {
        return fatura;
    }

    public void setFatura(Long fatura) {
        this.fatura = fatura;
    }

    public int getBoleto() {
        return boleto;
    }

    public void setBoleto(int boleto) {
        this.boleto = boleto;
    }

    public Long getBancoconta() {
        return bancoconta;
    }

    public void setBancoconta(Long bancoconta) {
        this.bancoconta = bancoconta;
    }

    public Long getBoletoconfig() {
        return boletoconfig;
    }

    public void setBoletoconfig(Long boletoconfig) {
        this.boletoconfig = boletoconfig;
    }

    public String getBoletoid() {
        return boletoid;
    }

    public void setBoletoid(String boletoid) {
        this.boletoid = boletoid;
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

    public String getView_boletoconfig_apitoken2() {
        return view_boletoconfig_apitoken2;
    }

    public void setView_boletoconfig_apitoken2(String view_boletoconfig_apitoken2) {
        this.view_boletoconfig_apitoken2 = view_boletoconfig_apitoken2;
    }

    /**
     * As a primitive float, this returns 0 until it is set.
     */
    public float getValor_pgt() {
        return valor_pgt;
    }

    public void setValor_pgt(float valor_pgt) {
        this.valor_pgt = valor_pgt;
    }

}
