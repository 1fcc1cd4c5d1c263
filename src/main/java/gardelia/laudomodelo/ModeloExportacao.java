/*
 * Keeps an export model whose field list is packed into the single parametros string, with Jackson
 * told to ignore the campos view. setCampos packs a list of LaudoModelo_campo into parametros, and
 * getCampos unpacks it into new objects. Editing a campo returned by getCampos therefore changes
 * nothing until the list goes back through setCampos, and both update methods follow that read,
 * change and write-back cycle. Entries are split by § and their seven fields by ¬, in the order
 * label, tipo, grupo, valor, valor_label, conversao, decimais.
 */
package gardelia.laudomodelo;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Jackson needs a filter registered under this id to serialize the class.
 */
@JsonFilter("insert_update_filter")
public class ModeloExportacao implements Serializable {

    private long id;
    private Long analise;
    private boolean ativo;
    private String descricao;
    /**
     * Packed field list written by setCampos and read by getCampos; null or empty means no fields.
     */
    private String parametros;

    /**
     * Returns the message to show when descricao is null or empty, and null when the record may be
     * inserted, so callers treat a null result as passing.
     */
    public String verificaInsert() throws Exception {

        if (descricao == null || descricao.equals("")) {
            return "Existem campos obrigatórios que não foram preenchidos!\n"
                    + "Descrição.";
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on id alone. A non-ModeloExportacao argument fails the cast, a null one
        // fails on getId, and both reach the catch and give false.
        try {
            ModeloExportacao tmp = (ModeloExportacao) o;
            return (tmp.getId() == this.getId());
        } catch (Exception e) {
            return false;
        }
    }

    @JsonIgnore
    public void setCampos(List<LaudoModelo_campo> campos) {
        String s = "¬";
        String tmp = "";
        for (LaudoModelo_campo campo : campos) {
            // The passed objects are cleaned in place before joining, so a separator typed inside
            // a value cannot split the entry.
            campo.setLabel(valida(campo.getLabel()));
            campo.setGrupo(valida(campo.getGrupo()));
            campo.setValor(valida(campo.getValor()));
            campo.setValor_label(valida(campo.getValor_label()));
            campo.setConversao(valida(campo.getConversao()));
            campo.setDecimais(valida(campo.getDecimais()));
            // The § goes only between entries, so parametros has no leading or trailing separator,
            // and an empty list leaves it as the empty string.
            if (!tmp.equals("")) {
                tmp += "§";
            }
            tmp += campo.getLabel()
                    + s + campo.getTipo()
                    + s + campo.getGrupo()
                    + s + campo.getValor()
                    + s + campo.getValor_label()
                    + s + campo.getConversao()
                    + s + campo.getDecimais();
        }
        parametros = tmp;
    }

    /**
     * Strips both separator characters; null passes through unchanged.
     */
    private static String valida(String validar) {
        if (validar == null) {
            return null;
        }
        return validar.replace("¬", "")
                .replace("§", "");
    }

    @JsonIgnore
    public void updateCampoValorEmParametro(LaudoModelo_campo campo) {
        // Every entry whose label matches is updated, not only the first, and the whole list is
        // repacked.
        List<LaudoModelo_campo> campos = getCampos();
        for (LaudoModelo_campo c : campos) {
            if (c.getLabel().equals(campo.getLabel())) {
                c.setValor(campo.getValor());
                c.setValor_label(campo.getValor_label());
                c.setConversao(campo.getConversao());
                c.setDecimais(campo.getDecimais());
            }
        }
        setCampos(campos);
    }

    @JsonIgnore
    public void updateValorLabel(LaudoModelo_campo campo, String label) {
        // Renames only the first entry whose label matches, and also renames the caller's campo so
        // it matches the stored one.
        List<LaudoModelo_campo> campos = getCampos();
        for (LaudoModelo_campo c : campos) {
            if (c.getLabel().equals(campo.getLabel())) {
                c.setLabel(label);
                campo.setLabel(label);
                break;
            }
        }
        setCampos(campos);
    }

    @JsonIgnore
    public List<LaudoModelo_campo> getCampos() {
        // Returns an empty list when parametros is null or empty.
        List<LaudoModelo_campo> campos = new ArrayList();
        if (parametros != null && !parametros.isEmpty()) {
            String linhas[] = parametros.split("§");
            for (String linha : linhas) {
                // The -1 limit keeps trailing empty fields, so A¬Numerico¬G¬1,5¬¬¬ still yields
                // seven parts with the last three empty, keeping x[6] in range.
                String x[] = linha.split("¬", -1);
                LaudoModelo_campo campo = new LaudoModelo_campo();
                campo.setLabel(x[0]);
                campo.setTipo(x[1]);
                campo.setGrupo(x[2]);
                campo.setValor(x[3]);
                campo.setValor_label(x[4]);
                campo.setConversao(x[5]);
                campo.setDecimais(x[6]);
                campos.add(campo);
            }
        }
        return campos;
    }

    @Override
    public String toString() {
        // Gives descricao, which may be null.
        return this.getDescricao();
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the analise
     */
    public Long getAnalise() {
        return analise;
    }

    /**
     * @param analise the analise to set
     */
    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    /**
     * @return the ativo
     */
    public boolean isAtivo() {
        return ativo;
    }

    /**
     * @param ativo the ativo to set
     */
    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the parametros
     */
    public String getParametros() {
        return parametros;
    }

    /**
     * @param parametros the parametros to set
     */
    public void setParametros(String parametros) {
        this.parametros = parametros;
    }

}
