/*
 * Links a field configuration id to an equipment id, one record per pair. Equality needs both ids
 * to match, and a static helper loads every link for one configuration through DAO_LAB.
 */
package gardelia.campos;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ao configurar um campo associar um equipamento
 */
@JsonFilter("insert_update_filter")
public class Campoconfiguracao_equipamento implements Serializable{

    private long campoconfiguracao_id;
    private long equipamento_id;

    @Override
    public boolean equals(Object o) {
        try{
            Campoconfiguracao_equipamento tmp = (Campoconfiguracao_equipamento) o;
            // Both ids must match, and a null or foreign object is caught and reported as false.
            return tmp.campoconfiguracao_id == this.campoconfiguracao_id && tmp.equipamento_id == this.equipamento_id;
        } catch (Exception e){
            return false;
        }
    }

    // Metodos auxiliares
    public static List<Campoconfiguracao_equipamento> getCampos_equipamentos(Campoconfiguracao campo, DAO_LAB dao) throws Exception {
        // For campo id 7 the query is "campoconfiguracao_equipamento?campoconfiguracao_id=eq.7".
        // Exceptions from the DAO propagate to the caller. The returned list is fixed-size because
        // it comes from Arrays.asList.
        List<Campoconfiguracao_equipamento> tmps = Arrays.asList( dao.listObject( Campoconfiguracao_equipamento[].class, "campoconfiguracao_equipamento?campoconfiguracao_id=eq."+campo.getId()));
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

    public long getEquipamento_id() {
        return equipamento_id;
    }

    public void setEquipamento_id(long equipamento_id) {
        this.equipamento_id = equipamento_id;
    }
}
