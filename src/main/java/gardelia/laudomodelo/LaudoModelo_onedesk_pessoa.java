/*
 * Links a pessoa id to a laudomodelo_onedesk id under its own id; equals and hashCode use only
 * that id.
 */
package gardelia.laudomodelo;

public class LaudoModelo_onedesk_pessoa {

    private long id;
    /**
     * Boxed, so pessoa and laudomodelo_onedesk may be null, unlike id; neither takes part in
     * equality, and two links with the same id are equal even if their targets differ.
     */
    private Long pessoa;
    private Long laudomodelo_onedesk;

    @Override
    public boolean equals(Object o) {
        try{
            LaudoModelo_onedesk_pessoa tmp = (LaudoModelo_onedesk_pessoa) o;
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

    public Long getPessoa() {
        return pessoa;
    }

    public void setPessoa(Long pessoa) {
        this.pessoa = pessoa;
    }
}
