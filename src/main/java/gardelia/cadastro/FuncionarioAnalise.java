/*
 * Pairs a funcionario id with an analise id under its own record id, serialized through the
 * "insert_update_filter" filter. Equality compares only the record id, so two objects with the
 * same pair but different ids are not equal.
 */
package gardelia.cadastro;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class FuncionarioAnalise implements Serializable {
    
    private long id;
    /**
     * Primitive longs, so unset references serialize as 0 rather than null.
     */
    private long analise;
    private long funcionario;

    @Override
    public boolean equals(Object o) {
        try {
            FuncionarioAnalise tmp = (FuncionarioAnalise) o;
            // A null argument or another type throws inside the try, and equals returns false.
            return (tmp.getId() == this.getId());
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

    public long getAnalise() {
        return analise;
    }

    public void setAnalise(long analise) {
        this.analise = analise;
    }

    public long getFuncionario() {
        return funcionario;
    }

    public void setFuncionario(long funcionario) {
        this.funcionario = funcionario;
    }

}
