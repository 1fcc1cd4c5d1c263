/*
 * Plain link object pairing nullable Long pedido and laudomodelo_onedesk references; unlike its
 * neighbours it has no Jackson annotations and is not Serializable.
 */
package gardelia.laudomodelo;

public class LaudoModelo_onedesk_pedido {

    private long id;
    private Long pedido;
    private Long laudomodelo_onedesk;

    /**
     * Equality compares ids alone; the failure for null or other types is caught and gives false.
     */
    @Override
    public boolean equals(Object o) {
        try{
            LaudoModelo_onedesk_pedido tmp = (LaudoModelo_onedesk_pedido) o;
            return tmp.getId() == this.getId();
        }catch (Exception e){
            return false;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getLaudomodelo_onedesk() {
        return laudomodelo_onedesk;
    }

    public void setLaudomodelo_onedesk(Long laudomodelo_onedesk) {
        this.laudomodelo_onedesk = laudomodelo_onedesk;
    }

    public Long getPedido() {
        return pedido;
    }

    public void setPedido(Long pedido) {
        this.pedido = pedido;
    }
}
