/*
 * Fatura holds one invoice record with amount, due date, payment date, installment count and send
 * timestamps, and is serialized through the shared Jackson filter. Unlike most of its sibling
 * beans, it has no static loader. Equality depends on the id alone, and toString shows the
 * description.
 */
package gardelia.dataceres;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Fatura implements Serializable {
    
    /**
     * Public static texts that other code can compare against; being static, neither constant is
     * serialized with an instance.
     */
    public static final String TIPO_FATURA = "Fatura";
    public static final String TIPO_LINK = "Link";

    private String id;
    private String numero;
    private String descricao;
    /**
     * A primitive, so it reads 0.0 when never set, just as parcelas reads 0.
     */
    private double valor;
    private Date vencimento;
    private Date datadopagamento;
    private int parcelas;
    private String laboratorio;
    private Date enviado;
    private Date enviadoaocliente;
    private Date atualizadoem;
    private Date criadoem;
      
    /**
     * Both verification methods return null without checking any field.
     */
    public String verificaInsert() throws Exception {
        return null;
    }    
    
    public String verificaUpdate() throws Exception {
        return null;
    }    
    
    /**
     * Compares ids only. A null or non-Fatura argument, or a null id on it, is caught and gives
     * false, and a null id on this object gives false as well.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Fatura tmp = (Fatura) o;
            return tmp.getId().equals(this.getId());
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Returns descricao directly, null when unset.
     */
    @Override
    public String toString() {
        return this.getDescricao();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLaboratorio() {
        return laboratorio;
    }

    public void setLaboratorio(String laboratorio) {
        this.laboratorio = laboratorio;
    }
    
    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public Date getVencimento() {
        return vencimento;
    }

    public void setVencimento(Date vencimento) {
        this.vencimento = vencimento;
    }

    public Date getDatadopagamento() {
        return datadopagamento;
    }

    public void setDatadopagamento(Date datadopagamento) {
        this.datadopagamento = datadopagamento;
    }

    public int getParcelas() {
        return parcelas;
    }

    public void setParcelas(int parcelas) {
        this.parcelas = parcelas;
    }

    public Date getEnviado() {
        return enviado;
    }

    public void setEnviado(Date enviado) {
        this.enviado = enviado;
    }

    public Date getEnviadoaocliente() {
        return enviadoaocliente;
    }

    public void setEnviadoaocliente(Date enviadoaocliente) {
        this.enviadoaocliente = enviadoaocliente;
    }

    public Date getAtualizadoem() {
        return atualizadoem;
    }

    public void setAtualizadoem(Date atualizadoem) {
        this.atualizadoem = atualizadoem;
    }

    public Date getCriadoem() {
        return criadoem;
    }

    public void setCriadoem(Date criadoem) {
        this.criadoem = criadoem;
    }

    
}
