/*
 * Describes one field of a laudo template: its tipo, label, grupo and value text, plus conversion
 * and decimal settings held as strings. Fields are equal when label and grupo match, and a static
 * comparator orders fields by the number in their grupo.
 */
package gardelia.laudomodelo;

import java.util.Comparator;

public class LaudoModelo_campo {

    /**
     * Values for tipo; no setter here checks tipo against them, so comparisons must use the exact
     * spelling, including the space in "csv separador".
     */
    public static final String TEXTO = "texto";
    public static final String IMAGEM = "imagem";
    public static final String XLSX = "xlsx";
    public static final String NUMERO = "numero";
    public static final String CSV_SEPARADOR = "csv separador";
    public static final String DOCX = "docx";
    public static final String NUMERO_AMOSTRAS = "numero_amostras";
    public static final String IMAGEM_SOBREPOSTA = "imagem_sobreposta";



    private String tipo;
    private String label;
    private String grupo;
    private String valor;
    private String valor_label;
    private String conversao;
    private String decimais;
    private boolean dinamico = false;


    /**
     * Compares label joined with grupo; a null becomes the text "null" in the join, so two fields
     * with both null compare equal, and a null or non-campo o ends in false via the catch.
     */
    @Override
    public boolean equals(Object o) {
        try{
            LaudoModelo_campo tmp = (LaudoModelo_campo) o;
            return (tmp.label + tmp.grupo).equals(this.label + this.grupo);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (this.label + this.grupo).hashCode();
    }

    /**
     * grupo must be "Sem Resultados", which ranks as -1 and so before any "Linha_" plus a
     * non-negative integer, or "Linha_" plus an integer; anything else throws
     * NumberFormatException. Example: "Linha_3" vs "Linha_10" gives 3 < 10, so -1, whereas string
     * order would put "Linha_10" first.
     */
    public static Comparator<LaudoModelo_campo> getComparadorGrupo() {
        return (lm1, lm2) -> {
            if(lm1.getGrupo().equals(lm2.getGrupo())){
                return 0;
            }
            int grupo1 = lm1.getGrupo().equals("Sem Resultados")? -1 : Integer.parseInt(lm1.getGrupo().replace("Linha_", ""));
            int grupo2 = lm2.getGrupo().equals("Sem Resultados")? -1 : Integer.parseInt(lm2.getGrupo().replace("Linha_", ""));
            if(grupo1 < grupo2){
                return -1;
            }else{
                return 1;
            }
        };
    }


    @Override
    public String toString() {
        // Example: label "pH" with valor_label "5.2" gives "pH: 5.2"; a null valor_label or the
        // literal text "null" shows only the label.
        return label + (valor_label == null || valor_label.equals("null")? "" : ": " + valor_label) ;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getValor_label() {
        return valor_label;
    }

    public void setValor_label(String valor_label) {
        this.valor_label = valor_label;
    }

    public String getConversao() {
        return conversao;
    }

    public void setConversao(String conversao) {
        this.conversao = conversao;
    }

    public String getDecimais() {
        return decimais;
    }

    public void setDecimais(String decimais) {
        this.decimais = decimais;
    }

    public boolean isDinamico() {
        return dinamico;
    }

    public void setDinamico(boolean dinamico) {
        this.dinamico = dinamico;
    }
}
