/*
 * Holds one summary row read from view_pedido_resumo, keyed by pedido_id, and attaches such
 * summaries to Pedido objects in bulk. loadResumos4Pedidos builds a single or-filter over all the
 * given ids and fetches the matching rows through the DAO in one request. It then pairs each
 * Pedido with its row by id.
 */
package gardelia.analise;

import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Pedido_resumo implements Serializable{
    
    /**
     * Key used both by equals and by the matching step in loadResumos4Pedidos; the other fields
     * are only stored as read.
     */
    private long pedido_id;
    private long quantidade_amostras;
    private String amostras;
    private String amostras_intervalo;
    
    @Override
    public boolean equals(Object o) {
        // A null argument or one of another type throws inside the try (NullPointerException or
        // ClassCastException) and yields false; two instances with the same pedido_id are equal
        // whatever their other fields hold.
        try{
            Pedido_resumo tmp = (Pedido_resumo) o;
            return (tmp.getPedido_id()==this.getPedido_id());
        }catch(Exception e){
            return false;
        }
    }
    
    
    /**
     * Popula a lista de pedidos com o resumo.
     * 
     * @param pedidos
     * @param dao
     * @throws java.lang.Exception 
     */
   public static void loadResumos4Pedidos(List<Pedido> pedidos, DAO_LAB dao) throws Exception{
       // Ids are joined with commas, e.g. pedidos with ids 5 and 9 give
       // "pedido_id.eq.5,pedido_id.eq.9", so one query covers the whole list.
       String wherePedidos = "";
       for(Pedido pedido : pedidos){
           if(!wherePedidos.equals("")){
               wherePedidos+=",";
           }
           wherePedidos+="pedido_id.eq."+pedido.getId();
       }
       
       if(pedidos==null || pedidos.isEmpty()){
            return;
        }
       
       String query = "view_pedido_resumo?or=("+wherePedidos+")";
       
       List<Pedido_resumo> resumos = Arrays.asList(dao.listObjectLight(Pedido_resumo[].class, query));
       
       for(Pedido pedido : pedidos){
           for(Pedido_resumo resumo : resumos){
               // Only the first summary with the same id is set; a Pedido with no matching row is
               // left untouched.
               if(pedido.getId()==resumo.pedido_id){
                   pedido.setResumo(resumo);
                   break;
               }
           }
       }
   }
    
    public long getPedido_id() {
        return pedido_id;
    }

    public void setPedido_id(long pedido_id) {
        this.pedido_id = pedido_id;
    }

    public long getQuantidade_amostras() {
        return quantidade_amostras;
    }

    public void setQuantidade_amostras(long quantidade_amostras) {
        this.quantidade_amostras = quantidade_amostras;
    }

    public String getAmostras() {
        return amostras;
    }

    public void setAmostras(String amostras) {
        this.amostras = amostras;
    }

    public String getAmostras_intervalo() {
        return amostras_intervalo;
    }

    public void setAmostras_intervalo(String amostras_intervalo) {
        this.amostras_intervalo = amostras_intervalo;
    }
    
    
}
