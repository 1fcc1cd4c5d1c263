/*
 * Links an analise id to a laudomodelo_onedesk id under its own id, with equality and hashing on
 * that id alone.
 */
package gardelia.laudomodelo;

public class LaudoModelo_onedesk_analise {

    private long id;
    private Long analise;
    private Long laudomodelo_onedesk;

    @Override
    public boolean equals(Object o) {
        try{
            LaudoModelo_onedesk_analise tmp = (LaudoModelo_onedesk_analise) o;
            // The primitive id defaults to 0, so two links not yet given an id compare equal
            // whatever their analise and laudomodelo_onedesk values.
            return tmp.getId() == this.getId();
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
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

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }
}
