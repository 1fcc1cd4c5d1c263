/*
 * Jackson-mapped link row: nullable Long references named rotinaitem and amostra, an int order and
 * two primitive long view_ fields. Unknown JSON properties are ignored on read, and writing needs
 * a FilterProvider that supplies insert_update_filter, or Jackson fails.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class RotinaItemAmostra implements Serializable {

    private long id;
    private Long rotinaitem;
    private Long amostra;
    /**
     * Primitive int, so an order missing from the JSON reads as 0.
     */
    private int ordem;
    /**
     * Unlike the Long references, these view_ fields can't be null; absent values become 0.
     */
    private long view_amostra_numero;
    private long view_amostracontrole;

    /**
     * Identity is the id alone; a failed cast or a null argument returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            RotinaItemAmostra tmp = (RotinaItemAmostra) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getRotinaitem() {
        return rotinaitem;
    }

    public void setRotinaitem(Long rotinaitem) {
        this.rotinaitem = rotinaitem;
    }

    public Long getAmostra() {
        return amostra;
    }

    public void setAmostra(Long amostra) {
        this.amostra = amostra;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public long getView_amostra_numero() {
        return view_amostra_numero;
    }

    public void setView_amostra_numero(long view_amostra_numero) {
        this.view_amostra_numero = view_amostra_numero;
    }

    public long getView_amostracontrole() {
        return view_amostracontrole;
    }

    public void setView_amostracontrole(long view_amostracontrole) {
        this.view_amostracontrole = view_amostracontrole;
    }

}
