/*
 * Represents one integration model record that Jackson serializes under the insert_update_filter
 * filter, and fetches its field rows through the DAO. Identity rests on the numeric id alone, and
 * the name is its text form.
 */
package gardelia.analise.integracoes;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class IntegracaoModelo implements Serializable {

    private long id;
    private Long integracao;
    private String nome;
    private Long analise;
    private String token;

    @Override
    public boolean equals(Object o) {
        // A null or non-model argument throws inside the try, as a NullPointerException or a
        // ClassCastException, and yields false.
        try {
            IntegracaoModelo tmp = (IntegracaoModelo) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.getNome();
    }

    /**
     * Asks the DAO for view_integracaomodelocampo rows whose modelo equals this id, sorted by
     * view_integracaocampo_ordem and then by view_integracaocampo_subordem, and wraps the returned
     * array in a fixed-size list; DAO exceptions propagate to the caller.
     */
    public List<IntegracaoModeloCampo> getCampos(DAO_LAB dao) throws Exception {

        List<IntegracaoModeloCampo> modelos_campos = Arrays.asList(dao.listObject(IntegracaoModeloCampo[].class, "view_integracaomodelocampo?modelo=eq." + this.id + "&order=view_integracaocampo_ordem,view_integracaocampo_subordem"));

        return modelos_campos;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getIntegracao() {
        return this.integracao;
    }

    public void setIntegracao(Long integracao) {
        this.integracao = integracao;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getAnalise() {
        return this.analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
