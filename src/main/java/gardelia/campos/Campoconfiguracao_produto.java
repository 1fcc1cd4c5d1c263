/*
 * Links a field configuration id to a product id, with equality on the pair. A static helper
 * fetches every link of one configuration through DAO_LAB.
 */
package gardelia.campos;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ao configurar um campo associar um produto
 */
@JsonFilter("insert_update_filter")
public class Campoconfiguracao_produto implements Serializable{

    private long campoconfiguracao_id;
    private long produto_id;

    @Override
    public boolean equals(Object o) {
        try{
            Campoconfiguracao_produto tmp = (Campoconfiguracao_produto) o;
            // Equality uses the pair of ids, and any cast or null failure returns false.
            return tmp.campoconfiguracao_id == this.campoconfiguracao_id && tmp.produto_id == this.produto_id;
        } catch (Exception e){
            return false;
        }
    }

    // Metodos auxiliares
    public static List<Campoconfiguracao_produto> getCampos_produtos(Campoconfiguracao campo, DAO_LAB dao) throws Exception {
        // The filter is built from campo's id, so id 12 queries
        // "campoconfiguracao_produto?campoconfiguracao_id=eq.12". DAO exceptions reach the caller,
        // and the list wraps the array with a fixed size.
        List<Campoconfiguracao_produto> tmps = Arrays.asList( dao.listObject( Campoconfiguracao_produto[].class, "campoconfiguracao_produto?campoconfiguracao_id=eq."+campo.getId()));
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

    public long getProduto_id() {
        return produto_id;
    }

    public void setProduto_id(long produto_id) {
        this.produto_id = produto_id;
    }
}
