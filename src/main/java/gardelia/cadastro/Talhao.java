/*
 * Jackson-mapped record with an id, a name, a nullable Float area and a nullable Long fazenda
 * reference.
 */
package gardelia.cadastro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Talhao implements Serializable {

    private long id;
    private String nome;
    /**
     * Float rather than float, so an absent area stays null instead of 0.
     */
    private Float area;
    /**
     * Holds an id only; no Fazenda object is linked from this class.
     */
    private Long fazenda;

    /**
     * Id-only equality; null or another type returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Talhao tmp = (Talhao) o;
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

    public Float getArea() {
        return area;
    }

    public void setArea(Float area) {
        this.area = area;
    }

    public Long getFazenda() {
        return fazenda;
    }

    public void setFazenda(Long fazenda) {
        this.fazenda = fazenda;
    }

}
