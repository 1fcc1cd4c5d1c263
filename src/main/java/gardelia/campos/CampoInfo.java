/*
 * Reads field configurations and their named parameters through DAO_LAB, using query strings of
 * the form table?column=eq.value, and writes the parameters back. loadParametros merges stored
 * rows with a per-type set of defaults built by loadPadroes, so its result holds exactly the
 * default names for the field's type, in default order, each entry taken from storage when a row
 * with that name exists. getParametro chains get and loadParametros to find one parameter by name,
 * and salvarParametros replaces every stored row of a field. getValorParametro and
 * setValorParametro only read and change a list in memory and never call the DAO.
 */
package gardelia.campos;

import gardelia.dao.DAO_LAB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Classe helper para uso com a tabela campoconfiguracao
 */
public class CampoInfo {

    /**
     * loadPadroes compares a field's type with these names using String.equals, so a stored type
     * must match exactly, case included; SEQUENCIA holds an accented letter written as a Unicode
     * escape.
     */
    public static final String TEXTO = "Texto",
            NUMERICO = "Numerico",
            CURVA_CALIBRACAO = "Curva_Calibracao",
            SELECAO_UNICA = "Selecao_Unica",
            CALCULO = "Calculo",
            SIM_NAO = "Sim_Nao",
            DATA = "Data",
            CONSTANTE = "Constante",
            SEQUENCIA = "Sequ\u00eancia",
            QRCODE = "QRCode",
            PRODUTO = "Produto",
            EQUIPAMENTO = "Equipamento",
            SOLUCAO = "Solucao";

    /**
     * Looks a field configuration up by id and returns null when no row comes back; if several
     * rows match, only the first is returned.
     */
    public static Campoconfiguracao get(long campo_id, DAO_LAB dao) throws Exception {
        String query = "campoconfiguracao?id=eq." + campo_id;
        List<Campoconfiguracao> campos = Arrays.asList(
                dao.listObject(Campoconfiguracao[].class, query)
        );
        if (campos != null && !campos.isEmpty()) {
            return campos.get(0);
        } else {
            return null;
        }
    }

    /**
     * Walks the defaults, not the stored rows, so a stored row whose name has no default is
     * dropped and each missing name is filled with its default. Example: a NUMERICO field with
     * stored rows casas_decimal = 2 and an extra row named cor gives eight entries, casas_decimal
     * with value 2 from storage, the seven other defaults, and no cor. For a type whose defaults
     * are empty the result is empty even when rows are stored.
     */
    public static List<CampoconfiguracaoParametro> loadParametros(Campoconfiguracao campo, DAO_LAB dao) throws Exception {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        String query = "campoconfiguracaoparametro?campoconfiguracao=eq." + campo.getId();
        List<CampoconfiguracaoParametro> carregados = Arrays.asList(
                dao.listObject(CampoconfiguracaoParametro[].class, query)
        );
        List<CampoconfiguracaoParametro> padroes = loadPadroes(campo);

        for (CampoconfiguracaoParametro padrao : padroes) {
            boolean encontrado = false;
            for (CampoconfiguracaoParametro carregado : carregados) {
                // The break keeps only the first stored row with a given name, so a second row
                // with the same name never reaches the result.
                if (padrao.getNome().equals(carregado.getNome())) {
                    resultado.add(carregado);
                    encontrado = true;
                    break;
                }
            }
            if (!encontrado) {
                resultado.add(padrao);
            }
        }
        return resultado;

    }

    /**
     * Returns null when the field does not exist or the name is not among its type's defaults;
     * since loadParametros filters by the defaults, a name that is stored but has no default also
     * gives null.
     */
    public static CampoconfiguracaoParametro getParametro(long campo, String parametro, DAO_LAB dao) throws Exception {
        Campoconfiguracao cp = get(campo, dao);
        if (cp == null) {
            return null;
        }
        List<CampoconfiguracaoParametro> prs = loadParametros(cp, dao);

        if (prs == null || prs.isEmpty()) {
            return null;
        } else {
            for (CampoconfiguracaoParametro pr : prs) {
                if (pr.getNome().equals(parametro)) {
                    return pr;
                }
            }
            return null;
        }
    }

    /**
     * Deletes every stored parameter of the field first and then inserts each list entry as a new
     * row. Each entry is changed in place: its field link is set to this field and its id is
     * replaced by a new sequence value, so ids the entries held before are discarded. An empty
     * list leaves the field with no stored parameters.
     */
    public static void salvarParametros(Campoconfiguracao campo, List<CampoconfiguracaoParametro> parametros, DAO_LAB dao) throws Exception {
        dao.func_limpar_campoconfiguracaoparametro(campo.getId());
        for (CampoconfiguracaoParametro parametro : parametros) {
            parametro.setCampoconfiguracao(campo.getId());
            parametro.setId(dao.getSeq());
            dao.includeObject(parametro, "campoconfiguracaoparametro");
        }
    }

    /**
     * Returns the trimmed value of the first entry with this name, or an empty string when none
     * matches, so an absent name and an empty value look the same to callers.
     */
    public static String getValorParametro(String nome, List<CampoconfiguracaoParametro> parametros) {
        for (CampoconfiguracaoParametro parametro : parametros) {
            if (parametro.getNome().equals(nome)) {
                return parametro.getValor().trim();
            }
        }
        return "";
    }

    /**
     * Atualiza o valor de um parâmetro da lista
     *
     * @param nome Nome (chave) do parâmetro a ser atualizado
     * @param valor Novo valor do parâmetro
     * @param parametros Lista de parâmetros
     */
    public static void setValorParametro(String nome, String valor, List<CampoconfiguracaoParametro> parametros) {
        // Updates every entry with this name, not only the first, and adds nothing when no entry
        // matches.
        for (CampoconfiguracaoParametro parametro : parametros) {
            if (parametro.getNome().equals(nome)) {
                parametro.setValor(valor);
            }
        }
    }

    /**
     * Chooses the default set by the field's type. getTipo must not return null, because equals is
     * called on it first. An unknown type skips every branch and gets the empty list made above.
     */
    public static List<CampoconfiguracaoParametro> loadPadroes(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        String tipo = campoConfiguracao.getTipo();

        if (tipo.equals(NUMERICO)) {
            return loadPadroesNUMERICO(campoConfiguracao);
        } else if (tipo.equals(TEXTO)) {
            return loadPadroesTEXTO(campoConfiguracao);
        } else if (tipo.equals(SELECAO_UNICA)) {
            return loadPadroesSELECAO_UNICA(campoConfiguracao);
        } else if (tipo.equals(SIM_NAO)) {
            return loadPadroesSIM_NAO(campoConfiguracao);
        } else if (tipo.equals(CURVA_CALIBRACAO)) {
            return loadPadroesCURVA_CALIBRACAO(campoConfiguracao);
        } else if (tipo.equals(CALCULO)) {
            return loadPadroesCALCULO(campoConfiguracao);
        } else if (tipo.equals(DATA)) {
            return loadPadroesDATA(campoConfiguracao);
        } else if (tipo.equals(CONSTANTE)) {
            return loadPadroesCONSTANTE(campoConfiguracao);
        } else if (tipo.equals(SEQUENCIA)) {
            return loadPadroesSEQUENCIA(campoConfiguracao);
        } else if (tipo.equals(QRCODE)) {
            return loadPadroesQRCODE(campoConfiguracao);
        } else if (tipo.equals(PRODUTO)) {
            return loadPadroesPRODUTO(campoConfiguracao);
        } else if (tipo.equals(EQUIPAMENTO)) {
            // EQUIPAMENTO gets the defaults built by loadPadroesPRODUTO, which is an empty list.
            return loadPadroesPRODUTO(campoConfiguracao);
        } else if (tipo.equals(SOLUCAO)) {
            return loadPadroesSOLUCAO(campoConfiguracao);
        }
        return resultado;
    }

    // <editor-fold defaultstate="collapsed" desc="loadPadroes...(Campoconfiguracao campoConfiguracao)">
    private static List<CampoconfiguracaoParametro> loadPadroesNUMERICO(Campoconfiguracao campoConfiguracao) {

        // Builds eight defaults, all stored as strings: zero decimal places, a range check
        // switched off with bounds 0 and 0, a default value switched off with value 0, lq set to
        // 0, and exibir_lq set to the text L.Q. Each entry gets the field's id but no id of its
        // own; salvarParametros assigns that.
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prDecimal = new CampoconfiguracaoParametro();
        prDecimal.setCampoconfiguracao(campoConfiguracao.getId());
        prDecimal.setNome("casas_decimal");
        prDecimal.setValor("0");
        resultado.add(prDecimal);

        CampoconfiguracaoParametro prFaixaValores = new CampoconfiguracaoParametro();
        prFaixaValores.setCampoconfiguracao(campoConfiguracao.getId());
        prFaixaValores.setNome("faixa_valores");
        prFaixaValores.setValor("false");
        resultado.add(prFaixaValores);

        CampoconfiguracaoParametro prFaixaMin = new CampoconfiguracaoParametro();
        prFaixaMin.setCampoconfiguracao(campoConfiguracao.getId());
        prFaixaMin.setNome("faixa_min");
        prFaixaMin.setValor("0");
        resultado.add(prFaixaMin);

        CampoconfiguracaoParametro prFaixaMax = new CampoconfiguracaoParametro();
        prFaixaMax.setCampoconfiguracao(campoConfiguracao.getId());
        prFaixaMax.setNome("faixa_max");
        prFaixaMax.setValor("0");
        resultado.add(prFaixaMax);

        CampoconfiguracaoParametro prValorPadraoAtivo = new CampoconfiguracaoParametro();
        prValorPadraoAtivo.setCampoconfiguracao(campoConfiguracao.getId());
        prValorPadraoAtivo.setNome("valor_padrao_ativo");
        prValorPadraoAtivo.setValor("false");
        resultado.add(prValorPadraoAtivo);

        CampoconfiguracaoParametro prValorPadrao = new CampoconfiguracaoParametro();
        prValorPadrao.setCampoconfiguracao(campoConfiguracao.getId());
        prValorPadrao.setNome("valor_padrao");
        prValorPadrao.setValor("0");
        resultado.add(prValorPadrao);

        CampoconfiguracaoParametro prLQ = new CampoconfiguracaoParametro();
        prLQ.setCampoconfiguracao(campoConfiguracao.getId());
        prLQ.setNome("lq");
        prLQ.setValor("0");
        resultado.add(prLQ);

        CampoconfiguracaoParametro prLQV = new CampoconfiguracaoParametro();
        prLQV.setCampoconfiguracao(campoConfiguracao.getId());
        prLQV.setNome("exibir_lq");
        prLQV.setValor("L.Q.");
        resultado.add(prLQV);

        return resultado;
    }

    /**
     * A single default, tipo with value Simples, the same as the SIM_NAO and DATA sets.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesTEXTO(Campoconfiguracao campoConfiguracao) {

        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prTipo = new CampoconfiguracaoParametro();
        prTipo.setCampoconfiguracao(campoConfiguracao.getId());
        prTipo.setNome("tipo");
        prTipo.setValor("Simples");
        resultado.add(prTipo);

        return resultado;
    }

    /**
     * Uses the decimal, lq and range parameters of NUMERICO, without the default-value pair, and
     * adds tipo set to Numerico first; loadParametros keeps this order.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesCALCULO(Campoconfiguracao campoConfiguracao) {

        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prTipo = new CampoconfiguracaoParametro();
        prTipo.setCampoconfiguracao(campoConfiguracao.getId());
        prTipo.setNome("tipo");
        prTipo.setValor("Numerico");
        resultado.add(prTipo);

        CampoconfiguracaoParametro prDecimal = new CampoconfiguracaoParametro();
        prDecimal.setCampoconfiguracao(campoConfiguracao.getId());
        prDecimal.setNome("casas_decimal");
        prDecimal.setValor("0");
        resultado.add(prDecimal);

        CampoconfiguracaoParametro prLQ = new CampoconfiguracaoParametro();
        prLQ.setCampoconfiguracao(campoConfiguracao.getId());
        prLQ.setNome("lq");
        prLQ.setValor("0");
        resultado.add(prLQ);

        CampoconfiguracaoParametro prLQV = new CampoconfiguracaoParametro();
        prLQV.setCampoconfiguracao(campoConfiguracao.getId());
        prLQV.setNome("exibir_lq");
        prLQV.setValor("L.Q.");
        resultado.add(prLQV);

        CampoconfiguracaoParametro prFaixaValores = new CampoconfiguracaoParametro();
        prFaixaValores.setCampoconfiguracao(campoConfiguracao.getId());
        prFaixaValores.setNome("faixa_valores");
        prFaixaValores.setValor("false");
        resultado.add(prFaixaValores);

        CampoconfiguracaoParametro prFaixaMin = new CampoconfiguracaoParametro();
        prFaixaMin.setCampoconfiguracao(campoConfiguracao.getId());
        prFaixaMin.setNome("faixa_min");
        prFaixaMin.setValor("0");
        resultado.add(prFaixaMin);

        CampoconfiguracaoParametro prFaixaMax = new CampoconfiguracaoParametro();
        prFaixaMax.setCampoconfiguracao(campoConfiguracao.getId());
        prFaixaMax.setNome("faixa_max");
        prFaixaMax.setValor("0");
        resultado.add(prFaixaMax);

        return resultado;
    }

    /**
     * The only default, opcoes, starts as an empty string, so getValorParametro returns an empty
     * string until options have been stored.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesSELECAO_UNICA(Campoconfiguracao campoConfiguracao) {

        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro pr = new CampoconfiguracaoParametro();
        pr.setCampoconfiguracao(campoConfiguracao.getId());
        pr.setNome("opcoes");
        pr.setValor("");
        resultado.add(pr);

        return resultado;
    }

    /**
     * A single default, tipo with value Simples.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesSIM_NAO(Campoconfiguracao campoConfiguracao) {

        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prTipo = new CampoconfiguracaoParametro();
        prTipo.setCampoconfiguracao(campoConfiguracao.getId());
        prTipo.setNome("tipo");
        prTipo.setValor("Simples");
        resultado.add(prTipo);

        return resultado;
    }

    /**
     * Two defaults, in this order: zero decimal places, then tipo set to Direto.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesCURVA_CALIBRACAO(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prDecimal = new CampoconfiguracaoParametro();
        prDecimal.setCampoconfiguracao(campoConfiguracao.getId());
        prDecimal.setNome("casas_decimal");
        prDecimal.setValor("0");
        resultado.add(prDecimal);

        CampoconfiguracaoParametro prTipo = new CampoconfiguracaoParametro();
        prTipo.setCampoconfiguracao(campoConfiguracao.getId());
        prTipo.setNome("tipo");
        prTipo.setValor("Direto");
        resultado.add(prTipo);

        return resultado;

    }

    /**
     * A single default, tipo with value Simples.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesDATA(Campoconfiguracao campoConfiguracao) {

        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prTipo = new CampoconfiguracaoParametro();
        prTipo.setCampoconfiguracao(campoConfiguracao.getId());
        prTipo.setNome("tipo");
        prTipo.setValor("Simples");
        resultado.add(prTipo);

        return resultado;
    }

    /**
     * Only the decimal places parameter, set to 0.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesCONSTANTE(Campoconfiguracao campoConfiguracao) {

        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();

        CampoconfiguracaoParametro prDecimal = new CampoconfiguracaoParametro();
        prDecimal.setCampoconfiguracao(campoConfiguracao.getId());
        prDecimal.setNome("casas_decimal");
        prDecimal.setValor("0");
        resultado.add(prDecimal);

        return resultado;
    }

    /**
     * An empty default set means loadParametros returns an empty list for this type, whatever rows
     * are stored.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesSEQUENCIA(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        return resultado;
    }

    /**
     * Empty, so loadParametros also returns nothing for this type.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesQRCODE(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        return resultado;
    }

    private static List<CampoconfiguracaoParametro> loadPadroesPRODUTO(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        return resultado;
    }

    private static List<CampoconfiguracaoParametro> loadPadroesEQUIPAMENTO(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        return resultado;
    }

    /**
     * Empty as well, so stored rows for this type are not loaded by loadParametros.
     */
    private static List<CampoconfiguracaoParametro> loadPadroesSOLUCAO(Campoconfiguracao campoConfiguracao) {
        List<CampoconfiguracaoParametro> resultado = new ArrayList<>();
        return resultado;
    }

    // </editor-fold>
}
