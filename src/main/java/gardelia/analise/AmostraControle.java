/*
 * Jackson-mapped record of an id, a description and a nullable Long analise reference; unknown
 * JSON properties are skipped on read, and writes go through the named insert_update_filter.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class AmostraControle implements Serializable {

    /**
     * Primitive, so it reads 0 until set, and two unsaved records compare equal.
     */
    private long id;
    private String descricao;
    private Long analise;

    /**
     * Matches on id only; a null or another type throws inside the try and yields false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            AmostraControle tmp = (AmostraControle) o;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

}
