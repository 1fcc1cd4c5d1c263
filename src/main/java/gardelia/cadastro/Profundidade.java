/*
 * Jackson-mapped id and name pair; unknown properties are dropped on read, and writes pass through
 * insert_update_filter.
 */
package gardelia.cadastro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Profundidade implements Serializable {

    /**
     * Primitive id: 0 until assigned.
     */
    private long id;
    private String nome;

    /**
     * Equal when ids match; a null or a non-Profundidade argument returns false through the caught
     * exception.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Profundidade tmp = (Profundidade) o;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}
