/*
 * Jackson-mapped entry of id, usuario, date, tipo, link and log text, written through
 * insert_update_filter. With no ignoreUnknown setting, an unknown JSON property fails the read
 * under Jackson's defaults.
 */
package gardelia.log;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Log implements Serializable {

    private long id;
    private String usuario;
    /**
     * The Date is shared with the caller by reference, not copied.
     */
    private Date data;
    private String tipo;
    private String link;
    /**
     * Free text; no length or content rule is applied here.
     */
    private String log;

    /**
     * Entries with equal ids are equal whatever else they hold; null or other types give false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Log tmp = (Log) o;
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

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

}
