/*
 * Keeps a named record with an active flag, plus two in-memory price lists: one per price package
 * and one per package group. Both lists are excluded from JSON. carregaConvenioPrecos and
 * carregaConvenioPrecosGrupo query the DAO's views for rows matching this id. They then build
 * lists aligned with the packages or groups passed in, and add a placeholder wherever no row
 * exists. getConvenioPreco and getConvenioPrecoGrupo search only those loaded lists, so they
 * return null until the matching load has run.
 */
package gardelia.cadastro;

import gardelia.analise.ConvenioPreco;
import gardelia.analise.ConvenioPrecoGrupo;
import gardelia.analise.GrupoPacote;
import gardelia.analise.PacotePreco;
import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Convenio implements Serializable {
    private long id;
    private String nome;
    private boolean ativo;
    
    /**
     * Not serialized; nothing in this class sets it, so it stays false until a caller calls
     * setEditado.
     */
    @JsonIgnore
    private boolean editado = false;
    @JsonIgnore
    private List<ConvenioPreco> convenioPrecos = new ArrayList<>();
    @JsonIgnore
    private List<ConvenioPrecoGrupo> convenioPrecosGrupo = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        try {
            Convenio tmp = (Convenio)o;
            return (tmp.id == this.id);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return getNome();
    }
    
    public void carregaConvenioPrecos(DAO_LAB dao, List<PacotePreco> pacotes) throws Exception {
        // Clearing first makes a reload replace the list instead of appending to it.
        convenioPrecos.clear();
        // Query string selects rows whose convenio equals this id, ordered by package name.
        List<ConvenioPreco> cps = Arrays.asList(
            dao.listObject(ConvenioPreco[].class, "view_conveniopreco?convenio=eq." + this.getId() + "&order=view_pacotepreco_nome"));
        // Counts only the packages that have no stored price, so each placeholder gets a distinct
        // negative id.
        int indice = 0;
        // The result follows the order of pacotes, with exactly one entry per element, so a
        // package listed twice yields two entries.
        for (PacotePreco pp: pacotes) {
            ConvenioPreco x = null;
            for (ConvenioPreco cp: cps) {
                // The first matching row wins. A row whose pacotepreco is null throws
                // NullPointerException at longValue, and the exception propagates to the caller.
                if (pp.getId() == cp.getPacotepreco().longValue()) {
                    x = cp;
                    break;
                }
            }
            if (x == null) { indice++;
                x = new ConvenioPreco();
                // Example: for convenio id 5, the first missing package gets -6 and the second
                // gets -7.
                x.setId(-1L * (this.getId() + indice));
                x.setConvenio(this.getId());
                x.setPacotepreco(pp.getId());
                // A value of -1 marks that the package has no price stored for this record.
                x.setValor(-1F);
                // Copies the package description so the placeholder displays like a fetched row.
                x.setView_pacotepreco_nome(pp.getDescricao());
            }
            this.convenioPrecos.add(x);
        }        
    }
    
    /**
     * Same steps as carregaConvenioPrecos, applied to package groups and the group-price view.
     */
    public void carregaConvenioPrecosGrupo(DAO_LAB dao, List<GrupoPacote> grupos) throws Exception {
        convenioPrecosGrupo.clear();
        List<ConvenioPrecoGrupo> cpgs = Arrays.asList(
            dao.listObject(ConvenioPrecoGrupo[].class, "view_convenioprecogrupo?convenio=eq." + this.getId() + "&order=view_grupopacote_nome"));
        int indice = 0;
        for (GrupoPacote gp: grupos) {
            ConvenioPrecoGrupo x = null;
            for (ConvenioPrecoGrupo cp: cpgs) {
                if (gp.getId() == cp.getGrupopacote().longValue()) {
                    x = cp;
                    break;
                }
            }
            // indice restarts at 0 here, so group placeholders reuse the same negative ids as
            // package placeholders: -6, -7 and so on for id 5.
            if (x == null) { indice++;
                x = new ConvenioPrecoGrupo();
                x.setId(-1L * (this.getId() + indice));
                x.setConvenio(this.getId());
                x.setGrupopacote(gp.getId());
                x.setValor(-1F);
                x.setView_grupopacote_nome(gp.getDescricao());
            }
            this.convenioPrecosGrupo.add(x);
        }        
    }
    
    /**
     * Linear scan; returns null when the package is absent or the list has not been loaded.
     */
    public ConvenioPreco getConvenioPreco(PacotePreco pacote) {
        for (ConvenioPreco cp: convenioPrecos)
            if (cp.getPacotepreco().longValue() == pacote.getId()) return cp;
        return null;
    }
    /**
     * Linear scan over the group list; returns null when not found or not loaded.
     */
    public ConvenioPrecoGrupo getConvenioPrecoGrupo(GrupoPacote grupo) {
        for (ConvenioPrecoGrupo cp: convenioPrecosGrupo)
            if (cp.getGrupopacote().longValue() == grupo.getId()) return cp;
        return null;
    }    
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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

    public List<ConvenioPreco> getConvenioPrecos() {
        return convenioPrecos;
    }

    public void setConvenioPrecos(List<ConvenioPreco> convenioPrecos) {
        this.convenioPrecos = convenioPrecos;
    }

    public List<ConvenioPrecoGrupo> getConvenioPrecosGrupo() {
        return convenioPrecosGrupo;
    }

    public void setConvenioPrecosGrupo(List<ConvenioPrecoGrupo> convenioPrecosGrupo) {
        this.convenioPrecosGrupo = convenioPrecosGrupo;
    }
   
}
