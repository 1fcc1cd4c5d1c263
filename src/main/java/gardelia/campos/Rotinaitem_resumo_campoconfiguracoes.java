/*
 * Records how many entries (total) a routine item has for one field configuration. Equality uses
 * the rotinaitem and campoconfiguracao pair and ignores total.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

/**
 * Esta classe guarda um resumo de contagem de campos de um determinado rotinaitem
 */
@JsonFilter("insert_update_filter")
public class Rotinaitem_resumo_campoconfiguracoes implements Serializable {

    private long rotinaitem;
    private long campoconfiguracao;
    private long total;

    @Override
    public boolean equals(Object o) {
        try{
            Rotinaitem_resumo_campoconfiguracoes tmp = (Rotinaitem_resumo_campoconfiguracoes) o;
            // The pair of ids decides equality, and a null or foreign object yields false.
            return tmp.rotinaitem == this.rotinaitem && tmp.campoconfiguracao == this.campoconfiguracao;
        } catch (Exception e){
            return false;
        }
    }

    @Override
    public String toString() {
        // Example: campoconfiguracao 12 with total 3 prints "12 = 3".
        return campoconfiguracao+" = "+total;
    }

    public long getRotinaitem() {
        return rotinaitem;
    }

    public void setRotinaitem(long rotinaitem) {
        this.rotinaitem = rotinaitem;
    }

    public long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
