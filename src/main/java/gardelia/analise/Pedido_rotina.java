/*
 * Represents one link row between a pedido and a rotina, read from view_pedido_rotina, and offers
 * lookups in both directions. Each direction takes two steps. A *_SQL method first lists the link
 * rows for the given id and turns the ids on the other side into an or-filter query. The matching
 * public method then runs that query through the DAO and returns Rotina or Pedido objects. The
 * overload taking ano and numero first resolves them to a rotina id and then follows the same
 * path.
 */
package gardelia.analise;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Pedido_rotina implements Serializable{
    
    private long pedido_id;
    private long rotina_id;
    private String pedido_numero_ano;
    private String rotina_numero_ano;
    private String pedido_numero;
    private String pedido_ano;
    private String pedido_pessoa;
    
    
    /**
     * Identity is the pair of ids, so the same pedido linked to two rotinas gives two unequal
     * objects; a null or non-Pedido_rotina argument yields false through the catch.
     */
    @Override
    public boolean equals(Object o) {
        try{
            Pedido_rotina tmp = (Pedido_rotina) o;
            return (tmp.getPedido_id()==this.getPedido_id() &&
                    tmp.getRotina_id()==this.getRotina_id());
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Shows only the pedido number text, which is null when unset.
     */
    @Override
    public String toString() {
        return pedido_numero_ano;
    }
    
    
    /**
     * Retorna todas as Rotinas relacionadas com o pedido.
     * 
     * @param pedido_id
     * @param dao
     * @return
     * @throws java.lang.Exception
     */
    public static List<Rotina> getRotinas4Pedido(long pedido_id, DAO_LAB dao) throws Exception{
        
        // The DAO is called twice: once inside getRotinas4Pedido_SQL for the link rows and once
        // here for the rotinas themselves.
        String query = getRotinas4Pedido_SQL(pedido_id, dao);
        
        List<Rotina> rotinas = Arrays.asList(dao.listObjectLight(Rotina[].class, query));
        
        return rotinas;
    }
    
    public static String getRotinas4Pedido_SQL(long pedido_id, DAO_LAB dao) throws Exception{
        Pedido_rotina pedido_rotina[] = dao.listObject(Pedido_rotina[].class, "view_pedido_rotina?pedido_id=eq."+pedido_id);
        
        String where = "";
        
        // With no links, a query filtering on id 0 is returned instead of an or-list built from
        // nothing.
        if(pedido_rotina==null || pedido_rotina.length==0){
            return "view_rotina?id=eq."+0+"&order=numero,ano";
        }
        
        // Example: link rows with rotina ids 3 and 7 produce
        // "view_rotina?or=(id.eq.3,id.eq.7)&order=numero,ano".
        for (Pedido_rotina x : pedido_rotina){
            if(!where.equals("")){
                where+=",";
            }
            where+="id.eq."+x.getRotina_id();
        }
        
        return "view_rotina?or=("+where+")&order=numero,ano";

    }
    
    
    /**
     * Retorna todos os pedidos relacionados com a rotina.
     * @param rotina_id
     * @param dao
     * @return 
     */
    public static List<Pedido> getPedidos4Rotina(long rotina_id, DAO_LAB dao){
        // Any exception from either query is swallowed and an empty mutable list is returned, so
        // callers see a failure and "no pedidos" the same way; on success the list comes from
        // Arrays.asList and is fixed-size.
        try {
        String query = getPedidos4Rotina_SQL(rotina_id, dao);
        List<Pedido> pedidos = Arrays.asList(dao.listObjectLight(Pedido[].class, query));
        return pedidos;
        }catch(Exception e){
            return new ArrayList<>();
        }
    }

    /**
     * Retorna todos os pedidos relacionados com a rotina.
     * @param ano
     * @param numero
     * @param dao
     * @return 
     */
    public static List<Pedido> getPedidos4Rotina(int ano, long numero, DAO_LAB dao) throws Exception{
        List<Pedido> pedidos = new ArrayList<>();
        
        // Finds the rotina by its numero and ano; only the first match is used, and when none
        // exists an empty list is returned without a second query.
        List<Rotina> rotina = Arrays.asList(dao.listObject(Rotina[].class, "view_rotina?numero=eq."+numero+"&ano=eq."+ano));
        
        if(rotina==null || rotina.isEmpty()){
            return pedidos;
        }
        pedidos = getPedidos4Rotina(rotina.get(0).getId(), dao);
        return pedidos;
    }
    
    
    /**
     * Retorna o SQL usado para buscar todos os pedidos relacionados com a rotina.
     * @param rotina_id
     * @param dao
     * @return
     * @throws Exception 
     */
    public static String getPedidos4Rotina_SQL(long rotina_id, DAO_LAB dao) throws Exception{
        Pedido_rotina pedido_rotina[] = dao.listObject(Pedido_rotina[].class, "view_pedido_rotina?rotina_id=eq."+rotina_id);
        
        String where = "";
        
        if(pedido_rotina==null || pedido_rotina.length==0){
            return "view_pedido?id=eq."+0+"&order=numero,ano";
        }
        
        // Each link contributes its pedido_id as an id filter, e.g. pedido ids 4 and 11 give
        // "view_pedido?or=(id.eq.4,id.eq.11)&order=numero,ano".
        for (Pedido_rotina x : pedido_rotina){
            if(!where.equals("")){
                where+=",";
            }
            where+="id.eq."+x.getPedido_id();
        }
        
        return "view_pedido?or=("+where+")&order=numero,ano";
        
    }

    public long getPedido_id() {
        return pedido_id;
    }

    public void setPedido_id(long pedido_id) {
        this.pedido_id = pedido_id;
    }

    public long getRotina_id() {
        return rotina_id;
    }

    public void setRotina_id(long rotina_id) {
        this.rotina_id = rotina_id;
    }

    public String getPedido_numero_ano() {
        return pedido_numero_ano;
    }

    public void setPedido_numero_ano(String pedido_numero_ano) {
        this.pedido_numero_ano = pedido_numero_ano;
    }

    public String getRotina_numero_ano() {
        return rotina_numero_ano;
    }

    public void setRotina_numero_ano(String rotina_numero_ano) {
        this.rotina_numero_ano = rotina_numero_ano;
    }

    public String getPedido_numero() {
        return pedido_numero;
    }

    public void setPedido_numero(String pedido_numero) {
        this.pedido_numero = pedido_numero;
    }

    public String getPedido_ano() {
        return pedido_ano;
    }

    public void setPedido_ano(String pedido_ano) {
        this.pedido_ano = pedido_ano;
    }

    public String getPedido_pessoa() {
        return pedido_pessoa;
    }

    public void setPedido_pessoa(String pedido_pessoa) {
        this.pedido_pessoa = pedido_pessoa;
    }
    
}
