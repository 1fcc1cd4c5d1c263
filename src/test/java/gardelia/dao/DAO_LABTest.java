/*
 * Runs DAO_LAB's function wrappers and save helpers against a RestStandIn on port 4700 that is
 * cleared before each test. Calls the server receives are checked through its rpc_chamada table
 * with chamada, and written rows are fetched with linha. amostra and campo build the smallest
 * objects the calls need. The three tests cover function arguments and results, the refusal to
 * delete a routine that has an approved item, and saving fields, samples and repetition
 * destinations.
 */
package gardelia.dao;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.analise.Amostra;
import gardelia.analise.AmostraMetodo;
import gardelia.analise.Pedido;
import gardelia.analise.Repeticao_onedesk;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

/** J43: DAO_LAB's rpc wrappers and save helpers against the stand-in on port 4700. */
class DAO_LABTest {
    static RestStandIn lab;
    /**
     * Shared by all tests; it is built in inicia after the server has started.
     */
    static DAO_LAB dao;

    @BeforeAll
    static void inicia() {
        lab = RestStandIn.start(4700);
        dao = new DAO_LAB("127.0.0.1", "4700");
    }

    @BeforeEach
    void limpa() {
        lab.clear();
    }

    /** The last call of that function the server received, as its arguments joined in the order given. */
    static String chamada(String funcao, String... args) {
        Map<String, Object> c = lab.tabela("rpc_chamada").stream().filter(r -> funcao.equals(r.get("funcao")))
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError(funcao + " não chegou ao servidor"));
        // An argument the call lacks comes out as "null" through String.valueOf, so a wrong name
        // shows up in the joined string instead of throwing: with a=7 and no b, chamada(f, "a",
        // "b") gives "7|null".
        return Stream.of(args).map(a -> String.valueOf(c.get(a))).collect(Collectors.joining("|"));
    }

    static Map<String, Object> linha(String tabela, Object id) {
        // Ids are compared as strings so that an Integer id stored in the table still matches a
        // long id passed in.
        return lab.tabela(tabela).stream().filter(r -> String.valueOf(r.get("id")).equals(String.valueOf(id)))
                .findFirst().orElseThrow(() -> new AssertionError(tabela + " sem id " + id));
    }

    static Amostra amostra(long id) {
        Amostra a = new Amostra();
        a.setId(id);
        return a;
    }

    @Test
    void funcoesRespondemComOsArgumentosRecebidos() throws Exception {
        assertTrue(dao.fnc_aprovar_pedidos(List.of(1L, 2L)));
        // The list is expected at the server as a JSON array, which the recorded map prints as
        // "[1, 2]".
        assertEquals("[1, 2]", chamada("fnc_aprovar_pedidos", "p_idamostra"));
        assertTrue(dao.fnc_updatetipoanalise(7L, List.of(1L, 2L), List.of(3L), List.of(1.5f), List.of(4L),
                List.of(2.5f), List.of(5L)));
        // Here each list is expected in the brace form {1,2}, unlike the array form expected for
        // fnc_aprovar_pedidos.
        assertEquals("7|{1,2}|{3}|{1.5}|{4}|{2.5}|{5}", chamada("fnc_updatetipoanalise", "p_idpedido",
                "p_idamostra", "p_idpacote", "p_valpacote", "p_idgrupo", "p_valgrupo", "p_idmetodo"));

        // Rows stored under the function's name are filtered by the call's arguments: only the row
        // with p_amostra 1 and p_metodo 2 matches, so the result is [30].
        lab.insere("fnc_rotinaitens_por_amostra", Map.of("p_amostra", 1, "p_metodo", 2, "id", 30),
                Map.of("p_amostra", 9, "p_metodo", 2, "id", 31));
        assertEquals(List.of(30L), dao.fnc_rotinaitens_por_amostra(1, 2).stream().map(r -> r.getId()).toList());
        lab.insere("fnc_laudos_das_amostras", Map.of("amostra_ids", 2, "id", 40, "numero", 3), Map.of("amostra_ids", 5, "id", 41, "numero", 4));
        // Samples 1 and 2 match only the row with amostra_ids 2, whose numero is 3, and the ids
        // reach the server as [1, 2].
        assertEquals(List.of(3L), dao.fnc_laudos_das_amostras(List.of(amostra(1), amostra(2))).stream().map(l -> l.getNumero()).toList());
        assertEquals("[1, 2]", chamada("fnc_laudos_das_amostras", "amostra_ids"));
        lab.insere("fnc_talhoes_por_laudo", Map.of("id_laudo", 40, "id", 50, "nome", "Norte"),
                Map.of("id_laudo", 41, "id", 51, "nome", "Sul"));
        assertEquals("Norte", dao.fnc_talhoes_por_laudo(40L).get(0).getNome());

        lab.insere("laudo", Map.of("id", 40, "numero", 3, "ano", 2024));
        // The replacement report must get a new id while its row keeps numero 3.
        long novo = dao.fnc_substituir_laudo(40);
        assertNotEquals(40, novo);
        assertEquals(3, ((Number) linha("laudo", novo).get("numero")).intValue());
        // fnc_add_laudo_pedido returns the id of a new report row whose pedido column is 7.
        assertEquals("7", String.valueOf(linha("laudo", dao.fnc_add_laudo_pedido(7, "bucket", List.of(1L))).get("pedido")));
        lab.insere("amostra", Map.of("id", 1), Map.of("id", 2));
        // Only sample 1 is passed, so sample 2 must remain.
        dao.fnc_exclui_amostra_log(List.of(amostra(1)), "ana", "adm");
        assertEquals(List.of("2"), lab.tabela("amostra").stream().map(r -> String.valueOf(r.get("id"))).toList());

        Pedido pedido = new Pedido();
        pedido.setId(7);
        dao.fnc_pedido_atualizar_previsao(pedido);
        // fnc_pedido_atualizar_previsao fills previsao on the object passed in, with a time within
        // a minute of now.
        assertTrue(Math.abs(pedido.getPrevisao().getTime() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    void deletarRotinaRecusadaComItemAprovado() throws Exception {
        lab.insere("rotinaitem", Map.of("id", 1, "rotina", 5, "data_aprovacao", "2024-03-01T10:00:00Z"),
                Map.of("id", 2, "rotina", 6));
        // Routine 5 has an item with data_aprovacao set, so the call must fail with a message that
        // mentions "aprovados".
        Exception e = assertThrows(Exception.class, () -> dao.fnc_deletar_rotina(5, "ana", "adm"));
        assertTrue(e.getMessage().contains("aprovados"));
        // An empty rpc_chamada shows that the refusal happens before any call reaches the server;
        // routine 6's item has no approval date, so the next call goes through.
        assertTrue(lab.tabela("rpc_chamada").isEmpty());
        dao.fnc_deletar_rotina(6, "ana", "adm");
        assertEquals("6|ana|adm", chamada("fnc_deletar_rotina", "p_rotina_id", "p_usuario", "p_admin"));
    }

    @Test
    void salvarGravaCamposAmostrasERepeticoes() throws Exception {
        lab.insere("campolancamento", Map.of("id", 100), Map.of("id", 101));
        // Three fields: a calibration curve, an edited number written with a decimal comma, and a
        // number that is then marked unedited.
        CampoLancamentoAnaliseParametro curva = campo(100, "Curva_Calibracao", null), numero = campo(101, "Numero", "1,5"),
                intocado = campo(102, "Numero", "9");
        curva.setCurva(9L);
        intocado.setEditado(false);
        // The curve writes its curva column directly on row 100, and the edited number goes
        // through fnc_campolancamento_update_valor with its text "1,5" unchanged. Field 102 is
        // unedited and must not appear in p_idam, and both saved fields must have editado cleared
        // afterwards.
        dao.salvarCampos(List.of(curva, numero, intocado));
        assertEquals("9", String.valueOf(linha("campolancamento", 100).get("curva")));
        assertEquals("[101]|[1,5]", chamada("fnc_campolancamento_update_valor", "p_idam", "p_valor"));
        assertFalse(curva.isEditado() || numero.isEditado());

        lab.insere("amostra", Map.of("id", 1, "descricao", "antes"));
        Amostra a = amostra(1);
        a.setDescricao("depois");
        a.setEditado(true);
        dao.salvarAmostras(List.of(a));
        assertEquals("depois", linha("amostra", 1).get("descricao"));

        lab.insere("repeticao_onedesk", Map.of("id", 70));
        Repeticao_onedesk rep = new Repeticao_onedesk();
        rep.setId(70);
        AmostraMetodo am = new AmostraMetodo();
        am.setRepeticao_onedesk(rep);
        // The second AmostraMetodo has no repetition, so only row 70 gets rotina_destino 6, and
        // the call must not fail on the empty one.
        dao.setAmostraMetodos_Repeticoes_Destino(List.of(am, new AmostraMetodo()), 6);
        assertEquals("6", String.valueOf(linha("repeticao_onedesk", 70).get("rotina_destino")));
    }

    /**
     * Each field is marked edited so that salvarCampos takes it into account.
     */
    static CampoLancamentoAnaliseParametro campo(long id, String tipo, String valor) {
        CampoLancamentoAnaliseParametro c = new CampoLancamentoAnaliseParametro();
        c.setId(id);
        c.setView_tipo(tipo);
        c.setValor(valor);
        c.setEditado(true);
        return c;
    }
}
