/*
 * Computes recommendation parameters by substituting soil results and other parameters' values
 * into formula tokens and evaluating them with CalculatorCeres. ordenarCalculos puts referenced
 * parameters first without emptying the caller's list. calculaExpressao then walks the parameters
 * in the given order, filling "DC@" tokens from the map built by getValoresDataCeres and "CP"
 * tokens from the parameters through CalculaExpressoes.troca.
 */
package calculo;

import garsalix.Parametro;
import garsalix.Recomendacao;

import gnu.CalculatorCeres;

import gardelia.dataceres.ResultadoSolo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculaRecomendacoes {

    /**
     * Same head-or-rotate ordering as CalculaExpressoes, but on a copy, and without setting
     * ordem_calculo. Only result parameters get dependencies: any token ending in "@<id>" counts,
     * whatever its prefix, including a "DC@" key equal to a parameter id.
     */
    public static List<Parametro> ordenarCalculos(List<Parametro> campos) {
        List<Parametro> ordenados = new ArrayList<>();
        for (Parametro campo : campos) {
            campo.getDependencias().clear();
            for (Parametro cp : campos) {
                if (campo.getFormulaid() != null && campo.isResultado() && Arrays.stream(campo.getFormulaid().split(";")).anyMatch(t -> t.endsWith("@" + cp.getId()))) {
                    campo.getDependencias().add(cp);
                }
            }
        }
        List<Parametro> campos_ordenar = new ArrayList<>();
        campos_ordenar.addAll(campos);
        while (campos_ordenar.size() > 0) {
            Parametro campo = campos_ordenar.get(0);
            if (campo.getDependencias().isEmpty()) {
                ordenados.add(ordenados.size(), campo);
                campos_ordenar.remove(0);
            } else if (ordenados.containsAll(campo.getDependencias())) {
                ordenados.add(ordenados.size(), campo);
                campos_ordenar.remove(0);
            } else if (campos_ordenar.stream().noneMatch(c -> ordenados.containsAll(c.getDependencias()))) {
                // Dependência circular: os que restam seguem na ordem em que estão
                ordenados.addAll(campos_ordenar);
                campos_ordenar.clear();
            } else {
                campos_ordenar.add(campos_ordenar.size(), campo);
                campos_ordenar.remove(0);
            }
        }
        return ordenados;
    }

    /**
     * Parameters are evaluated in list order using the values referenced parameters hold at that
     * moment, so a Calculo parameter must come earlier to contribute its new value. Unresolved
     * tokens stay in place, and a calculator exception propagates, stopping the remaining
     * parameters.
     */
    public static void calculaExpressao(Recomendacao recomendacao, List<Parametro> campos, ResultadoSolo resultados_solo) throws Exception {
        Map dcs = getValoresDataCeres(recomendacao, resultados_solo);
        for (Parametro calculando : campos) {
            if (calculando.isResultado()) {
                String expressao = calculando.getFormulaid();
                if (expressao == null) {
                    continue;
                }
                String[] termos = expressao.split(";");
                for (String termo : termos) {
                    if (termo.startsWith("DC")) {
                        String key = termo.replace("DC@", "");
                        // A key missing from the map leaves its "DC@" token as is.
                        if (dcs.containsKey(key)) {
                            expressao = CalculaExpressoes.troca(expressao, termo, String.valueOf(dcs.get(key)));
                        }
                    } else if (termo.startsWith("CP")) {
                        for (Parametro campo : campos) {
                            if (termo.endsWith("@" + campo.getId())) {
                                // Selecao_Unica values and option names are quoted as in
                                // CalculaExpressoes; a null Calculo value becomes an empty token,
                                // and other tipos keep their token.
                                if (campo.getTipo().equals("Numerico")) {
                                    expressao = CalculaExpressoes.troca(expressao, "CP@" + campo.getId(), campo.getValor());
                                } else if (campo.getTipo().equals("Selecao_Unica")) {
                                    String prOpcoes = campo.getOpcoes();
                                    expressao = CalculaExpressoes.troca(expressao, "CP@" + campo.getId(), "\"" + campo.getValor() + "\"");

                                    if (prOpcoes != null && !prOpcoes.equals("")) {
                                        String[] opcoes = prOpcoes.split(";");
                                        for (String opcao : opcoes) {
                                            expressao = CalculaExpressoes.troca(expressao, "CP-" + opcao + "@" + campo.getId(), "\"" + opcao + "\"");
                                        }
                                    }
                                } else if (campo.getTipo().equals("Calculo")) {
                                    expressao = CalculaExpressoes.troca(expressao, "CP@" + campo.getId(), campo.getValor() != null ? campo.getValor() : "");
                                }
                            }
                        }
                    }
                }
                calculando.setValor(CalculatorCeres.resultado(expressao));
            }
        }
    }

    /**
     * Maps each soil parameter name listed by the recommendation to the ResultadoSolo field of
     * that name, ignoring case. The value is the field's text with "," turned into "." and becomes
     * "null" for a null field. Only directly declared fields are searched, and unmatched names are
     * skipped.
     */
    public static Map getValoresDataCeres(Recomendacao recomendacao, ResultadoSolo resultados_solo) throws Exception {
        Map dcs = new HashMap();
        String[] dcs_pr = recomendacao.getParametros_dataceres_solo_array();
        Field[] fields = ResultadoSolo.class.getDeclaredFields();
        for (String tmp : dcs_pr) {
            for (Field field : fields) {
                if (field.getName().equalsIgnoreCase(tmp)) {
                    // setAccessible allows reading private fields; Field.get on an instance field
                    // throws when resultados_solo is null.
                    field.setAccessible(true);
                    Object v = field.get(resultados_solo);
                    dcs.put(tmp, String.valueOf(v).replace(",", "."));
                    break;
                }
            }
        }
        return dcs;
    }
}
