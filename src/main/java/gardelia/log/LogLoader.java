/*
 * Reads log entries from the DAO by building a query string on the log resource and turning the
 * returned array into a list. get picks a link filter from the runtime type of the source object,
 * in the form name=id, and getAmostraLeituras filters by a fixed log type plus a link built from a
 * routine item and an optional sample. Both append an ordering on data before the DAO call, and
 * any DAO exception reaches the caller through throws Exception.
 */
package gardelia.log;

import gardelia.analise.Amostra;
import gardelia.analise.Laudo;
import gardelia.analise.PacotePreco;
import gardelia.analise.Pedido;
import gardelia.analise.Rotina;
import gardelia.analise.RotinaItem;
import gardelia.cadastro.Pessoa;
import gardelia.dao.DAO_LAB;
import gardelia.fatura.Fatura;
import gardelia.fatura.FaturaCaixaMovimento;
import gardelia.solucoes.Solucao;
import gardelia.users.Usuario;
import gardelia.utils.FormatadorHTML;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogLoader {

    /**
     * Types are tested in the order written and the first match picks the link prefix. Each branch
     * URL-encodes the whole name=id pair, so a Pedido with id 42 yields link=eq. followed by the
     * encoded form of pedido=42. A null source fails every isInstance test and ends in the
     * empty-list branch.
     */
    public static List<Log> get(Object source, DAO_LAB dao) throws Exception {

        String query = "log";

        if (Usuario.class.isInstance(source)) {
            Usuario x = (Usuario) source;
            String pesquisa = FormatadorHTML.urlEncode("login=" + x.getLogin());
            query += "?link=eq." + pesquisa;

        } else if (Pedido.class.isInstance(source)) {
            Pedido x = (Pedido) source;
            String pesquisa = FormatadorHTML.urlEncode("pedido=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (Amostra.class.isInstance(source)) {
            Amostra x = (Amostra) source;
            String pesquisa = FormatadorHTML.urlEncode("amostra=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (Pessoa.class.isInstance(source)) {
            Pessoa x = (Pessoa) source;
            String pesquisa = FormatadorHTML.urlEncode("pessoa=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (PacotePreco.class.isInstance(source)) {
            PacotePreco x = (PacotePreco) source;
            String pesquisa = FormatadorHTML.urlEncode("pacotepreco=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (FaturaCaixaMovimento.class.isInstance(source)) {
            FaturaCaixaMovimento x = (FaturaCaixaMovimento) source;
            String pesquisa = FormatadorHTML.urlEncode("faturacaixamovimento=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (Rotina.class.isInstance(source)) {
            Rotina x = (Rotina) source;
            String pesquisa = FormatadorHTML.urlEncode("rotina=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (RotinaItem.class.isInstance(source)) {
            RotinaItem x = (RotinaItem) source;
            String pesquisa = FormatadorHTML.urlEncode("rotinaitem=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (Fatura.class.isInstance(source)) {
            Fatura x = (Fatura) source;
            String pesquisa = FormatadorHTML.urlEncode("fatura=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (Solucao.class.isInstance(source)) {
            Solucao x = (Solucao) source;
            String pesquisa = FormatadorHTML.urlEncode("solucao=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else if (Laudo.class.isInstance(source)) {
            Laudo x = (Laudo) source;
            String pesquisa = FormatadorHTML.urlEncode("laudo=" + x.getId());
            query += "?link=eq." + pesquisa;

        } else {
            // Unmatched types get a new, mutable empty list and the DAO is never queried. Matched
            // types get the fixed-size list from Arrays.asList, which rejects add and remove.
            return new ArrayList<>();
        }

        // Uses & because every path that reaches here has already added a ? filter.
        query += "&order=data";
        return Arrays.asList(dao.listObject(Log[].class, query));

    }

    /**
     * rotinaitem is a primitive long, so only the sample can be absent. With amostra null, an
     * ilike pattern ending in * selects every reading link for that routine item. With amostra
     * set, the link must match exactly: rotinaitem 12 and amostra 34 give
     * link=eq.amostra_leitura=12-34.
     */
    public static List<Log> getAmostraLeituras(Long amostra, long rotinaitem, DAO_LAB dao) throws Exception {

        // The log type filter comes first, so both branches below join with &.
        String query = "log?tipo=eq." + LogUtils.AMOSTRA_LEITURA;

        if (amostra == null) {
            query += "&link=ilike.amostra_leitura=" + rotinaitem + "-*";
        } else {
            query += "&link=eq.amostra_leitura=" + rotinaitem + "-" + amostra;
        }

        query += "&order=data";
        return Arrays.asList(dao.listObject(Log[].class, query));

    }

}
