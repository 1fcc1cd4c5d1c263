/*
 * Jackson-mapped row holding an id and three strings, de, para and formula; writes are filtered
 * through insert_update_filter, and unknown properties are tolerated on read.
 */
package gardelia.base;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnidadeConversao_onedesk implements Serializable {

    private long id;
    private String de;
    private String para;
    /**
     * Kept as raw text; nothing in this class parses or checks the formula.
     */
    private String formula;

    /**
     * Two rows are equal when their ids match, whatever their de, para or formula; other types or
     * null give false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            UnidadeConversao_onedesk tmp = (UnidadeConversao_onedesk) o;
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

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

}
