/*
 * Holds one flat record made of analysis, control sample and method ids, the routine item's
 * analyst and approval date, a launched value and the sample's number-year label. The class only
 * stores and returns these values, and toString joins analyst, date and value into one display
 * line.
 */
package gardelia.qualidade;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson applies the property filter registered under the id insert_update_filter when it writes
 * this class, and that filter decides which fields go out.
 */
@JsonFilter("insert_update_filter")
public class CartaControleData implements Serializable {

    private Long analise_id;
    private Long amostracontrole_id;
    private Long metodo_id;
    private String rotinaitem_analista;
    private Date rotinaitem_dataaprovacao;
    /**
     * This is a primitive double, so a record built without a value reads as 0.0, not null.
     */
    private double campolancamento_valor;
    private String amostra_numero_ano;

    @Override
    public String toString() {
        // The date prints in Date.toString form, and a null analyst or date prints as the word
        // null.
        return "Analista: " + rotinaitem_analista + " | Data: " + rotinaitem_dataaprovacao + " | Valor: " + campolancamento_valor;
    }

    public Long getAnalise_id() {
        return analise_id;
    }

    public void setAnalise_id(Long analise_id) {
        this.analise_id = analise_id;
    }

    public Long getAmostracontrole_id() {
        return amostracontrole_id;
    }

    public void setAmostracontrole_id(Long amostracontrole_id) {
        this.amostracontrole_id = amostracontrole_id;
    }

    public Long getMetodo_id() {
        return metodo_id;
    }

    public void setMetodo_id(Long metodo_id) {
        this.metodo_id = metodo_id;
    }

    public String getRotinaitem_analista() {
        return rotinaitem_analista;
    }

    public void setRotinaitem_analista(String rotinaitem_analista) {
        this.rotinaitem_analista = rotinaitem_analista;
    }

    public Date getRotinaitem_dataaprovacao() {
        return rotinaitem_dataaprovacao;
    }

    public void setRotinaitem_dataaprovacao(Date rotinaitem_dataaprovacao) {
        this.rotinaitem_dataaprovacao = rotinaitem_dataaprovacao;
    }

    public double getCampolancamento_valor() {
        return campolancamento_valor;
    }

    public void setCampolancamento_valor(double campolancamento_valor) {
        this.campolancamento_valor = campolancamento_valor;
    }

    public String getAmostra_numero_ano() {
        return amostra_numero_ano;
    }

    public void setAmostra_numero_ano(String amostra_numero_ano) {
        this.amostra_numero_ano = amostra_numero_ano;
    }

}
