/*
 * Substitutes field values into semicolon-separated formula tokens, evaluates the result with
 * CalculatorCeres, and orders fields so each formula runs after the fields it references. Both
 * calculaExpressao overloads scan the tokens that start with "CP" and look up the field whose
 * configuration id follows the "@". They rewrite the expression through troca, which swaps whole
 * tokens only. They evaluate only when no "CP" or "n.s." text remains; otherwise the value is left
 * blank. The analysis-parameter overload returns a plain-text log and flags results below the
 * quantification limit via checaLQ. The CampoSupervisao overload builds an HTML log escaped by
 * html, stores it on the field, and can force missing terms to zero through forcaCalculo. Both
 * ordenar methods empty the list they receive and return its fields in dependency order, numbering
 * ordem_calculo.
 */
package calculo;

import gnu.CalculatorCeres;

import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoSupervisao;
import gardelia.utils.Estatistica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculaExpressoes {

    /**
     * Fills calcular's formula with the values of the fields in campos, evaluates it, and stores
     * the result (or an empty string when terms are missing) in calcular, returning the log.
     * Example: formula id "CP@7;*;2" with field 7 Numerico and valor "3" becomes "3;*;2", which is
     * logged as "3*2".
     */
    public static String calculaExpressao(CampoLancamentoAnaliseParametro calcular, List<CampoLancamentoAnaliseParametro> campos) {
        try {
            String log = "\n"+calcular.getView_formula();
            String expressao = calcular.getView_formulaid();
            log += "\nTermos da fórmula:";
            // index counts only CP tokens, so it gives the term's position among field references
            // in the not-found message.
            String[] termos = expressao.split(";");
            int index = 0;
            for (String termo : termos) {
                if (termo.startsWith("CP")) {
                    index++;
                    boolean encontrado = false;
                    for (CampoLancamentoAnaliseParametro campo : campos) {
                        // Matching is on the suffix after "@", so prefixed tokens such as "CP-A@5"
                        // also match field 5, while "CP@15" does not, because the character before
                        // "5" is not "@". A field referenced by several tokens is visited once per
                        // token and logged each time.
                        if (termo.endsWith("@" + campo.getCampoconfiguracao())) {
                            encontrado = true;
                            // Text values are wrapped in double quotes so the calculator reads
                            // them as string literals; numeric and constant values go in as they
                            // are.
                            if (campo.getView_tipo().equals("Texto")) {
                                expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), "\"" + campo.getValor() + "\"");
                                log += "\n\t"+campo.getView_parametro_nome()+" = " + "\"" + campo.getValor() + "\"";
                            } else if (campo.getView_tipo().equals("Numerico")) {
                                expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), campo.getValor());
                                log += "\n\t"+campo.getView_parametro_nome()+" = " + campo.getValor();
                            } else if (campo.getView_tipo().equals("Constante")) {
                                expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), campo.getValor());
                                log += "\n\t"+campo.getView_parametro_nome()+" = " + campo.getValor();
                            } else if (campo.getView_tipo().equals("Curva_Calibracao")) {
                                // A calibration curve is referenced through one token per
                                // coefficient; a plain "CP@" token for such a field is not
                                // replaced and would block the calculation.
                                expressao = troca(expressao, "CP-A@" + campo.getCampoconfiguracao(), String.valueOf(campo.getView_curva_a()));
                                expressao = troca(expressao, "CP-B@" + campo.getCampoconfiguracao(), String.valueOf(campo.getView_curva_b()));
                                expressao = troca(expressao, "CP-R2@" + campo.getCampoconfiguracao(), String.valueOf(campo.getView_curva_r2()));

                                log += "\n\t" + campo.getView_parametro_nome() +" "+ campo.getView_curva_nome();
                                log += " | A = "+String.valueOf(campo.getView_curva_a());
                                log += " | B = "+String.valueOf(campo.getView_curva_b());
                                log += " | R2 = "+String.valueOf(campo.getView_curva_r2());
                            } else if (campo.getView_tipo().equals("Selecao_Unica")) {
                                // The options parameter is a semicolon list; a token
                                // "CP-<option>@<id>" is replaced by that option name as a quoted
                                // literal, so the formula can name an option.
                                String prOpcoes = campo.obterParametroValor("opcoes");
                                expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), "\"" + campo.getValor() + "\"");
                                log += "\n\t"+campo.getView_parametro_nome()+" = " + "\"" + campo.getValor() + "\"";

                                if (prOpcoes != null && !prOpcoes.equals("")) {
                                    String[] opcoes = prOpcoes.split(";");
                                    for (String opcao : opcoes) {
                                        expressao = troca(expressao, "CP-" + opcao + "@" + campo.getCampoconfiguracao(), "\"" + opcao + "\"");
                                    }
                                }
                            }
                            else if (campo.getView_tipo().equals("Calculo")) {
                                // A calculated field goes in raw only when its own "tipo"
                                // parameter is "Numerico"; any other or missing tipo inserts it
                                // quoted.
                                if("Numerico".equals(campo.obterParametroValor("tipo"))){
                                    expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), campo.getValor());
                                }
                                else{
                                    expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), "\"" + campo.getValor() + "\"");
                                }
                                log += "\n\t"+campo.getView_parametro_nome()+" = " + campo.getValor();
                            }
                        }
                    }

                    // An unmatched token stays in the expression, so the CP check below stops the
                    // calculation.
                    if (!encontrado) {
                        log += "\n\t"+index + " termo não encontrao! (" + termo + ")";
                    }
                }

            }
            log += "\nEXPRESSÃO FINAL = "+expressao.replace(";", "");
            // Leftover "CP" (an unknown id or an unhandled tipo) or "n.s." blocks evaluation. Both
            // are substring tests over the whole expression, including substituted text values.
            if (!expressao.contains("n.s.") && !expressao.contains("CP")) {
                String resultado = null;
                try {
                    // The calculator receives the expression with its ";" separators; only the log
                    // shows them removed.
                    resultado = CalculatorCeres.resultado(expressao);
                    //Formatar valores
                    String prTipo = calcular.obterParametroValor("tipo");
                    // Rounding applies only when calcular's tipo is "Numerico" and casas_decimal
                    // is set. A non-numeric result or a non-integer casas_decimal throws, and the
                    // catch below turns that into "ERRO!". Any "," is changed to "." so the stored
                    // value uses a dot.
                    if ("Numerico".equals(prTipo)) {
                        String prDecimal = calcular.obterParametroValor("casas_decimal");
                        if (prDecimal != null && !prDecimal.equals("") && resultado != null && !resultado.equals("")) {
                            float l = Float.parseFloat(resultado);
                            int decimal = Integer.parseInt(prDecimal);
                            resultado = String.valueOf(Estatistica.arredondar(l, decimal)).replace(",", ".");
                        }
                    }
                    
                    //Verificar limite de quantificacao
                    calcular.setMenor_lq(checaLQ(resultado, calcular));
                    
                    // The L.Q. flag set just above by checaLQ is based on the rounded result; it
                    // changes the log, not the stored value.
                    log  += " = " + resultado + (calcular.isMenor_lq()?" <L.Q.":"");
                    
                } catch (Exception e) {
                    log  += " = ERRO: "+e.getMessage();
                    resultado = "ERRO!";
                }
                // Either way the field is marked edited and takes the result, which is "ERRO!"
                // after any failure in evaluation, rounding or the L.Q. check.
                calcular.setEditado(true);
                calcular.setValor(resultado);
                log  += " = " + resultado;
            } else {
                log  += "\nNÃO PODE SER CALCULADA, FALTA TERMO(S)!";
                calcular.setEditado(true);
                calcular.setValor("");
            }
            return log;
        } catch (Exception e) {
            System.out.println("erro calculo: " + e.getMessage());
            return "ERRO!";
        }
    }

    /**
     * HTML variant: the log is also stored on calcular, and log_erro is set. Only fields marked as
     * results and holding a non-empty value are substituted; readings and repetitions are listed
     * but keep their tokens.
     */
    public static String calculaExpressao(CampoSupervisao calcular, List<CampoSupervisao> campos) {
        String log = "<p><strong>" + html(calcular.getFormula2Append()) + "</strong>";
        try {
            
            // The zero replacement announced here for missing terms happens after the loop, in
            // forcaCalculo.
            if(calcular.isForcarcalculo()) {
                //Indicar que está forçando o cálculo
                log += " (Forçar cálculo ativado) ";
            }
            String expressao = calcular.getFormulaid();
            log += "</p>";
            log += "<p>Termos da fórmula:</p><ul>";
            String[] termos = expressao.split(";");
            int index = 0;
            
            for (String termo : termos) {
                if (termo.startsWith("CP")) {
                    index++;
                    boolean encontrado = false;
                    for (CampoSupervisao campo : campos) {
                        if (termo.endsWith("@" + campo.getCampoconfiguracao())) {
                            encontrado = true;
                            //Leituras/repetições (não resultados) são ignoradas
                            if (!campo.isResultado()) {
                                log += "<li><span style=\"color: gray;\">" + index + " <strong>" + html(campo.getLabel()) + "</strong> = " + ((campo.getValor()!=null && !campo.getValor().equals(""))?html(campo.getValor()):"sem valor") + " : Leitura/Repetição ignorada.</span></li>";
                            } else if (campo.getValor() != null && !campo.getValor().equals("")) {
                                
                                // Only Texto, Numerico, Constante and Calculo are substituted; any
                                // other tipo leaves its token in place.
                                if (campo.getTipo().equals("Texto")) {
                                    expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), "\"" + campo.getValor() + "\"");
                                    log += "<li>" + index + " <strong>" + html(campo.getLabel()) + "</strong> = " + "\"" + html(campo.getValor()) + "\"</li>";
                                } else if (campo.getTipo().equals("Numerico")) {
                                    expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), campo.getValor());
                                    log += "<li>" + index + " <strong>" + html(campo.getLabel()) + "</strong> = " + html(campo.getValor()) + "</li>";
                                } else if (campo.getTipo().equals("Constante")) {
                                    expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), campo.getValor());
                                    log += "<li>" + index + " <strong>" + html(campo.getLabel()) + "</strong> = " + html(campo.getValor()) + "</li>";
                                }
                                else if (campo.getTipo().equals("Calculo")) {
                                    if("Numerico".equals(campo.obterParametroValor("tipo"))){
                                        expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), campo.getValor());
                                    }
                                    else{
                                        expressao = troca(expressao, "CP@" + campo.getCampoconfiguracao(), "\"" + campo.getValor() + "\"");
                                    }
                                    log += "<li>" + index + " <strong>" + html(campo.getLabel()) + "</strong> = " + html(campo.getValor()) + "</li>";
                                }
                            }
                            
                            else {
                                if (calcular.isForcarcalculo()) {
                                    log += "<li>" + index + " <strong>" + html(campo.getLabel()) + "</strong> = termo não calculado! Será substituido por 0(Zero)</li>";
                                } else {
                                    log += "<li>" + index + " <strong>" + html(campo.getLabel()) + "</strong> = <span style=\"color: red;\">termo não calculado!</span></li>";
                                }
                            }
                        }
                    }

                    if (!encontrado) {
                        if (calcular.isForcarcalculo()) {
                            log += "<li>" + index + " termo não encontrao! (" + html(termo) + ") > Será substituido por 0(Zero)</li>";
                        } else {
                            log += "<li>" + index + "<span style=\"color: red;\"> termo não encontrao! (" + html(termo) + ")</span></li>";
                        }
                    }
                }
            }
            log += "</ul></p>";

            // forcaCalculo zeroes only tokens starting with "CP@"; prefixed ones such as
            // "CP-A@..." stay and still block the calculation.
            if (calcular.isForcarcalculo()) {
                expressao = forcaCalculo(expressao);
            }

            log += "<p>Cálculos:</p><ul><li>Expressão: "
                    + html(expressao.replace(";", "")) + "</li>";
            // Leftover "CP" or "n.s." is reported as terms not requested for this sample: the
            // value is cleared and log_erro set false, unlike the "ERRO!" outcomes.
            if (!expressao.contains("n.s.") && !expressao.contains("CP")) {
                
                // If any substituted value contains the marker text "CAMPO NÃO CALCULADO!",
                // evaluation is skipped, the field gets "ERRO!" and log_erro is set true.
                if(expressao.contains("CAMPO NÃO CALCULADO!")) {
                    log += "<li>Resultado: <span style=\"color: red;\">Não pode ser calculado, falta termo(s)!</sapn></li>";
                    calcular.setEditado(true);
                    calcular.setValor("ERRO!");
                    calcular.setLog_erro(true);
                    calcular.setLog(log);
                }
                else {
                    //CALCULAR JÁ!
                    String resultado = null;
                    try {
                        resultado = CalculatorCeres.resultado(expressao);
                        //Formatar valores
                        String prTipo = calcular.obterParametroValor("tipo");
                        if(prTipo==null) prTipo="";
                        
                        if (prTipo.equals("Numerico")) {
                            String prDecimal = calcular.obterParametroValor("casas_decimal");
                            if (prDecimal != null && !prDecimal.equals("") && resultado != null && !resultado.equals("")) {
                                float l = Float.parseFloat(resultado);
                                int decimal = Integer.parseInt(prDecimal);
                                resultado = String.valueOf(Estatistica.arredondar(l, decimal)).replace(",", ".");
                            }
                        }
                    } catch (Exception e) {
                        // log_erro is recomputed from the final result below, so it ends up true
                        // exactly when the result is "ERRO!".
                        resultado = "ERRO!";
                        calcular.setLog_erro(true);
                    }
                    calcular.setEditado(true);
                    calcular.setValor(resultado);
                    log += "<li>Resultado: <strong>" + (resultado.equals("ERRO!") ? "<span style=\"color: red;\">ERRO!</span>" : html(resultado)) + "</strong></li>";
                    calcular.setLog_erro(resultado.equals("ERRO!"));
                    // The stored log is taken here, before the closing "</ul>" is appended, so
                    // only the returned string contains that tag.
                    calcular.setLog(log);
                }
            } else {
                //CAMPOS SEM RELAÇÃO, deixar em branco
                log += "<li>Resultado: <span style=\"color: gray;\">Alguns termos não solicitados dessa amostra!</sapn></li>";
                calcular.setEditado(true);
                calcular.setValor("");
                calcular.setLog_erro(false);
                calcular.setLog(log);
            }
            log += "</ul>";
            
            return log;
        } catch (Exception e) {
            // Unexpected failures, such as a null formula id or a null tipo, add a red message to
            // the stored log and return "ERRO!"; this handler does not set the value.
            log += "<span style=\"color: red;\">ERRO INESPERADO: "+html(e.getMessage())+"</span>";
            calcular.setLog_erro(true);
            calcular.setLog(log);
            return "ERRO!";
        }
    }

    /**
     * Returns, in token order, the referenced fields that are results and hold a value. A field is
     * added once per matching token, so a repeated reference or several prefixed tokens for one id
     * give duplicates.
     */
    public static List<CampoSupervisao> getDependencias4Expressao(CampoSupervisao calcular, List<CampoSupervisao> campos) {
        List<CampoSupervisao> dependencias = new ArrayList<>();
        String expressao = calcular.getFormulaid();
        String[] termos = expressao.split(";");
        for (String termo : termos) {
            if (termo.startsWith("CP")) {
                for (CampoSupervisao campo : campos) {
                    if (termo.endsWith("@" + campo.getCampoconfiguracao()) && campo.isResultado() && (campo.getValor() != null && !campo.getValor().equals(""))) {
                        dependencias.add(campo);
                    }
                }
            }
        }
        return dependencias;
    }
    
    /**
     * Moves each relation field after the fields its formula references. The given list is
     * consumed and is empty on return. Non-relation fields get no dependencies, and only relation
     * fields receive ordem_calculo, numbered from 1 in the final order.
     */
    public static List<CampoSupervisao> ordenarCalculosRelacoes(List<CampoSupervisao> campos) {
        System.out.println("Cálculos Relações");
        System.out.println("Ordenação original ----------------------------");
        for(CampoSupervisao campo:campos) {
            System.out.println("        "+campo.getLabel());
        }
        System.out.println("----------------------------------------------");
        List<CampoSupervisao> ordenados = new ArrayList<>();
        for(CampoSupervisao campo : campos) {
            campo.getDependencias().clear();
            for(CampoSupervisao cp : campos) {
                // Dependencies use exact "CP@<id>" tokens, unlike the suffix match in
                // calculaExpressao. A formula that references its own field depends on itself and
                // is placed only by the circular branch below.
                if(campo.getFormulaid()!=null && campo.isRelacao() && Arrays.asList(campo.getFormulaid().split(";")).contains("CP@"+cp.getCampoconfiguracao())) {
                    campo.getDependencias().add(cp);
                }
            }
        }
        // The head is appended once all its dependencies are ordered; otherwise it moves to the
        // tail. When nothing remaining can be placed, the rest is appended as is. Example: A =
        // "CP@B;*;2" and B with no formula, given as [A, B]: A rotates, then B and A are placed,
        // giving [B, A]. If A and B reference each other, the result is [A, B].
        while(campos.size()>0) {
            CampoSupervisao campo = campos.get(0);
            if(campo.getDependencias().isEmpty()) {
                ordenados.add(ordenados.size(), campo);
                campos.remove(0);
            }
            else {
                if(ordenados.containsAll(campo.getDependencias())) {
                    ordenados.add(ordenados.size(), campo);
                    campos.remove(0);
                }
                else if(campos.stream().noneMatch(c -> ordenados.containsAll(c.getDependencias()))) {
                    //Dependência circular: os que restam seguem na ordem em que estão
                    ordenados.addAll(campos);
                    campos.clear();
                }
                else {
                    campos.remove(0);
                    campos.add(campos.size(), campo);
                }
            }
        }
        System.out.println("Ordenação corrigida ----------------------------");
        //Atualizar a ordem de cálculo
        int ordem = 1;
        for (CampoSupervisao campo : ordenados) {
            if(campo.isRelacao()) {
                campo.setOrdem_calculo(ordem++);
            }
            System.out.println("        "+campo.getLabel());
        }
        System.out.println("----------------------------------------------");
        return ordenados;
    }

    /**
     * Same ordering as ordenarCalculosRelacoes, but every field with a formula id gets
     * dependencies and every field is numbered; the given list is emptied too.
     */
    public static List<CampoLancamentoAnaliseParametro> ordenarCalculos(List<CampoLancamentoAnaliseParametro> campos) {
        System.out.println("Cálculos Relações");
        System.out.println("Ordenação original ----------------------------");
        for(CampoLancamentoAnaliseParametro campo:campos) {
            System.out.println("        "+campo.getView_parametro_nome());
        }
        System.out.println("----------------------------------------------");
        List<CampoLancamentoAnaliseParametro> ordenados = new ArrayList<>();
        for(CampoLancamentoAnaliseParametro campo : campos) {
            campo.getDependencias().clear();
            for(CampoLancamentoAnaliseParametro cp : campos) {
                if(campo.getView_formulaid()!=null && Arrays.asList(campo.getView_formulaid().split(";")).contains("CP@"+cp.getCampoconfiguracao())) {
                    campo.getDependencias().add(cp);
                }
            }
        }
        while(campos.size()>0) {
            CampoLancamentoAnaliseParametro campo = campos.get(0);
            if(campo.getDependencias().isEmpty()) {
                ordenados.add(ordenados.size(), campo);
                campos.remove(0);
            }
            else {
                if(ordenados.containsAll(campo.getDependencias())) {
                    ordenados.add(ordenados.size(), campo);
                    campos.remove(0);
                }
                else if(campos.stream().noneMatch(c -> ordenados.containsAll(c.getDependencias()))) {
                    //Dependência circular: os que restam seguem na ordem em que estão
                    ordenados.addAll(campos);
                    campos.clear();
                }
                else {
                    campos.remove(0);
                    campos.add(campos.size(), campo);
                }
            }
        }
        System.out.println("Ordenação corrigida ----------------------------");
        //Atualizar a ordem de cálculo
        int ordem = 1;
        for (CampoLancamentoAnaliseParametro campo : ordenados) {
            campo.setOrdem_calculo(ordem++);
            System.out.println("        "+campo.getView_parametro_nome());
        }
        System.out.println("----------------------------------------------");
        return ordenados;
    }

    /**
     * Escapes the five HTML-special characters for embedding in the log markup; null becomes the
     * text "null".
     */
    private static String html(String texto) {
        if (texto == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (char c : texto.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Replaces each token exactly equal to termo and rejoins with ";". Limit -1 keeps trailing
     * empty tokens. Example: troca("CP@1;+;CP@12;-;CP@1", "CP@1", "4") gives "4;+;CP@12;-;4".
     */
    static String troca(String expressao, String termo, String valor) {
        String[] termos = expressao.split(";", -1);
        for (int i = 0; i < termos.length; i++) {
            if (termos[i].equals(termo)) {
                termos[i] = valor;
            }
        }
        return String.join(";", termos);
    }

    /**
     * Repeated tokens are harmless here: troca already replaced every copy on the first pass.
     */
    private static String forcaCalculo(String expressao) {
        String[] saida = expressao.split(";");
        for (String x : saida) {
            if (x.startsWith("CP@")) {
                expressao = troca(expressao, x, "0");
            }
        }
        return expressao;
    }
    
    /**
     * Returns true only for a positive "lq" parameter and a value that parses below it. Example:
     * lq "0.5" with value "0.3" gives true, and "0.7" gives false. A missing lq or a null or
     * non-numeric value gives false. An lq that is not a number throws outside the try, and the
     * caller turns that into "ERRO!".
     */
    private static boolean checaLQ(String valor, CampoLancamentoAnaliseParametro cpoConfig) {
        String prLq = cpoConfig.obterParametroValor("lq");
        float lq = (prLq != null && !prLq.equals("")) ? Float.parseFloat(prLq) : 0;
        boolean menor_lq = false;
        if(lq>0) {
            try {
                float v = Float.parseFloat(valor);
                if(v<lq) {
                    valor = "0";
                    menor_lq = true;
                }
            } catch(Exception e) {
                //não é numerico
                return false;
            } 
        }
        return menor_lq;
        
    }
}
