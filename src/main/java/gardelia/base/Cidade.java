/*
 * Models a city row read from the view_cidade endpoint, with its country and state names included,
 * and offers two static lookups through the DAO that return the first match or null. Equality uses
 * the id alone, and two helpers join name, state and country into display strings.
 */
package gardelia.base;

import gardelia.dao.DAO_CERES;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Cidade implements Serializable {

    private long id;
    private String codigo;
    private String nome;
    private String estado;
    private String pais;

    /**
     * Filled from view_cidade alongside the base columns; both display helpers read them directly,
     * so a null one appears as the word null.
     */
    private String view_pais_nome;
    private String view_estado_nome;
    private long view_estado_id;

    @JsonIgnore
    public static Cidade get(long id, DAO_CERES dao) throws Exception {
        List<Cidade> cidades = Arrays.asList(dao.listObject(Cidade[].class, "view_cidade?id=eq." + id));

        if (cidades != null && !cidades.isEmpty()) {
            return cidades.get(0);
        }
        return null;
    }

    @JsonIgnore
    public static Cidade get(String nome, String uf, DAO_CERES dao) throws Exception {
        List<Cidade> cidades = Arrays.asList(dao.listObject(Cidade[].class, "view_cidade?nome=eq." + nome + "&estado=eq." + uf));

        if (cidades != null && !cidades.isEmpty()) {
            return cidades.get(0);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        try {
            Cidade tmp = (Cidade) o;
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
     * Orders country, state and city with commas: pais A, estado B and nome C give "A, B, C".
     */
    public String cidadeSelecionada() {
        return view_pais_nome + ", " + view_estado_nome + ", " + this.nome;
    }

    /**
     * Reverses the order and uses dashes, so the same city gives "C - B - A".
     */
    public String label() {
        return this.nome + " - " + view_estado_nome + " - " + view_pais_nome;

    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEstado() {
        return this.estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getPais() {
        return this.pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getView_pais_nome() {
        return this.view_pais_nome;
    }

    public void setView_pais_nome(String view_pais_nome) {
        this.view_pais_nome = view_pais_nome;
    }

    public String getView_estado_nome() {
        return this.view_estado_nome;
    }

    public void setView_estado_nome(String view_estado_nome) {
        this.view_estado_nome = view_estado_nome;
    }

    public long getView_estado_id() {
        return this.view_estado_id;
    }

    public void setView_estado_id(long view_estado_id) {
        this.view_estado_id = view_estado_id;
    }

}
