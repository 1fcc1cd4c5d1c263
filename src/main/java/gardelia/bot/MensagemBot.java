/*
 * Jackson-mapped message record: an id, a primitive long protocolo, a timestamp and the text.
 * Writes go through insert_update_filter, and unknown properties are skipped on read.
 */
package gardelia.bot;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class MensagemBot implements Serializable {

    ///// ATRIBUTOS *******************************************************************************
    private long id;
    /**
     * Primitive, so a missing value reads 0; equality ignores it, so messages sharing one
     * protocolo stay distinct by id.
     */
    private long protocolo;
    /**
     * The Date is stored by reference, so changing the caller's instance after setTimestamp
     * changes this message too.
     */
    private Date timestamp;
    private String mensagem;

    ///// SOBRECARGAS *******************************************************************************
    @Override
    public boolean equals(Object o) {
        // Compares only ids; a null or a non-MensagemBot throws inside the try and returns false.
        try {
            MensagemBot tmp = (MensagemBot) o;
            return tmp.getId() == getId();
        } catch (Exception e) {
            return false;
        }
    }

    ///// MÁSCARAS *******************************************************************************
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(long protocolo) {
        this.protocolo = protocolo;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

}
