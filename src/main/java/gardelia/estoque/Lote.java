/*
 * Models a batch record with manufacture and expiry dates, a serial and the id of its product;
 * equality is by id and the text form is the serial.
 */
package gardelia.estoque;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Lote implements Serializable {

    private long id;
    private Date fabricacao;
    private String serial;
    private Date validade;
    /**
     * Boxed Long, so a batch can hold null here when there is no product reference, which a
     * primitive long could not express.
     */
    private Long produto;

    @Override
    public boolean equals(Object o) {
        try {
            Lote tmp = (Lote) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the serial as is, so this gives null when no serial is set.
     */
    @Override
    public String toString() {
        return this.getSerial();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getFabricacao() {
        return fabricacao;
    }

    public void setFabricacao(Date fabricacao) {
        this.fabricacao = fabricacao;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public Date getValidade() {
        return validade;
    }

    public void setValidade(Date validade) {
        this.validade = validade;
    }

    public Long getProduto() {
        return produto;
    }

    public void setProduto(Long produto) {
        this.produto = produto;
    }
}
