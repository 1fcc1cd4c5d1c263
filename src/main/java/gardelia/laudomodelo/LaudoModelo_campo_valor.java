/*
 * Describes the fields that a report, order or export template can show, and turns a stored field
 * key into display text. Builder methods list the fields of the data classes by reflection, add
 * analysis and method parameters read through DAO_LAB, and give each entry a key in valor whose
 * prefix names its source. The matching getValor variants later parse those keys against report
 * data, launch entries or supervision entries. Each variant must receive keys from its own
 * builder, because the key layouts differ: the sample number comes before the parameter id, after
 * it, or not at all. Numeric values go through conversao, which selects level limits, applies a
 * unit formula and applies a decimal pattern. The unit-conversion list is a static cache shared by
 * every call and loaded from DAO_CERES on the first successful read.
 */
package gardelia.laudomodelo;

import gnu.CalculatorCeres;

import gardelia.analise.Amostra;
import gardelia.analise.Analise;
import gardelia.analise.NivelInterface;
import gardelia.analise.integracoes.IntegracaoModeloCampo;
import gardelia.base.UnidadeConversao_onedesk;
import gardelia.campos.AmostraLancamento;
import gardelia.campos.AnaliseParametro;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoSupervisao;
import gardelia.campos.MetodoParametro;
import gardelia.dao.DAO_CERES;
import gardelia.dao.DAO_LAB;
import gardelia.utils.JSonConverter;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One instance is one selectable template field: a display label, a key in valor, a group heading,
 * unit options, a decimal pattern and a display type. Instances are serialized to JSON, except the
 * members marked JsonIgnore.
 */
public class LaudoModelo_campo_valor {

    /**
     * The builders assign only these two tipo values. A parameter whose configured type equals
     * QRCODE gets QRCODE, and anything else gets TEXTO.
     */
    public final static String TEXTO = "Texto", QRCODE = "QRCode";
    private String label;
    /**
     * Key parsed by the getValor methods. For example, "amostra_parametro_2_57" from getCampos
     * means sample 2, campoconfiguracao 57.
     */
    private String valor;
    private String grupo;
    private String unidade;
    /**
     * Target unit chosen for display; getValorPedidos joins it to unidade as
     * "unidade->unidades_selecionada" to pick a conversion row.
     */
    private String unidades_selecionada;
    /**
     * Read by conversao: an optional trailing _min, _max or _nivel suffix is stripped first. The
     * first remaining character becomes the decimal separator, and the rest is the DecimalFormat
     * pattern.
     */
    private String decimais;
    /**
     * Defaults to TEXTO, so entries whose builder never calls setTipo, such as integration and
     * chart entries, render as text.
     */
    private String tipo = TEXTO;
    @JsonIgnore
    private List<String> unidades;
    @JsonIgnore
    private static List<UnidadeConversao_onedesk> conversoes;

    public LaudoModelo_campo_valor() {
    }

    /**
     * Leaves the unit fields and decimais null and tipo at TEXTO. Builders fill those afterwards
     * through carregaUnidades and setTipo.
     */
    public LaudoModelo_campo_valor(String label, String valor, String grupo) {
        this.label = label;
        this.valor = valor;
        this.grupo = grupo;

    }

    /**
     * On any conversion failure this prints the stack trace and returns a new empty instance
     * instead of throwing.
     */
    public static LaudoModelo_campo_valor text2Object(String object) {
        try {
            return (LaudoModelo_campo_valor) JSonConverter.toObject(LaudoModelo_campo_valor.class, object);
        } catch (Exception e) {
            e.printStackTrace();
            return new LaudoModelo_campo_valor();
        }
    }

    /**
     * Returns null instead of throwing when serialization fails, so callers must handle a null
     * text.
     */
    public static String object2Text(LaudoModelo_campo_valor object) {
        try {
            return JSonConverter.toJson(object);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads the rows once, ordered by the "para" column. An exception from the DAO is swallowed,
     * which leaves the cache null so a later call retries. With no cache and a null dao_ceres, the
     * result is null.
     */
    private static List<UnidadeConversao_onedesk> getConversoes(DAO_CERES dao_ceres) {
        try {
            if (conversoes == null && dao_ceres != null) {
                conversoes = Arrays.asList(dao_ceres.listObject(UnidadeConversao_onedesk[].class, "unidadeconversao_onedesk?order=para"));
            }
        } catch (Exception e) {
        }
        return conversoes;
    }

    /**
     * Equality depends only on valor. A null argument, another type or a null valor on the
     * argument raises an exception inside the try, and the method then returns false.
     */
    @Override
    public boolean equals(Object o) {
        try {
            LaudoModelo_campo_valor tmp = (LaudoModelo_campo_valor) o;
            return tmp.valor.equals(valor);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * JsonIgnore stops this derived flag from being written as an extra JSON property. It is true
     * only when tipo equals QRCODE.
     */
    @JsonIgnore
    public boolean isImagem() {
        return getTipo().equals(QRCODE);
    }

    /**
     * Resolves one key from getCampos against report data, checking prefixes in the order shown.
     * The options are static text, a sample's standard or conclusion, a LaudoData field, an order
     * or report parameter, a sample field, or a sample parameter, result or relation. Sample
     * numbers in keys are 1-based indexes into amostras. Unknown prefixes and field names with no
     * match fall through to "".
     */
    public static String getValor(LaudoData laudo,
            List<LaudoDataAmostra> amostras,
            String parametro,
            String converssao,
            String decimais,
            List<CampoLancamentoAnaliseParametro> campos_pedido,
            List<CampoLancamentoAnaliseParametro> campos_laudo,
            List<AmostraLancamento> amostrasLancamento,
            DAO_CERES dao_ceres,
            DAO_LAB dao,
            String simbolo_repeticoes,
            String ns_txt) throws Exception {
        // The literal text "null" is treated the same as a missing key, which covers keys that
        // were stored by string concatenation of a null value.
        if (parametro != null && !parametro.equals("null") && !parametro.equals("")) {
            // replace removes every occurrence of the marker, not only the leading one, so the
            // marker cannot appear as literal text inside the returned value.
            if (parametro.startsWith("@estatico@")) {
                return parametro.replace("@estatico@", "");
            } else if (parametro.startsWith("amostra_grupopacote_norma_")) {
                String tmp = parametro.replace("amostra_grupopacote_norma_", "");
                int am = Integer.parseInt(tmp);
                LaudoDataAmostra amostra = amostras.get(am - 1);
                return Validador_grupopacotenivel.getNorma(Long.parseLong(amostra.getAmostra_id()), dao);

            } else if (parametro.startsWith("amostra_grupopacote_conclusao_")) {
                String tmp = parametro.replace("amostra_grupopacote_conclusao_", "");
                int am = Integer.parseInt(tmp);
                LaudoDataAmostra amostra = amostras.get(am - 1);
                return Validador_grupopacotenivel.getConclusao(Long.parseLong(amostra.getAmostra_id()), dao);

            } else if (parametro.startsWith("field_")) {
                // Looks up a declared LaudoData field by the name after "field_" and reads it
                // reflectively from laudo. For example, "field_cliente_nome" reads the field
                // cliente_nome.
                Field[] fields = LaudoData.class.getDeclaredFields();
                for (Field field : fields) {
                    if (field.getName().equals(parametro.replace("field_", ""))) {
                        field.setAccessible(true);
                        Object v = field.get(laudo);
                        return formataValor(v);
                    }
                }
            } else if (parametro.startsWith("pedido_parametro_")) {
                for (CampoLancamentoAnaliseParametro campo : campos_pedido) {
                    String key = "pedido_parametro_" + campo.getCampoconfiguracao();
                    if (parametro.equals(key)) {
                        return conversao(campo.getValor(), converssao, decimais, dao_ceres, null, campo.getCampoconfiguracao());
                    }
                }

            } else if (parametro.startsWith("laudo_parametro_")) {
                for (CampoLancamentoAnaliseParametro campo : campos_laudo) {
                    String key = "laudo_parametro_" + campo.getCampoconfiguracao();
                    if (parametro.equals(key)) {
                        return conversao(campo.getValor(), converssao, decimais, dao_ceres, null, campo.getCampoconfiguracao());
                    }
                }

            } else if (parametro.startsWith("amostra_field_")) {
                String tmp = parametro.replace("amostra_field_", "");
                int am = Integer.parseInt(tmp.substring(0, tmp.indexOf("_")));
                LaudoDataAmostra amostra = amostras.get(am - 1);
                String key = tmp.substring(tmp.indexOf("_") + 1);
                Field[] fieldsAmostra = LaudoDataAmostra.class.getDeclaredFields();
                for (Field field : fieldsAmostra) {
                    if (field.getName().equals(key)) {
                        field.setAccessible(true);
                        Object v = "";
                        // A null slot in amostras gives an empty string instead of a reflective
                        // read on a null instance, which would throw for an instance field.
                        if (amostra != null) {
                            v = field.get(amostra);
                        }
                        return formataValor(v);
                    }
                }
            } else if (parametro.startsWith("amostra_parametro_")
                    || parametro.startsWith("amostra_resultados_")
                    || parametro.startsWith("amostra_relacoes_")) {

                // Strips "amostra_", then the kind word. For example, "amostra_resultados_2_57"
                // becomes "resultados_2_57", then "2_57", which gives sample 2 and key "57".
                String tmp = parametro.replace("amostra_", "");
                tmp = tmp.substring(tmp.indexOf("_") + 1);
                int am = Integer.parseInt(tmp.substring(0, tmp.indexOf("_")));
                LaudoDataAmostra amostra = amostras.get(am - 1);
                String key = tmp.substring(tmp.indexOf("_") + 1);
                int repetioes = 0;
                AmostraLancamento am_valida = null;
                // Ids are compared as strings, because getAmostra and getView_campoconfiguracao_id
                // are converted with String.valueOf before the comparison.
                for (AmostraLancamento amostraLancamento : amostrasLancamento) {
                    String amostra_ = String.valueOf(amostraLancamento.getAmostra());
                    String campo_configuracao_ = String.valueOf(amostraLancamento.getView_campoconfiguracao_id());
                    if (amostra_.equals(amostra.getAmostra_id()) && campo_configuracao_.equals(key)) {
                        System.out.println("parametro = " + parametro);
                        // Parameter and relation keys stop at the first matching entry. For result
                        // keys, each matching entry flagged as a result replaces am_valida, so the
                        // last one in list order wins. Each unflagged entry counts as a
                        // repetition. For example, the order rep, rep, result gives repetioes 2
                        // and picks the third entry.
                        if (!parametro.startsWith("amostra_resultados_")) {
                            am_valida = amostraLancamento;
                            break;
                        } else {
                            if (amostraLancamento.isResultado()) {
                                am_valida = amostraLancamento;
                                System.out.println("resultado = " + am_valida);
                                continue;
                            } else {
                                repetioes++;
                                System.out.println("repeticao = " + repetioes);
                            }
                        }
                    }
                }
                if (am_valida != null) {
                    // Only this path passes the sample's levels, so only these keys can use the
                    // _min, _max and _nivel suffixes of decimais.
                    String resultado = conversao(am_valida.getView_campolancamento_valor(), converssao, decimais, dao_ceres, amostra.getNiveis(), am_valida.getView_campoconfiguracao_id());
                    if (parametro.startsWith("amostra_resultados_") || parametro.startsWith("amostra_relacoes_")) {
                        // For results and relations, an empty value becomes ns_txt.
                        // simbolo_repeticoes is then appended once if any repetition was counted.
                        // For example, "12,5" with two repetitions and "*" gives "12,5*".
                        if (ns_txt != null) {
                            resultado = resultado.equals("") ? ns_txt : resultado;
                        }
                        resultado += simbolo_repeticoes != null && repetioes > 0 ? simbolo_repeticoes : "";
                    }
                    return resultado;
                } else {
                    if (parametro.startsWith("amostra_resultados_") || parametro.startsWith("amostra_relacoes_")) {
                        // With no matching entry, ns_txt is shown only when the sample has an id,
                        // so a sample slot without an id stays blank.
                        return ns_txt != null && amostra.getAmostra_id() != null ? ns_txt : "";
                    } else {
                        return "";
                    }
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Only takes the sample id and passes it to the String overload.
     */
    public static String getValor(LaudoDataAmostra amostra,
            IntegracaoModeloCampo campo,
            List<AmostraLancamento> amostrasLancamento,
            DAO_CERES dao_ceres) throws Exception {
        return getValor(amostra.getAmostra_id(), campo, amostrasLancamento, dao_ceres);
    }

    /**
     * Converts the numeric id with String.valueOf so it can be compared in the same way as the
     * launch entries.
     */
    public static String getValor(Amostra amostra,
            IntegracaoModeloCampo campo,
            List<AmostraLancamento> amostrasLancamento,
            DAO_CERES dao_ceres) throws Exception {
        return getValor(String.valueOf(amostra.getId()), campo, amostrasLancamento, dao_ceres);
    }


    /**
     * Resolves keys from getCamposIntegracao, where the parameter id comes before the sample
     * number. For example, "amostra_resultados_57_1" becomes "resultados_57_1", then "57_1", which
     * gives key 57. The first entry for the sample and key wins, with no result flag, repetition
     * symbol or ns_txt handling.
     */
    public static String getValor(String amostra_id,
            IntegracaoModeloCampo campo,
            List<AmostraLancamento> amostrasLancamento,
            DAO_CERES dao_ceres) throws Exception {


        String parametro = campo.getValor();
        String converssao = campo.getConversao();
        String decimais = campo.getDecimais();

        if (parametro != null && !parametro.equals("null") && !parametro.equals("")) {

            if (parametro.startsWith("amostra_parametro_")
                    || parametro.startsWith("amostra_resultados_")
                    || parametro.startsWith("amostra_relacoes_")) {

                String tmp = parametro.replace("amostra_", "");
                tmp = tmp.substring(tmp.indexOf("_") + 1);
                long key = Long.parseLong(tmp.substring(0, tmp.indexOf("_")));

                for (AmostraLancamento amostraLancamento : amostrasLancamento) {
                    if (amostra_id.equals(String.valueOf(amostraLancamento.getAmostra()))
                            && key == amostraLancamento.getView_campoconfiguracao_id()) {

                        // An empty level list is passed, so a decimais ending in _min, _max or
                        // _nivel yields "" here.
                        return conversao(
                                amostraLancamento.getView_campolancamento_valor(),
                                converssao,
                                decimais,
                                dao_ceres,
                                new ArrayList<>(),
                                amostraLancamento.getView_campoconfiguracao_id());

                    }
                }
            }
            // Keys with any other prefix, and keys with no matching entry, give an empty string.
            return "";
        } else {
            return "";
        }
    }

    /**
     * Pipeline for one raw value. Step one can replace the value with the minimum, maximum or
     * level text of the level whose campoconfiguracao matches, and returns "" when no level
     * matches. Step two applies an optional unit formula. Step three applies a decimal pattern. A
     * failure in step two or three keeps the value from the step before.
     */
    private static String conversao(String valor,
            String conversao,
            String decimais,
            DAO_CERES dao_ceres,
            List<NivelInterface> niveis,
            long campoConfiguracao) {
        float v = 0;
        String resultado = valor;

        // Normalizing here means that later decimais checks cannot hit a null. An empty pattern
        // then fails at charAt and leaves the value unformatted.
        decimais = decimais == null ? "" : decimais;
        niveis = niveis == null ? new ArrayList<>() : niveis;
        if (valor != null && !valor.equals("null")) {
            // For example, ",0.00_min" selects the level minimum and leaves ",0.00" for
            // formatting.
            if (decimais.endsWith("_min")) {
                String min = "";
                for (NivelInterface nivel : niveis) {
                    if (nivel.getCampoconfiguracao() == campoConfiguracao) {
                        min = nivel.getMinimo();
                        break;
                    }
                }
                if(min.equals("")){
                    return "";
                }
                resultado = min;
                decimais = decimais.replace("_min", "");
            }
            // The suffixes are checked in the order _min, _max, _nivel. Each one removes only its
            // own text, so a single suffix normally decides which level value is shown.
            if (decimais.endsWith("_max")) {
                String max = "";
                for (NivelInterface nivel : niveis) {
                    if (nivel.getCampoconfiguracao() == campoConfiguracao) {
                        max = nivel.getMaximo();
                        break;
                    }
                }
                if(max.equals("")){
                    return "";
                }
                resultado = max;
                decimais = decimais.replace("_max", "");
            }

            if (decimais.endsWith("_nivel")) {
                String niv = "";
                for (NivelInterface nivel : niveis) {
                    if (nivel.getCampoconfiguracao() == campoConfiguracao) {
                        niv = nivel.nivel_min_max();
                        break;
                    }
                }
                if(niv.equals("")){
                    return "";
                }
                resultado = niv;
                decimais = decimais.replace("_nivel", "");
            }


            // valor is reset to the level-adjusted value before parsing, so the catch falls back
            // to that value. Every row whose de and para equal the two sides of "->" is applied to
            // the original number, so the last match wins. Each "x" in the formula becomes the
            // number followed by "f". For example, "x*1000" with 1.5 gives "1.5f*1000" for
            // CalculatorCeres.
            if (conversao != null && !conversao.equals("") && conversao.contains("->")) {
                try {
                    valor = resultado;
                    // A value that Float.parseFloat cannot read, such as "12,5" with a comma,
                    // throws here and skips the conversion.
                    v = Float.parseFloat(valor);
                    List<UnidadeConversao_onedesk> cs = getConversoes(dao_ceres);
                    String[] tmp = conversao.split("->");
                    for (UnidadeConversao_onedesk c : cs) {
                        if (tmp[0].equals(c.getDe()) && tmp[1].equals(c.getPara())) {
                            String formula = c.getFormula();
                            formula = formula.replace("x", String.valueOf(v).replace(",", ".") + "f");
                            valor = CalculatorCeres.resultado(formula);
                        }
                    }
                    resultado = valor;
                } catch (Exception e) {
                    resultado = valor;
                }
            }
            // For example, ",0.00" uses ',' as the separator and "0.00" as the pattern, so 3.14159
            // becomes "3,14". The value is parsed as a float, and text that does not parse is
            // returned unchanged.
            if (decimais != null && !decimais.equals("null")) {
                try {
                    v = Float.parseFloat(resultado);
                    char separador = decimais.charAt(0);
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                    symbols.setDecimalSeparator(separador);
                    DecimalFormat df = new DecimalFormat(decimais.substring(1), symbols);
                    resultado = df.format(v);
                } catch (Exception e) {
                }
            }
            return resultado;

        } else {
            return "";
        }
    }

    /**
     * Turns a reflective field value into text. null and the String "null" both become "".
     */
    private static String formataValor(Object valor) {
        if (valor != null && !valor.equals("null")) {
            return String.valueOf(valor);
        }
        return "";
    }

    /**
     * Builds the report catalog in a fixed order: LaudoData fields, then for each sample
     * 1..getNumero_amostras its fields, sample parameters, method results, relations and optional
     * standard/conclusion entries, then order and report parameters. The keys follow the layouts
     * that the first getValor parses.
     */
    public static List<LaudoModelo_campo_valor> getCampos(Laudomodelo_onedesk modelo, DAO_LAB dao, DAO_CERES dao_ceres) throws Exception {
        List<LaudoModelo_campo_valor> campos = new ArrayList<>();

        String query1 = "view_analiseparametro?analise=eq." + modelo.getAnalise() + "&excluido=eq.false";
        AnaliseParametro[] analise_parametros = dao.listObject(AnaliseParametro[].class, query1);

        String query = "view_metodoparametro?view_analise=eq." + modelo.getAnalise()
                + "&escopo=eq." + MetodoParametro.AMOSTRA
                + "&or=(view_campoconfiguracao_considerar_resultado.eq.true,view_campoconfiguracao_tipo.eq.Calculo)"
                + "&excluido=eq.false";
        MetodoParametro[] metodo_parametros = dao.listObject(MetodoParametro[].class, query);

        // Stores the loaded list back into the static cache and passes it to every carregaUnidades
        // call below.
        conversoes = getConversoes(dao_ceres);

        // Group is the capitalized name part before the first underscore, and label is the rest
        // with spaces. For example, "cliente_nome_fantasia" gives group "Cliente" and label "nome
        // fantasia".
        Field[] fields = LaudoData.class.getDeclaredFields();
        for (Field field : fields) {
            String f = field.getName();
            LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
            c.setLabel(f.substring(f.indexOf("_") + 1, f.length()).replace("_", " "));
            c.setValor("field_" + f);
            c.setGrupo(f.substring(0, 1).toUpperCase() + f.substring(1, f.indexOf("_")));
            campos.add(c);
        }

        Field[] fieldsAmostra = LaudoDataAmostra.class.getDeclaredFields();

        // The analysis is loaded only to decide whether standard and conclusion entries are added
        // for each sample.
        Analise analise = Analise.carregaAnalise(modelo.getAnalise(), dao);

        for (int x = 1; x <= modelo.getNumero_amostras(); x++) {
            for (Field field : fieldsAmostra) {
                String f = field.getName();
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(f.substring(f.indexOf("_") + 1, f.length()).replace("_", " "));
                c.setValor("amostra_field_" + x + "_" + f);
                c.setGrupo("Amostra " + x);
                campos.add(c);
            }
            for (AnaliseParametro analise_parametro : analise_parametros) {
                // The same parameter array is scanned several times, and each scan keeps one
                // scope. This keeps sample, relation, order and report entries grouped in that
                // order.
                if (analise_parametro.getEscopo() == AnaliseParametro.AMOSTRA) {
                    LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                    c.setLabel(analise_parametro.getNome());
                    c.setValor("amostra_parametro_" + x + "_" + analise_parametro.getCampoconfiguracao());
                    c.setGrupo("Amostra " + x);
                    c.setTipo(analise_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                    carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                    campos.add(c);
                }
            }
            for (MetodoParametro metodo_parametro : metodo_parametros) {
                if (metodo_parametro.getEscopo() == MetodoParametro.AMOSTRA) {
                    LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                    c.setLabel(metodo_parametro.label());
                    c.setValor("amostra_resultados_" + x + "_" + metodo_parametro.getCampoconfiguracao());
                    c.setGrupo("Amostra " + x);
                    c.setTipo(metodo_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                    carregaUnidades(c, conversoes, metodo_parametro.getView_campoconfiguracao_unidade(), metodo_parametro.getView_campoconfiguracao_tipo());
                    campos.add(c);
                }
            }
            for (AnaliseParametro analise_parametro : analise_parametros) {
                if (analise_parametro.getEscopo() == AnaliseParametro.RELACAO) {
                    LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                    c.setLabel(analise_parametro.getNome());
                    c.setValor("amostra_relacoes_" + x + "_" + analise_parametro.getCampoconfiguracao());
                    c.setGrupo("Amostra " + x);
                    c.setTipo(analise_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                    carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                    campos.add(c);
                }
            }

            // These keys put the sample number last, as in "amostra_grupopacote_norma_2", which is
            // the layout getValor parses for them.
            if (analise.isConclusao()) {
                String[] tmps = {"grupopacote_norma", "grupopacote_conclusao"};
                for (String tmp : tmps) {
                    LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                    c.setLabel(tmp);
                    c.setValor("amostra_" + tmp + "_" + x);
                    c.setGrupo("Amostra " + x);
                    campos.add(c);
                }
            }


        }

        for (AnaliseParametro analise_parametro : analise_parametros) {
            if (analise_parametro.getEscopo() == AnaliseParametro.PEDIDO) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(analise_parametro.getNome());
                c.setValor("pedido_parametro_" + analise_parametro.getCampoconfiguracao());
                c.setGrupo("Pedido");
                c.setTipo(analise_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }

        for (AnaliseParametro analise_parametro : analise_parametros) {
            if (analise_parametro.getEscopo() == AnaliseParametro.LAUDO) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(analise_parametro.getNome());
                c.setValor("laudo_parametro_" + analise_parametro.getCampoconfiguracao());
                c.setGrupo("Laudo");
                c.setTipo(analise_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }

        // Writes each catalog entry to standard output before returning.
        for (LaudoModelo_campo_valor c : campos) {
            System.out.println("    >" + c.getLabel() + " (" + c.getTipo() + ")");
        }
        return campos;
    }

    /**
     * Catalog for order templates: PedidoData fields by reflection, then order-scope parameters.
     * The keys are resolved by getValorPedidos.
     */
    public static List<LaudoModelo_campo_valor> getCamposPedido(long analise_id, DAO_LAB dao, DAO_CERES dao_ceres) throws Exception {
        List<LaudoModelo_campo_valor> campos = new ArrayList<>();
        String query1 = "view_analiseparametro"
                + "?analise=eq." + analise_id
                + "&excluido=eq.false"
                + "&escopo=eq." + AnaliseParametro.PEDIDO;

        AnaliseParametro[] analise_parametros = dao.listObject(AnaliseParametro[].class, query1);
        conversoes = getConversoes(dao_ceres);

        Field[] fields = PedidoData.class.getDeclaredFields();
        for (Field field : fields) {
            String f = field.getName();
            LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
            c.setLabel(f.substring(f.indexOf("_") + 1, f.length()).replace("_", " "));
            c.setValor("field_" + f);
            c.setGrupo(f.substring(0, 1).toUpperCase() + f.substring(1, f.indexOf("_")));
            campos.add(c);
        }
        for (AnaliseParametro analise_parametro : analise_parametros) {
            if (analise_parametro.getEscopo() == AnaliseParametro.PEDIDO) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(analise_parametro.getNome());
                c.setValor("pedido_parametro_" + analise_parametro.getCampoconfiguracao());
                c.setGrupo("Pedido");
                c.setTipo(analise_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }
        return campos;
    }

    /**
     * Resolves keys from getCamposPedido, using the entry's own unit settings and decimais instead
     * of separate arguments. Keys that match no field or parameter give "".
     */
    public static String getValorPedidos(PedidoData pedido,
            LaudoModelo_campo_valor campo_valor,
            List<CampoLancamentoAnaliseParametro> campos_pedido,
            DAO_CERES dao_ceres) throws Exception {
        if (campo_valor.getValor().startsWith("field_")) {
            Field[] fields = PedidoData.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().equals(campo_valor.getValor().replace("field_", ""))) {
                    field.setAccessible(true);
                    Object v = field.get(pedido);
                    return formataValor(v);
                }
            }
        } else if (campo_valor.getValor().startsWith("pedido_parametro_")) {
            for (CampoLancamentoAnaliseParametro campo : campos_pedido) {
                String key = "pedido_parametro_" + campo.getCampoconfiguracao();
                if (campo_valor.getValor().equals(key)) {
                    String converssao = null;
                    // A conversion is requested only when both the stored unit and the selected
                    // unit are non-empty. For example, "mg" and "g" give "mg->g". The conversion
                    // also runs when the two are equal.
                    if (campo_valor.getUnidade() != null && !campo_valor.getUnidade().equals("")
                            && (campo_valor.getUnidades_selecionada() != null && !campo_valor.getUnidades_selecionada().equals(""))) {
                        converssao = campo_valor.getUnidade() + "->" + campo_valor.getUnidades_selecionada();
                    }
                    return conversao(campo.getValor(), converssao, campo_valor.getDecimais(), dao_ceres, null, campo.getCampoconfiguracao());
                }
            }
        }
        return "";
    }

    /**
     * Catalog for exports, where each data row is one sample, so keys have no sample number, as in
     * "amostra_resultados_57". Fields whose names end in "_id" are left out. The escopo checks in
     * the loops keep only rows whose scope matches the constants.
     */
    public static List<LaudoModelo_campo_valor> getCamposExportacao(ModeloExportacao modelo, DAO_LAB dao, DAO_CERES dao_ceres) throws Exception {
        List<LaudoModelo_campo_valor> campos = new ArrayList<>();

        List<MetodoParametro> metodoParametros = Arrays.asList(
                dao.listObjectLight(MetodoParametro[].class,
                        "view_metodoparametro?escopo=eq.1&" +
                                "or=(view_campoconfiguracao_considerar_resultado.eq.true,view_campoconfiguracao_tipo.eq.Calculo)&" +
                                "view_analise=eq." + modelo.getAnalise() + "&" +
                                "excluido=eq.false&" +
                                "order=ordem"));

        List<AnaliseParametro> analiseParametros = Arrays.asList(dao.listObjectLight(
                AnaliseParametro[].class, "view_analiseparametro?escopo=eq.3&view_campoconfiguracao_tipo=eq.Calculo&analise=eq." + modelo.getAnalise() + "&excluido=eq.false&order=ordemcalculo"));

        conversoes = getConversoes(dao_ceres);

        Field[] fields = ExportacaoData.class.getDeclaredFields();

        for (Field field : fields) {
            if (field.getName().endsWith("_id")) {
                continue;
            }
            String f = field.getName();
            LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
            c.setLabel(f.substring(f.indexOf("_") + 1, f.length()).replace("_", " "));
            c.setValor("field_" + f);
            c.setGrupo(f.substring(0, 1).toUpperCase() + f.substring(1, f.indexOf("_")));
            campos.add(c);
        }

        for (MetodoParametro metodo_parametro : metodoParametros) {
            if (metodo_parametro.getEscopo() == MetodoParametro.AMOSTRA) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(metodo_parametro.label());
                c.setValor("amostra_resultados_" + metodo_parametro.getCampoconfiguracao());
                c.setGrupo("Amostra resultados");
                c.setTipo(metodo_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                carregaUnidades(c, conversoes, metodo_parametro.getView_campoconfiguracao_unidade(), metodo_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }
        for (AnaliseParametro analise_parametro : analiseParametros) {
            if (analise_parametro.getEscopo() == AnaliseParametro.RELACAO) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(analise_parametro.getNome());
                c.setValor("amostra_relacoes_" + analise_parametro.getCampoconfiguracao());
                c.setGrupo("Amostra relações");
                c.setTipo(analise_parametro.getView_campoconfiguracao_tipo().equals(QRCODE) ? QRCODE : TEXTO);
                carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }
        return campos;
    }

    /**
     * Resolves export keys against supervision entries for the row's sample. Everything after the
     * prefix is the campoconfiguracao, compared as a string. Levels are not passed and no
     * repetition symbol is added, and ns_txt replaces an empty or missing value without checking
     * the sample id.
     */
    public static String getValorExportacao(ExportacaoData amostra,
            List<CampoSupervisao> campos_supervisao,
            String parametro,
            String converssao,
            String decimais,
            DAO_CERES dao_ceres,
            String ns_txt) throws Exception {
        if (parametro != null && !parametro.equals("null") && !parametro.equals("")) {
            if (parametro.startsWith("field_")) {
                Field[] fields = ExportacaoData.class.getDeclaredFields();
                for (Field field : fields) {
                    if (field.getName().equals(parametro.replace("field_", ""))) {
                        field.setAccessible(true);
                        Object v = field.get(amostra);
                        return formataValor(v);
                    }
                }
            } else if (parametro.startsWith("amostra_resultados_")
                    || parametro.startsWith("amostra_relacoes_")) {

                // parametro already starts with one of the two prefixes here, so contains picks
                // the same branch as startsWith would.
                String key = parametro.contains("amostra_resultados_")
                        ? parametro.replace("amostra_resultados_", "")
                        : parametro.replace("amostra_relacoes_", "");

                System.out.println("key: " + key);
                CampoSupervisao am_valida = null;
                for (CampoSupervisao campo_supervisao : campos_supervisao) {
                    String amostra_ = String.valueOf(campo_supervisao.getAmostra_id());
                    String campo_configuracao_ = String.valueOf(campo_supervisao.getCampoconfiguracao());

                    System.out.println("cp: " + campo_configuracao_);

                    if (amostra_.equals(String.valueOf(amostra.getAmostra_id()))
                            && campo_configuracao_.equals(key)) {

                        if (!parametro.startsWith("amostra_resultados_")) {
                            am_valida = campo_supervisao;
                            break;
                        } else {
                            // A result key takes the first matching entry that is flagged as a
                            // result and not as a relation. Relation keys take the first matching
                            // entry with no flag check.
                            if (!campo_supervisao.isRelacao() && campo_supervisao.isResultado()) {
                                am_valida = campo_supervisao;
                                break;
                            }
                        }
                    }
                }
                if (am_valida != null) {
                    String resultado = conversao(am_valida.getValor(),
                            converssao,
                            decimais,
                            dao_ceres,
                            null,
                            am_valida.getCampoconfiguracao());

                    if (parametro.startsWith("amostra_resultados_") || parametro.startsWith("amostra_relacoes_")) {
                        if (ns_txt != null) {
                            resultado = resultado.equals("") ? ns_txt : resultado;
                        }
                    }
                    return resultado;

                } else {
                    if (parametro.startsWith("amostra_resultados_") || parametro.startsWith("amostra_relacoes_")) {
                        return ns_txt != null ? ns_txt : "";
                    } else {
                        return "";
                    }
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Sets unit options only for "Calculo" and "Numerico" parameter types. The selected unit
     * starts equal to the stored unit, and decimais starts at "0". For example, unit "mg" with
     * rows mg->g and mg->kg gives ["mg", "g", "kg"] in cache order. Other types get null unit and
     * decimal settings.
     */
    private static void carregaUnidades(LaudoModelo_campo_valor c,
            List<UnidadeConversao_onedesk> conversoes,
            String un, String tipo_campo) {
        if (tipo_campo.equals("Calculo") || tipo_campo.equals("Numerico")) {
            c.setUnidade(un);
            c.setUnidades_selecionada(un);
            c.setDecimais("0");
            if (un != null && !un.equals("")) {
                List<String> unidades = new ArrayList<>();
                unidades.add(un);
                // A null cache is replaced by an empty list, so only the field's own unit is
                // offered.
                for (UnidadeConversao_onedesk conversao : conversoes != null ? conversoes : new ArrayList<UnidadeConversao_onedesk>()) {
                    if (conversao.getDe().equals(un)) {
                        unidades.add(conversao.getPara());
                    }
                }
                if (!unidades.isEmpty()) {
                    c.setUnidades(unidades);
                } else {
                    c.setUnidades(null);
                }
            } else {
                c.setUnidades(null);
            }
        } else {
            c.setUnidade(null);
            c.setUnidades_selecionada(null);
            c.setDecimais(null);
        }
    }

    /**
     * Catalog for integrations, covering only sample 1. The sample number follows the parameter
     * id, as in "amostra_resultados_57_1", which matches the parse in the String getValor
     * overload. tipo is never set, so every entry stays TEXTO.
     */
    public static List<LaudoModelo_campo_valor> getCamposIntegracao(Long analise_id, DAO_LAB dao, DAO_CERES dao_ceres) throws Exception {
        List<LaudoModelo_campo_valor> campos = new ArrayList<>();

        String query1 = "view_analiseparametro"
                + "?analise=eq." + analise_id
                + "&escopo=eq." + AnaliseParametro.RELACAO
                + "&excluido=eq.false";
        AnaliseParametro[] analise_parametros = dao.listObject(AnaliseParametro[].class, query1);

        String query = "view_metodoparametro"
                + "?view_analise=eq." + analise_id
                + "&escopo=eq." + MetodoParametro.AMOSTRA
                + "&or=(view_campoconfiguracao_considerar_resultado.eq.true,view_campoconfiguracao_tipo.eq.Calculo)"
                + "&excluido=eq.false";

        MetodoParametro[] metodo_parametros = dao.listObject(MetodoParametro[].class, query);

        conversoes = getConversoes(dao_ceres);

        int x = 1;

        for (MetodoParametro metodo_parametro : metodo_parametros) {
            if (metodo_parametro.getEscopo() == MetodoParametro.AMOSTRA) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(metodo_parametro.label());
                c.setValor("amostra_resultados_" + metodo_parametro.getCampoconfiguracao() + "_" + x);
                c.setGrupo("Amostra " + x);
                carregaUnidades(c, conversoes, metodo_parametro.getView_campoconfiguracao_unidade(), metodo_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }

        for (AnaliseParametro analise_parametro : analise_parametros) {
            if (analise_parametro.getEscopo() == AnaliseParametro.RELACAO) {
                LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                c.setLabel(analise_parametro.getNome());
                c.setValor("amostra_relacoes_" + analise_parametro.getCampoconfiguracao() + "_" + x);
                c.setGrupo("Amostra " + x);
                carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                campos.add(c);
            }
        }
        return campos;
    }

    /**
     * Catalog for chart templates: one sample, method results and relation parameters of type
     * Calculo. The keys use the report layout "amostra_resultados_1_57", so the first getValor
     * resolves them. tipo stays TEXTO.
     */
    public static List<LaudoModelo_campo_valor> getCampos(Laudomodelo_onedesk_grafico modelo, DAO_LAB dao, DAO_CERES dao_ceres) throws Exception {
        int numero_amostras=1;
        List<LaudoModelo_campo_valor> campos = new ArrayList<>();

        String query1 = "view_analiseparametro?analise=eq." + modelo.getAnalise() + "&"
                + "escopo=eq." + "3" + "&"
                + "view_campoconfiguracao_tipo=eq." + "Calculo" + "&"
                + "excluido=eq.false";
        AnaliseParametro[] analise_parametros = dao.listObject(AnaliseParametro[].class, query1);

        String query = "view_metodoparametro?view_analise=eq." + modelo.getAnalise()
                + "&escopo=eq." + MetodoParametro.AMOSTRA
                + "&or=(view_campoconfiguracao_considerar_resultado.eq.true,view_campoconfiguracao_tipo.eq.Calculo)"
                + "&excluido=eq.false";
        MetodoParametro[] metodo_parametros = dao.listObject(MetodoParametro[].class, query);

        conversoes = getConversoes(dao_ceres);


        // numero_amostras is fixed at 1 above, so this loop builds entries for sample 1 only.
        for (int x = 1; x <= numero_amostras; x++) {
            for (MetodoParametro metodo_parametro : metodo_parametros) {
                if (metodo_parametro.getEscopo() == MetodoParametro.AMOSTRA) {
                    LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                    c.setLabel(metodo_parametro.label());
                    c.setValor("amostra_resultados_" + x + "_" + metodo_parametro.getCampoconfiguracao());
                    c.setGrupo("Amostra " + x);
                    carregaUnidades(c, conversoes, metodo_parametro.getView_campoconfiguracao_unidade(), metodo_parametro.getView_campoconfiguracao_tipo());
                    campos.add(c);
                }
            }
            for (AnaliseParametro analise_parametro : analise_parametros) {
                if (analise_parametro.getEscopo() == AnaliseParametro.RELACAO) {
                    LaudoModelo_campo_valor c = new LaudoModelo_campo_valor();
                    c.setLabel(analise_parametro.getNome());
                    c.setValor("amostra_relacoes_" + x + "_" + analise_parametro.getCampoconfiguracao());
                    c.setGrupo("Amostra " + x);
                    carregaUnidades(c, conversoes, analise_parametro.getView_campoconfiguracao_unidade(), analise_parametro.getView_campoconfiguracao_tipo());
                    campos.add(c);
                }
            }


        }

        return campos;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    /**
     * Null unless carregaUnidades found a unit for a numeric or calculated parameter.
     */
    public List<String> getUnidades() {
        return unidades;
    }

    public void setUnidades(List<String> unidades) {
        this.unidades = unidades;
    }

    public String getUnidades_selecionada() {
        return unidades_selecionada;
    }

    /**
     * Changing this only affects getValorPedidos, which reads it directly. The other getValor
     * variants take the conversion text as an argument.
     */
    public void setUnidades_selecionada(String unidades_selecionada) {
        this.unidades_selecionada = unidades_selecionada;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public String getDecimais() {
        return decimais;
    }

    public void setDecimais(String decimais) {
        this.decimais = decimais;
    }

    /**
     * isImagem calls equals on this value, so it should not be set to null.
     */
    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
