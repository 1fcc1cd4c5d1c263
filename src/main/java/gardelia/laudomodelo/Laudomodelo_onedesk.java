/*
 * Holds one report template row and packs its field definitions into two delimited strings:
 * parametros for fixed fields and parametros_dinamico for per-row dynamic fields. getCampos and
 * getCamposDinamicos decode those strings into fresh LaudoModelo_campo lists. Callers edit a list
 * and hand it back to setCampos or setCamposDinamicos, which re-encode it, so edits to decoded
 * objects are lost until that write-back. The methods that add and remove dynamic rows follow the
 * same decode, edit and encode cycle, then persist the whole object through DAO_LAB. The dynamic
 * setter renumbers rows before encoding, so row numbers and label suffixes are rewritten on every
 * save.
 */
package gardelia.laudomodelo;

import gardelia.analise.Analise;
import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Laudomodelo_onedesk implements Serializable {

    public static final String EXCEL = "EXCEL", JASPER = "JASPER", CSV = "CSV", TXT = "TXT", DOCX = "DOCX";

    public static final String NIVEL_DINAMICO = "Nível por cultura da amostra ";
    public static final String NIVEL_FIXO = "Nível por cultura fixa";
    public static final String NIVEL_GRUPOPACOTE = "Nível por Grupo (pacote de preço)";
    public static final String NIVEL_DESLIGADO = "Nível desativado";

    /**
     * NIVEL_MODELOS_CONCLUSAO_ON adds the group-package level to the basic list. getNivel below
     * builds a similar list from an Analise, but in a different order.
     */
    public static final String[] NIVEL_MODELOS = new String[]{NIVEL_DESLIGADO, NIVEL_DINAMICO, NIVEL_FIXO};
    public static final String[] NIVEL_MODELOS_CONCLUSAO_ON = new String[]{NIVEL_DESLIGADO, NIVEL_DINAMICO, NIVEL_FIXO, NIVEL_GRUPOPACOTE};

    private long id;
    private Long analise;
    private boolean ativo;
    private String descricao;
    private String tipo;
    private String arquivo;
    private String parametros;
    private int numero_amostras;
    private String nao_solicitado_texto;
    private String simbolo_repeticao;
    private String nivel_tipo;
    private Long nivel_cultura;
    private boolean dinamico;
    private String parametros_dinamico;
    private String txt_header;
    private String txt_body;
    private String txt_extensao;
    private String jasper_pdf_anexo;
    private boolean assinatura_digital;
    
    private String view_cultura_nome;

    /**
     * Returns the user-facing error message when descricao is null or empty, and null when the row
     * may be inserted. No other field is checked.
     */
    public String verificaInsert() throws Exception {
        if (descricao == null || descricao.equals("")) {
            return "Existem campos obrigatórios que não foram preenchidos!\nDescrição.";
        }
        return null;
    }

    /**
     * Identity is the id alone. An object of another type fails the cast, and a null argument
     * throws on getId; both land in the catch and return false.
     */
    public boolean equals(Object o) {
        try {
            Laudomodelo_onedesk tmp = (Laudomodelo_onedesk) o;
            return tmp.getId() == this.getId();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Always starts with the off and fixed levels. It appends the per-sample-culture level only
     * when the analysis has culture, and the group-package level only when it has a conclusion, so
     * an analysis with both gives four entries in that order.
     */
    @JsonIgnore
    public static String[] getNivel(Analise analise) {
        List<String> niveis = new ArrayList<>();
        niveis.add(NIVEL_DESLIGADO);
        niveis.add(NIVEL_FIXO);
        if (analise.isCultura()) {
            niveis.add(NIVEL_DINAMICO);
        }
        if (analise.isConclusao()) {
            niveis.add(NIVEL_GRUPOPACOTE);
        }
        String r[] = new String[niveis.size()];
        for (int i = 0; i < niveis.size(); i++) {
            r[i] = niveis.get(i);
        }
        return r;
    }

    /**
     * Encodes the fields as records joined by §, each holding seven ¬-separated values in the
     * order label, tipo, grupo, valor, valor_label, conversao, decimais, which is the order
     * getCampos reads back. For example, label pH, tipo N and grupo Solo with empty values gives
     * "pH¬N¬Solo¬¬¬¬". The cleaned values are also written back into the caller's objects.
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
            // The § goes only between records, so one field produces no separator. An empty list
            // stores an empty string, which getCampos decodes as an empty list.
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
     * Uses the same encoding as setCampos, but the list is first sorted and renumbered in place by
     * ajustaCamposDinamicos. The caller's list order, groups and labels therefore change too.
     */
    @JsonIgnore
    public void setCamposDinamicos(List<LaudoModelo_campo> campos) {
        String s = "¬";
        String tmp = "";
        this.ajustaCamposDinamicos(campos);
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
        parametros_dinamico = tmp;
    }

    /**
     * Strips both separator characters so that a value cannot split a record or a field when
     * decoded. A null value passes through unchanged.
     */
    private static String valida(String validar) {
        if (validar == null) {
            return null;
        }
        return validar.replace("¬", "").replace("§", "");
    }

    /**
     * Decodes the list that matches the field's dinamico flag and copies the four value properties
     * into every entry with the same label, not just the first, then re-encodes. Label, tipo and
     * grupo stay as stored. For a dynamic field the re-encode also renumbers rows.
     */
    @JsonIgnore
    public void updateCampoValorEmParametro(LaudoModelo_campo campo) {
        List<LaudoModelo_campo> campos = campo.isDinamico() ? getCamposDinamicos() : getCampos();
        for (LaudoModelo_campo c : campos) {
            if (c.getLabel().equals(campo.getLabel())) {
                c.setValor(campo.getValor());
                c.setValor_label(campo.getValor_label());
                c.setConversao(campo.getConversao());
                c.setDecimais(campo.getDecimais());
            }
        }
        if (campo.isDinamico()) {
            setCamposDinamicos(campos);
        } else {
            setCampos(campos);
        }
    }

    /**
     * Renames only the first entry whose label matches, and also sets the new label on the passed
     * field so the caller's object carries it. For dynamic fields, the renumbering in
     * setCamposDinamicos may still rewrite the part of the stored label after its last underscore.
     */
    @JsonIgnore
    public void updateValorLabel(LaudoModelo_campo campo, String label) {
        List<LaudoModelo_campo> campos = campo.isDinamico() ? getCamposDinamicos() : getCampos();
        for (LaudoModelo_campo c : campos) {
            if (c.getLabel().equals(campo.getLabel())) {
                c.setLabel(label);
                campo.setLabel(label);
                break;
            }
        }
        if (campo.isDinamico()) {
            setCamposDinamicos(campos);
        } else {
            setCampos(campos);
        }
    }

    /**
     * Returns a new list on each call, empty when parametros is null or empty. The -1 limit keeps
     * trailing empty values, so "pH¬N¬Solo¬¬¬¬" still yields seven entries. A record with fewer
     * than seven values throws ArrayIndexOutOfBoundsException.
     */
    @JsonIgnore
    public List<LaudoModelo_campo> getCampos() {
        List<LaudoModelo_campo> campos = new ArrayList<>();
        if (this.parametros != null && !this.parametros.equals("")) {
            String[] linhas = this.parametros.split("§");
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
     * Decodes parametros_dinamico the same way and flags every entry as dynamic. The update
     * methods use that flag to route changes back to this string rather than to parametros.
     */
    @JsonIgnore
    public List<LaudoModelo_campo> getCamposDinamicos() {
        List<LaudoModelo_campo> campos = new ArrayList<>();
        if (this.parametros_dinamico != null && !this.parametros_dinamico.equals("")) {
            String[] linhas = this.parametros_dinamico.split("§");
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
                campo.setDinamico(true);
                campos.add(campo);
            }
        }
        return campos;
    }

    /**
     * Clones each fixed field in the Dinâmico or Dinâmico_Amostra_1 group into a new dynamic row
     * named Linha_<linha>, with the label suffixed _<linha> and only tipo copied. It then appends
     * the clones, re-encodes and saves. Because setCamposDinamicos renumbers, the stored number
     * depends on where the comparator places the new group: if it sorts Linha_5 after Linha_1 and
     * Linha_2, the row is stored as Linha_3 with labels ending _3.
     */
    @JsonIgnore
    public void addLinhaCamposDinamicos(int linha, DAO_LAB dao) throws Exception {
        List<LaudoModelo_campo> campos = getCampos();
        List<LaudoModelo_campo> campos_din = getCamposDinamicos();
        for (LaudoModelo_campo campo : campos) {
            if (campo.getGrupo().equals("Dinâmico") || campo.getGrupo().equals("Dinâmico_Amostra_1")) {
                LaudoModelo_campo novo = new LaudoModelo_campo();
                novo.setGrupo("Linha_" + linha);
                novo.setLabel(campo.getLabel() + "_" + linha);
                novo.setTipo(campo.getTipo());
                novo.setDinamico(true);
                campos_din.add(novo);
            }
        }
        setCamposDinamicos(campos_din);
        // Writes the whole object with the id in the filter, so id must already hold this row's
        // key.
        dao.updateObject(this, "laudomodelo_onedesk?id=eq." + this.getId());
    }

    /**
     * Adds at most one Sem Resultados block. If any dynamic entry already has that group, it
     * returns without saving. Otherwise it clones the Dinâmico fields with labels ending
     * _sem_resultado, re-encodes and saves.
     */
    @JsonIgnore
    public void addLinhaSemResultado(DAO_LAB dao) throws Exception {
        List<LaudoModelo_campo> campos = getCampos();
        List<LaudoModelo_campo> campos_din = getCamposDinamicos();
        for (LaudoModelo_campo campo_din : campos_din) {
            if (campo_din.getGrupo().equals("Sem Resultados")) {
                return;
            }
        }
        for (LaudoModelo_campo campo : campos) {
            if (campo.getGrupo().equals("Dinâmico") || campo.getGrupo().equals("Dinâmico_Amostra_1")) {
                LaudoModelo_campo novo = new LaudoModelo_campo();
                novo.setGrupo("Sem Resultados");
                novo.setLabel(campo.getLabel() + "_sem_resultado");
                novo.setTipo(campo.getTipo());
                novo.setDinamico(true);
                campos_din.add(novo);
            }
        }
        setCamposDinamicos(campos_din);
        dao.updateObject(this, "laudomodelo_onedesk?id=eq." + this.getId());
    }

    /**
     * Drops every dynamic entry whose grupo equals linha exactly, such as "Linha_2", then
     * re-encodes and saves. setCamposDinamicos renumbers the remaining groups consecutively from
     * 1, so no gap is left.
     */
    @JsonIgnore
    public void removeLinhaCamposDinamicos(String linha, DAO_LAB dao) throws Exception {
        List<LaudoModelo_campo> campos = getCamposDinamicos();
        List<LaudoModelo_campo> campos_din = new ArrayList<>();
        for (LaudoModelo_campo campo : campos) {
            if (!campo.getGrupo().equals(linha)) {
                campos_din.add(campo);
            }
        }
        setCamposDinamicos(campos_din);
        dao.updateObject(this, "laudomodelo_onedesk?id=eq." + this.getId());
    }

    /**
     * Works like the row removal but targets the Sem Resultados group. The object is saved even
     * when nothing matched.
     */
    @JsonIgnore
    public void removeLinhaSemResultados(DAO_LAB dao) throws Exception {
        List<LaudoModelo_campo> campos = getCamposDinamicos();
        List<LaudoModelo_campo> campos_din = new ArrayList<>();
        for (LaudoModelo_campo campo : campos) {
            if (!campo.getGrupo().equals("Sem Resultados")) {
                campos_din.add(campo);
            }
        }
        setCamposDinamicos(campos_din);
        dao.updateObject(this, "laudomodelo_onedesk?id=eq." + this.getId());
    }

    /**
     * Sorts the list in place with the group comparator and gives consecutive groups consecutive
     * numbers from 1. It rewrites each grupo to Linha_<n> and replaces the text after the last
     * underscore in each label with n. For example, groups Linha_1 and Linha_3 in that order
     * become Linha_1 and Linha_2, and "pH_3" becomes "pH_2"; a label with no underscore, such as
     * "pH", gains "_1". Progress is printed to standard output.
     */
    private void ajustaCamposDinamicos(List<LaudoModelo_campo> campos) {
        int x = 1;
        String satual = null;
        Collections.sort(campos, LaudoModelo_campo.getComparadorGrupo());
        System.out.println("********************************************");
        for (int y = 0; y < campos.size(); y++) {
            LaudoModelo_campo campo = campos.get(y);
            // Sem Resultados entries keep their group and label and don't advance the counter. The
            // suffix rule would otherwise cut "pH_sem_resultado" to "pH_sem_1".
            if (campo.getGrupo().equals("Sem Resultados")) {
                System.out.println("* campo: " + campo.getLabel() + " | " + campo.getGrupo());
                continue;
            }
            // The counter advances whenever grupo differs from the previous entry's, so the
            // numbering relies on the sort keeping each group's entries next to each other.
            if (satual == null) {
                satual = campo.getGrupo();
            } else if (!satual.equals(campo.getGrupo())) {
                x++;
                satual = campo.getGrupo();
            }
            int fim = campo.getLabel().lastIndexOf("_");
            String label = (fim < 0 ? campo.getLabel() : campo.getLabel().substring(0, fim)) + "_" + x;
            campo.setLabel(label);
            campo.setGrupo("Linha_" + x);
            System.out.println(x + " campo: " + campo.getLabel() + " | " + campo.getGrupo());
        }
        System.out.println("********************************************");
    }

    /**
     * Returns the part after the last "/", so "modelos/anexo.pdf" gives "anexo.pdf". With no
     * slash, lastIndexOf is -1 and the whole value is returned. A null or empty value gives "não
     * configurado".
     */
    @JsonIgnore
    public String jasper_pdf_anexo_label() {
        if (jasper_pdf_anexo != null && !jasper_pdf_anexo.equals("")) {
            return jasper_pdf_anexo.substring(jasper_pdf_anexo.lastIndexOf("/") + 1);
        }
        return "não configurado";
    }

    /**
     * Returns descricao, which may be null.
     */
    public String toString() {
        return getDescricao();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getAnalise() {
        return analise;
    }

    public void setAnalise(Long analise) {
        this.analise = analise;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    /**
     * Raw encoded string of fixed fields. It is the serialized form, while getCampos and setCampos
     * are ignored by Jackson.
     */
    public String getParametros() {
        return parametros;
    }

    public void setParametros(String parametros) {
        this.parametros = parametros;
    }

    public int getNumero_amostras() {
        return numero_amostras;
    }

    public void setNumero_amostras(int numero_amostras) {
        this.numero_amostras = numero_amostras;
    }

    public String getNivel_tipo() {
        return nivel_tipo;
    }

    public void setNivel_tipo(String nivel_tipo) {
        this.nivel_tipo = nivel_tipo;
    }

    public Long getNivel_cultura() {
        return nivel_cultura;
    }

    public void setNivel_cultura(Long nivel_cultura) {
        this.nivel_cultura = nivel_cultura;
    }

    public String getView_cultura_nome() {
        return view_cultura_nome;
    }

    public void setView_cultura_nome(String view_cultura_nome) {
        this.view_cultura_nome = view_cultura_nome;
    }

   public String getNao_solicitado_texto() {
        return nao_solicitado_texto;
    }

    public void setNao_solicitado_texto(String nao_solicitado_texto) {
        this.nao_solicitado_texto = nao_solicitado_texto;
    }

    public String getSimbolo_repeticao() {
        return simbolo_repeticao;
    }

    public void setSimbolo_repeticao(String simbolo_repeticao) {
        this.simbolo_repeticao = simbolo_repeticao;
    }

    public boolean isDinamico() {
        return dinamico;
    }

    public void setDinamico(boolean dinamico) {
        this.dinamico = dinamico;
    }

    /**
     * Raw encoded string of dynamic fields, serialized in place of the ignored getCamposDinamicos.
     */
    public String getParametros_dinamico() {
        return parametros_dinamico;
    }

    public void setParametros_dinamico(String parametros_dinamico) {
        this.parametros_dinamico = parametros_dinamico;
    }

    public String getTxt_header() {
        return txt_header;
    }

    public void setTxt_header(String txt_header) {
        this.txt_header = txt_header;
    }

    public String getTxt_body() {
        return txt_body;
    }

    public void setTxt_body(String txt_body) {
        this.txt_body = txt_body;
    }

    public String getTxt_extensao() {
        return txt_extensao;
    }

    public void setTxt_extensao(String txt_extensao) {
        this.txt_extensao = txt_extensao;
    }

    public String getJasper_pdf_anexo() {
        return jasper_pdf_anexo;
    }

    public void setJasper_pdf_anexo(String jasper_pdf_anexo) {
        this.jasper_pdf_anexo = jasper_pdf_anexo;
    }

    public boolean isAssinatura_digital() {
        return assinatura_digital;
    }

    public void setAssinatura_digital(boolean assinatura_digital) {
        this.assinatura_digital = assinatura_digital;
    }
  
}
