/*
 * Holds one minimum/maximum bound pair linked by id to a grupopacote and a campoconfiguracao, and
 * formats the pair as a range string through nivel_min_max to satisfy NivelInterface. Jackson
 * serializes it under the "insert_update_filter" filter, so the mapper that writes it must have a
 * filter registered under that id. editado, metodoParametro and analiseParametro are marked
 * @JsonIgnore and so exist only in memory. Equality rests on id alone.
 */
package gardelia.analise;

import gardelia.campos.AnaliseParametro;
import gardelia.campos.MetodoParametro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class GrupoPacoteNivel implements Serializable, NivelInterface {

    private long id;
    private Long grupopacote;
    private Long campoconfiguracao;
    /**
     * Bounds are kept as text and an empty string marks a missing bound; nivel_min_max calls
     * equals on both, so neither may be null when it runs.
     */
    private String minimo;
    private String maximo;

    //TRANSIENT
    @JsonIgnore
    private boolean editado;
    @JsonIgnore
    private MetodoParametro metodoParametro;
    @JsonIgnore
    private AnaliseParametro analiseParametro;
    
    public GrupoPacoteNivel() {

    }

    public void setAnaliseParametro(AnaliseParametro analiseParametro) {
        this.analiseParametro = analiseParametro;
    }
    
    /**
     * A non-GrupoPacoteNivel argument fails the cast and a null one fails on getId(); both
     * exceptions are swallowed, so the method returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            GrupoPacoteNivel t = (GrupoPacoteNivel) o;
            return t.getId() == getId();
        } catch (Exception e) {
        }
        return false;
    }

    @JsonIgnore
    @Override
    public String nivel_min_max() {
        String res = "-";
        // With minimo "2" and maximo "5" the result is "2 - 5"; only minimo "2" gives ">2"; only
        // maximo "5" gives "<5"; both empty leaves "-".
        if (!minimo.equals("") && !maximo.equals("")) {
            res = minimo + " - " + maximo;
        } else if (!minimo.equals("") && maximo.equals("")) {
            res = ">" + minimo;
        } else if (minimo.equals("") && !maximo.equals("")) {
            res = "<" + maximo;
        }
        return res;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getGrupopacote() {
        return grupopacote;
    }

    public void setGrupopacote(Long grupopacote) {
        this.grupopacote = grupopacote;
    }

    @Override
    public Long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(Long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    @Override
    public String getMinimo() {
        return minimo;
    }

    public void setMinimo(String minimo) {
        this.minimo = minimo;
    }

    @Override
    public String getMaximo() {
        return maximo;
    }

    public void setMaximo(String maximo) {
        this.maximo = maximo;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }

    public MetodoParametro getMetodoParametro() {
        return metodoParametro;
    }

    public void setMetodoParametro(MetodoParametro metodoParametro) {
        this.metodoParametro = metodoParametro;
    }

    public AnaliseParametro getAnaliseParametro() {
        return analiseParametro;
    }

}
