/*
 * Holds one value recorded against a sample: a duplicate index, a boolean result, a date, and
 * nullable links to other rows kept as Long ids. The view_ fields carry values from other tables,
 * such as the order id, the field configuration id, the entered value text, a routine number and
 * an analyst, so the object can be shown without further lookups. Jackson writes it through the
 * filter named insert_update_filter, and the provider the caller registers for that id decides
 * which properties go out.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson needs a FilterProvider that supplies this filter id whenever an instance is written.
 */
@JsonFilter("insert_update_filter")
public class AmostraLancamento implements Serializable {

    private long id;
    private int duplicata;
    private Long amostra, campolancamento, rotinaitem;
    private boolean resultado;
    private Date data;

    private long view_pedido_id, view_campoconfiguracao_id;
    private String view_campolancamento_valor, view_rotina_numero_ano, view_analista;

    /**
     * Identity is the primitive id alone, so two unsaved instances that both still have id 0
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument or one of another type throws inside the try, and the catch turns that
        // into false.
        try {
            AmostraLancamento tmp = (AmostraLancamento) o;
            return tmp.getId() == getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // Shows the entered value text, so the result is null until that view field has been
        // filled.
        return getView_campolancamento_valor();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDuplicata() {
        return duplicata;
    }

    public void setDuplicata(int duplicata) {
        this.duplicata = duplicata;
    }

    public Long getAmostra() {
        return amostra;
    }

    public void setAmostra(Long amostra) {
        this.amostra = amostra;
    }

    public Long getCampolancamento() {
        return campolancamento;
    }

    public void setCampolancamento(Long campolancamento) {
        this.campolancamento = campolancamento;
    }

    public Long getRotinaitem() {
        return rotinaitem;
    }

    public void setRotinaitem(Long rotinaitem) {
        this.rotinaitem = rotinaitem;
    }

    public boolean isResultado() {
        return resultado;
    }

    public void setResultado(boolean resultado) {
        this.resultado = resultado;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public long getView_pedido_id() {
        return view_pedido_id;
    }

    public void setView_pedido_id(long view_pedido_id) {
        this.view_pedido_id = view_pedido_id;
    }

    public long getView_campoconfiguracao_id() {
        return view_campoconfiguracao_id;
    }

    public void setView_campoconfiguracao_id(long view_campoconfiguracao_id) {
        this.view_campoconfiguracao_id = view_campoconfiguracao_id;
    }

    public String getView_campolancamento_valor() {
        return view_campolancamento_valor;
    }

    /**
     * By bean naming this setter defines a property called view_campolancamento_valo, while the
     * getter reports view_campolancamento_valor, so anything that binds by property name must use
     * this spelling to fill the field.
     */
    public void setView_campolancamento_valo(String view_campolancamento_valo) {
        this.view_campolancamento_valor = view_campolancamento_valo;
    }

    public String getView_rotina_numero_ano() {
        return view_rotina_numero_ano;
    }

    public void setView_rotina_numero_ano(String view_rotina_numero_ano) {
        this.view_rotina_numero_ano = view_rotina_numero_ano;
    }

    public String getView_analista() {
        return view_analista;
    }

    public void setView_analista(String view_analista) {
        this.view_analista = view_analista;
    }
}
