/*
 * Jackson-mapped record with an id and seven text fields; writes are filtered by
 * insert_update_filter, and unknown JSON properties are ignored. Every value is kept as given,
 * with no checks or formatting.
 */
package gardelia.cadastro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Fazenda implements Serializable {

    private long id;
    private String nome;
    private String proprietario;
    private String endereco;
    private String cidade;
    /**
     * matricula and ie are strings, so leading zeros and punctuation survive a round trip.
     */
    private String matricula;
    private String ie;
    /**
     * Area is text here, while Talhao stores its area as a nullable Float; nothing converts
     * between them.
     */
    private String area;

    /**
     * Equality uses only the id, so two records with the same id but different names are equal;
     * null or another type gives false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Fazenda tmp = (Fazenda) o;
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

    public String getProprietario() {
        return proprietario;
    }

    public void setProprietario(String proprietario) {
        this.proprietario = proprietario;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

}
