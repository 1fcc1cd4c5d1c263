/*
 * Links a field configuration id to a solution id, with equality on both ids. A static helper
 * reads the links of one configuration through DAO_LAB.
 */
package gardelia.campos;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ao configurar um campo associar uma solucao
 */
@JsonFilter("insert_update_filter")
public class Campoconfiguracao_solucao implements Serializable{

    private long campoconfiguracao_id;
    private long solucao_id;

    @Override
    public boolean equals(Object o) {
        try{
            Campoconfiguracao_solucao tmp = (Campoconfiguracao_solucao) o;
            // A null argument or one of another class ends in the catch and gives false.
            return tmp.campoconfiguracao_id == this.campoconfiguracao_id && tmp.solucao_id == this.solucao_id;
        } catch (Exception e){
            return false;
        }
    }

    // Metodos auxiliares
    public static List<Campoconfiguracao_solucao> getCampos_equipamentos(Campoconfiguracao campo, DAO_LAB dao) throws Exception {
        // With campo id 5 the query becomes "campoconfiguracao_solucao?campoconfiguracao_id=eq.5".
        // DAO exceptions propagate, and the returned list is fixed-size.
        List<Campoconfiguracao_solucao> tmps = Arrays.asList( dao.listObject( Campoconfiguracao_solucao[].class, "campoconfiguracao_solucao?campoconfiguracao_id=eq."+campo.getId()));
        if ( tmps != null )
            return tmps;
        else
            return new ArrayList<>();
    }


    public long getCampoconfiguracao_id() {
        return campoconfiguracao_id;
    }

    public void setCampoconfiguracao_id(long campoconfiguracao_id) {
        this.campoconfiguracao_id = campoconfiguracao_id;
    }

    public long getSolucao_id() {
        return solucao_id;
    }

    public void setSolucao_id(long solucao_id) {
        this.solucao_id = solucao_id;
    }
}
