/*
 * Links a pacotepreco id to a grupopacote id under a row id of its own. Both references are
 * nullable Long, and equals and hashCode use only the row id, so two links with the same pair but
 * different ids are unequal.
 */
package gardelia.analise;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class PacotePrecoGrupo implements Serializable
{
    private long id;
    private Long pacotepreco;
    private Long grupopacote;

    
    /**
     * A null or foreign argument ends in a caught exception and returns false.
     */
    @Override
    public boolean equals(Object obj)
    {
        try
        {
            PacotePrecoGrupo tmp = (PacotePrecoGrupo) obj;
            return(tmp.getId() == this.getId() );
        }
        catch (Exception e)
        {
            return false;
        }
    }   

    /**
     * Matches equals by hashing the row id only.
     */
    @Override
    public int hashCode()
    {
        return Long.hashCode(this.getId());
    }
    
    
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Long getPacotepreco()
    {
        return pacotepreco;
    }

    public void setPacotepreco(Long pacotepreco)
    {
        this.pacotepreco = pacotepreco;
    }

    public Long getGrupopacote()
    {
        return grupopacote;
    }

    public void setGrupopacote(Long grupopacote)
    {
        this.grupopacote = grupopacote;
    }

}
