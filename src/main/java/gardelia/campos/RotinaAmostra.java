/*
 * Represents one sample within a routine, identified by amostra_id and positioned by ordem. It may
 * reference a control sample with a display name that never reaches JSON. getComparador orders
 * entries by position for sorting.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Comparator;

@JsonFilter("insert_update_filter")
public class RotinaAmostra implements Serializable {

    private long amostra_id;
    private int ordem;
    private Long amostracontrole;

    private String numero;
    private String ano;
    /**
     * Ignoring the field also hides its getter and setter from Jackson, so this name is neither
     * written nor read.
     */
    @JsonIgnore
    private String view_amostracontrole_nome;
    @Override
    public boolean equals(Object o) {
        try{
            RotinaAmostra tmp = (RotinaAmostra) o;
            // Only amostra_id is compared, and a null or other type falls into the catch and
            // returns false.
            return tmp.amostra_id == this.amostra_id;
        } catch (Exception e){
            return false;
        }
    }
    /**
     * The same amostra_id gives 0 whatever the ordem. Otherwise the smaller ordem sorts first, so
     * ordem 1 against ordem 3 returns -1.
     */
    public static Comparator<RotinaAmostra> getComparador() {
        return (parametro1, parametro2) -> {
            if (parametro1.equals(parametro2))
                return 0;
            else if (parametro1.ordem < parametro2.ordem)
                return -1;
            // Reached when ordem is greater or equal, so two different samples that both have
            // ordem 2 compare as 1.
            return 1;
        };
    }


    public long getAmostra_id() {
        return amostra_id;
    }

    public void setAmostra_id(long amostra_id) {
        this.amostra_id = amostra_id;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public Long getAmostracontrole() {
        return amostracontrole;
    }

    public void setAmostracontrole(Long amostracontrole) {
        this.amostracontrole = amostracontrole;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getView_amostracontrole_nome() {
        return view_amostracontrole_nome;
    }

    public void setView_amostracontrole_nome(String view_amostracontrole_nome) {
        this.view_amostracontrole_nome = view_amostracontrole_nome;
    }
}
