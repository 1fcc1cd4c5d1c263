/*
 * Holds one chart configuration row: size, colours, legends, font sizes and scale as plain values,
 * plus a list of field definitions packed into the parametro string. The list uses the same
 * encoding as the report template class, with records joined by § and seven ¬-separated values
 * each. getCampos decodes it into fresh objects, which must be passed back to setCampos before
 * changes are kept. Unlike the template, there is no dynamic list and no renumbering, and nothing
 * here writes to the database.
 */
package gardelia.laudomodelo;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Laudomodelo_onedesk_grafico implements Serializable {

    public static final String FERTIGRAMA_NIVEL_CULTURA = "Fertigrama com níveis por cultura da amostra";
    public static final String FERTIGRAMA_NIVEL_CULTURA_UNICA = "Fertigrama com níveis por cultura selecionada";
    /**
     * Choice list built from the two constants above, with the per-sample culture mode first.
     */
    public static final String[] OPCOES = new String[]{FERTIGRAMA_NIVEL_CULTURA, FERTIGRAMA_NIVEL_CULTURA_UNICA};

    private long id;
    private Long cultura;
    private String tipo;
    private String configuracao;
    private String parametro;
    private Long analise;
    private String nome;
    
    
    private String tipo_grafico;
    private int largura;
    private int altura;
    private int cor_inferior;
    private int cor_ideal;
    private int cor_superior;
    private String legenda_inferior;
    private String legenda_ideal;
    private String legenda_superior;
    private boolean exibir_legenda;
    private int fonte_rotulo;
    private int folte_legenda;
    private int escala;
    private int cor_coluna;

    
    private String view_cultura_nome;
    private String view_analise_nome;

    /**
     * Identity is the id alone. A non-instance fails the cast and a null argument throws on getId;
     * both are caught and give false.
     */
    public boolean equals(Object o) {
        try {
            Laudomodelo_onedesk_grafico tmp = (Laudomodelo_onedesk_grafico) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Encodes the fields in the order label, tipo, grupo, valor, valor_label, conversao, decimais,
     * matching getCampos, and stores the result through setParametro. The cleaned values are also
     * written into the caller's objects, and an empty list stores an empty string.
     */
    @JsonIgnore
    public void setCampos(List<LaudoModelo_campo> campos) {
        String s = "¬";
        String tmp = "";
        for (LaudoModelo_campo campo : campos) {
            campo.setLabel(valida(campo.getLabel()));
            campo.setGrupo(valida(campo.getGrupo()));
            campo.setValor(valida(campo.getValor()));
            campo.setValor_label(valida(campo.getValor_label()));
            campo.setConversao(valida(campo.getConversao()));
            campo.setDecimais(valida(campo.getDecimais()));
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
        this.setParametro(tmp);
    }

    /**
     * Removes both separator characters so that a value can't break records or fields apart on
     * decode. Null stays null.
     */
    private static String valida(String validar) {
        if (validar == null) {
            return null;
        }
        return validar.replace("¬", "").replace("§", "");
    }

    /**
     * Copies the four value properties into every entry with the matching label, not only the
     * first, then re-encodes. Label, tipo and grupo stay as stored.
     */
    @JsonIgnore
    public void updateCampoValorEmParametro(LaudoModelo_campo campo) {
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

    /**
     * Renames only the first matching entry, then re-encodes. Unlike the template's
     * updateValorLabel, the passed field's own label is left unchanged.
     */
    @JsonIgnore
    public void updateCampoValorEmParametroLabel(LaudoModelo_campo campo, String label) {
        List<LaudoModelo_campo> campos = getCampos();
        for (LaudoModelo_campo c : campos) {
            if (c.getLabel().equals(campo.getLabel())) {
                c.setLabel(label);
                break;
            }
        }
        setCampos(campos);
    }

    /**
     * Returns a new list on each call, empty when parametro is null or empty. The -1 split limit
     * keeps trailing empty values, so each record yields seven entries, and a shorter record
     * throws ArrayIndexOutOfBoundsException. Decoded fields are not flagged dynamic.
     */
    @JsonIgnore
    public List<LaudoModelo_campo> getCampos() {
        List<LaudoModelo_campo> campos = new ArrayList<>();
        if (this.getParametro() != null && !this.getParametro().equals("")) {
            String[] linhas = this.getParametro().split("§");
            for (String linha : linhas) {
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

    /**
     * Returns nome, which may be null.
     */
    public String toString() {
        return getNome();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getCultura() {
        return cultura;
    }

    public void setCultura(Long cultura) {
        this.cultura = cultura;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getConfiguracao() {
        return configuracao;
    }

    public void setConfiguracao(String configuracao) {
        this.configuracao = configuracao;
    }

    /**
     * Raw encoded string. getCampos and setCampos read and write it only through this getter and
     * setParametro.
     */
    public String getParametro() {
        return parametro;
    }

    public void setParametro(String parametro) {
        this.parametro = parametro;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getView_cultura_nome() {
        return view_cultura_nome;
    }

    public void setView_cultura_nome(String view_cultura_nome) {
        this.view_cultura_nome = view_cultura_nome;
    }

    public String getView_analise_nome() {
        return view_analise_nome;
    }

    public void setView_analise_nome(String view_analise_nome) {
        this.view_analise_nome = view_analise_nome;
    }

    public String getTipo_grafico() {
        return tipo_grafico;
    }

    public void setTipo_grafico(String tipo_grafico) {
        this.tipo_grafico = tipo_grafico;
    }

    public int getLargura() {
        return largura;
    }

    public void setLargura(int largura) {
        this.largura = largura;
    }

    public int getAltura() {
        return altura;
    }

    public void setAltura(int altura) {
        this.altura = altura;
    }

    public String getLegenda_inferior() {
        return legenda_inferior;
    }

    public void setLegenda_inferior(String legenda_inferior) {
        this.legenda_inferior = legenda_inferior;
    }

    public String getLegenda_ideal() {
        return legenda_ideal;
    }

    public void setLegenda_ideal(String legenda_ideal) {
        this.legenda_ideal = legenda_ideal;
    }

    public String getLegenda_superior() {
        return legenda_superior;
    }

    public void setLegenda_superior(String legenda_superior) {
        this.legenda_superior = legenda_superior;
    }

    public boolean isExibir_legenda() {
        return exibir_legenda;
    }

    public void setExibir_legenda(boolean exibir_legenda) {
        this.exibir_legenda = exibir_legenda;
    }

    public int getFonte_rotulo() {
        return fonte_rotulo;
    }

    public void setFonte_rotulo(int fonte_rotulo) {
        this.fonte_rotulo = fonte_rotulo;
    }

    public int getFolte_legenda() {
        return folte_legenda;
    }

    public void setFolte_legenda(int folte_legenda) {
        this.folte_legenda = folte_legenda;
    }

    public int getEscala() {
        return escala;
    }

    public void setEscala(int escala) {
        this.escala = escala;
    }

    public int getCor_inferior() {
        return cor_inferior;
    }

    public void setCor_inferior(int cor_inferior) {
        this.cor_inferior = cor_inferior;
    }

    public int getCor_ideal() {
        return cor_ideal;
    }

    public void setCor_ideal(int cor_ideal) {
        this.cor_ideal = cor_ideal;
    }

    public int getCor_superior() {
        return cor_superior;
    }

    public void setCor_superior(int cor_superior) {
        this.cor_superior = cor_superior;
    }

    public int getCor_coluna() {
        return cor_coluna;
    }

    public void setCor_coluna(int cor_coluna) {
        this.cor_coluna = cor_coluna;
    }

}
