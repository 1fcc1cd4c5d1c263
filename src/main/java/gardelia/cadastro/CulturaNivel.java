/*
 * Defines a range level with minimo and maximo kept as strings, linked by id to a cultura, an
 * analise and a campoconfiguracao; it implements NivelInterface. nivel_min_max renders the range
 * as display text. editado and the two parameter objects exist only in memory and are excluded
 * from JSON. Equality compares ids.
 */
package gardelia.cadastro;

import gardelia.analise.NivelInterface;
import gardelia.campos.AnaliseParametro;
import gardelia.campos.MetodoParametro;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class CulturaNivel implements Serializable, NivelInterface {
    private long id;
    private Long cultura;
    private Long analise;
    private Long campoconfiguracao;
    /**
     * An empty string means the bound is absent. nivel_min_max calls equals on both bounds, so a
     * null minimo throws NullPointerException there, while a null maximo is treated as a present
     * bound.
     */
    private String minimo;
    private String maximo;
    private String descricao;
    private int ordem;
    private boolean ativo;
    
    @JsonIgnore
    private boolean editado;
    @JsonIgnore
    private MetodoParametro metodoParametro;
    @JsonIgnore
    private AnaliseParametro analiseParametro;

    @Override
    public boolean equals(Object o) {
        // A null argument or another type raises inside the try, and equals returns false.
        try {
            CulturaNivel tmp = (CulturaNivel) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Examples: "2" and "5" give "2 - 5"; "2" and "" give ">2"; "" and "5" give "<5".
     */
    @Override @JsonIgnore
    public String nivel_min_max() {
        // Kept when both bounds are empty, giving "-".
        String res = "-";
        if ((!minimo.equals("")) && (!maximo.equals(""))) {
            res = minimo + " - " + maximo;
        } else
            if ((!minimo.equals("")) && (maximo.equals(""))) {
                res = ">" + minimo;
                        
        } else
            if ((minimo.equals("")) && (!maximo.equals(""))) {
                res =  "<" + maximo;
                        
        }
        return res;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getCultura() {
        return cultura;
    }

    public void setCultura(Long cultura) {
        this.cultura = cultura;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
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

    public void setAnaliseParametro(AnaliseParametro analiseParametro) {
        this.analiseParametro = analiseParametro;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public boolean isEditado() {
        return editado;
    }

    public void setEditado(boolean editado) {
        this.editado = editado;
    }
    
    
}
