/*
 * Picks a sample's conclusion text from the validation rows linked to its GrupoPacote.
 * getConclusao asks the DAO for the sample's GrupoPacote and its validator rows, then checks each
 * row with valido in turn. It returns the group's normal conclusion when every row passes, and its
 * failure conclusion at the first failure. getNorma reads the same group's norma, and each
 * instance is one checked value with its type, answer and optional bounds, all held as text.
 */
package gardelia.laudomodelo;

import gardelia.analise.GrupoPacote;
import gardelia.dao.DAO_LAB;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.List;

@JsonFilter("insert_update_filter")
public class Validador_grupopacotenivel implements Serializable {

    /**
     * Key of the checked value; equals compares only this.
     */
    private long campoconfiguracao;
    private String tipo;
    private String valor;
    private String minimo;
    private String maximo;

    @Override
    public boolean equals(Object o) {
        try {
            Validador_grupopacotenivel tmp = (Validador_grupopacotenivel) o;
            return tmp.campoconfiguracao == this.campoconfiguracao;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the empty string when the sample has no GrupoPacote, and the text erro when the DAO
     * call throws.
     */
    public static String getNorma(long amostra_id, DAO_LAB dao) {
        try {
            String norma = "";
            GrupoPacote g = dao.fnc_grupopacote2amostra(amostra_id);
            if (g != null) {
                norma = g.getNorma();
            }
            return norma;
        } catch (Exception e) {
            return "erro";
        }
    }

    public static String getConclusao(long amostra_id, DAO_LAB dao) {
        try {
            GrupoPacote g = dao.fnc_grupopacote2amostra(amostra_id);
            if (g == null) {
                return "";
            }
            // An empty validator list leaves valido true, so the normal conclusion is returned.
            List<Validador_grupopacotenivel> validadores = dao.fnc_validador_grupopacotenivel(amostra_id, g.getId());
            boolean valido = true;
            for (Validador_grupopacotenivel validador : validadores) {
                // Each check is echoed to standard output, and the echo stops after the first
                // failure because the loop breaks.
                System.out.print("validador: " + validador.tipo + ": " + validador.valor + " (" + validador.minimo + " - " + validador.maximo + ")");
                if (!validador.valido()) {
                    System.out.println(" = FALSE");
                    valido = false;
                    break;
                } else {
                    System.out.println(" = TRUE");
                }
            }
            return valido ? g.getConclusao() : g.getConclusao_falha();
        } catch (Exception e) {
            return "erro";
        }
    }

    private boolean valido() {
        // tipo chooses the rule, and any value other than the three handled here fails.
        if (tipo.equals("Selecao_Unica")) {
            if (minimo == null || minimo.isEmpty()) {
                return true;
            } else {
                // A single choice passes when no expected option is set, when it is unanswered, or
                // when the answer equals minimo exactly, case included.
                return valor == null || valor.equals(minimo);
            }
        } else if (tipo.equals("Calculo") || tipo.equals("Numerico")) {
            boolean min = (minimo != null && !minimo.isEmpty() && !minimo.equals(""));//se tem valor mínimo
            boolean max = (maximo != null && !maximo.isEmpty() && !maximo.equals(""));//se tem valor máximo
            boolean val = (valor != null && !valor.isEmpty() && !valor.equals(""));//se tem resposta

            // Missing bounds, or a missing answer, count as passing.
            if (!min && !max) {
                return true;
            }//sem parâmetros
            if (!val) {
                return true;
            }//sem resposta

            try {
                //processa
                double dmin = min ? Double.parseDouble(minimo.replace(",", ".")) : -1;
                double dmax = max ? Double.parseDouble(maximo.replace(",", ".")) : -1;
                double dval = Double.parseDouble(valor.replace(",", "."));

                // Bounds are inclusive: with minimo 1 and maximo 3, valor 3,0 parses to 3.0 and
                // passes, while 3,01 fails.
                if (min && !max) {//verifica se é maior ou igual ao mínimo
                    return dval >= dmin;
                } else if (min && max) {//se está entre intervalo
                    return dval >= dmin && dval <= dmax;
                } else if (!min && max) {//verifica se é menor ou igual ao máximo
                    return dval <= dmax;
                } else {//erro
                    return false;
                }
            } catch (Exception e) {
                // Text that does not parse as a number makes the check fail.
                return false;
            }
        }
        return false;
    }

    public long getCampoconfiguracao() {
        return campoconfiguracao;
    }

    public void setCampoconfiguracao(long campoconfiguracao) {
        this.campoconfiguracao = campoconfiguracao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getMinimo() {
        return minimo;
    }

    public void setMinimo(String minimo) {
        this.minimo = minimo;
    }

    public String getMaximo() {
        return maximo;
    }

    public void setMaximo(String maximo) {
        this.maximo = maximo;
    }

}
