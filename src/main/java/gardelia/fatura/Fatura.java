/*
 * Jackson-mapped record: a numero/ano pair, two dates, six float amounts and a note. toString
 * renders the pair for display; the amounts are stored as set, and none is computed from the
 * others. Writes pass through insert_update_filter, and unknown properties are skipped on read.
 */
package gardelia.fatura;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Fatura implements Serializable {

    private long id;
    private long numero;
    private int ano;
    /**
     * Both Dates are held by reference; mutating an instance passed to a setter also changes this
     * record.
     */
    private Date data;
    private Date datapagamento;
    /**
     * Amounts are binary floats, so 0.1f is held as about 0.10000000149; each is set
     * independently, and no total is kept in step with its parts.
     */
    private float valorbruto;
    private float frete;
    private float desconto;
    private float valorliquido;
    private float saldodevedor;
    private float valorpago;
    private String observacao;

    /**
     * Only ids are compared; null or another type is caught and returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Fatura tmp = (Fatura) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // With numero 15 and ano 9 this returns "15/9"; a numero of 0 or below returns "?"
        // whatever ano holds.
        return this.getNumero() > 0 ? this.getNumero() + "/" + this.getAno() : "?";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNumero() {
        return numero;
    }

    public void setNumero(long numero) {
        this.numero = numero;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getDatapagamento() {
        return datapagamento;
    }

    public void setDatapagamento(Date datapagamento) {
        this.datapagamento = datapagamento;
    }

    public float getValorbruto() {
        return valorbruto;
    }

    public void setValorbruto(float valorbruto) {
        this.valorbruto = valorbruto;
    }

    public float getFrete() {
        return frete;
    }

    public void setFrete(float frete) {
        this.frete = frete;
    }

    public float getDesconto() {
        return desconto;
    }

    public void setDesconto(float desconto) {
        this.desconto = desconto;
    }

    public float getValorliquido() {
        return valorliquido;
    }

    public void setValorliquido(float valorliquido) {
        this.valorliquido = valorliquido;
    }

    public float getSaldodevedor() {
        return saldodevedor;
    }

    public void setSaldodevedor(float saldodevedor) {
        this.saldodevedor = saldodevedor;
    }

    public float getValorpago() {
        return valorpago;
    }

    public void setValorpago(float valorpago) {
        this.valorpago = valorpago;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

}
