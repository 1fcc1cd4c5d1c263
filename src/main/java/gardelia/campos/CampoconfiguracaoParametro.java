/*
 * Holds one named parameter of a field configuration, identified by id, whose valor string packs a
 * list of options separated by semicolons; getValorOpcoes and setValorOpcoes convert between that
 * string and a list.
 */
package gardelia.campos;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jackson serializes this class through the filter registered under this id, so the ObjectMapper
 * needs a filter provider with that id.
 */
@JsonFilter("insert_update_filter")
public class CampoconfiguracaoParametro implements Serializable {

    private long id;
    private String nome;
    private String valor; //opcoes separadas por ';' ex: Opcao1;Opcao2;Opcao3
    private Long campoconfiguracao;

    @Override
    public boolean equals(Object o) {
        try{
            CampoconfiguracaoParametro tmp = (CampoconfiguracaoParametro) o;
            // A null argument or another class throws inside the try and yields false.
            return tmp.getId() == this.getId();
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Example: "A;;B" gives [A, "", B], and "A;B;;" gives [A, B] because split drops trailing
     * empty parts; the list is fixed-size.
     */
    @JsonIgnore
    public List<String> getValorOpcoes(){
        if (valor != null)
            return Arrays.asList(valor.split(";"));
        else
            return new ArrayList<>();
    }
    @JsonIgnore
    public void setValorOpcoes(List<String> opcoes){
        valor = "";
        for (String opcao : opcoes) {
            // A separator is added only once valor is non-empty, so [X, Y] becomes "X;Y", while an
            // empty list leaves "" rather than null.
            valor += valor.equals("") ? "" : ";";
            valor += opcao;
        }
    }

    @Override
    public String toString() {
        return nome;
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

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }
}
