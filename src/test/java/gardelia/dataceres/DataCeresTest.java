/*
 * Reads DataCeres records through DAO_DATACERES against a RestStandIn on port 9000 that is cleared
 * before each test. Records are loaded by string id or by barcode number. Further checks cover
 * syncing an analysis type from a GrupoPacote and the server functions for new ids, finding or
 * creating an analysis, permissions and column comments. chamada returns the last recorded call of
 * a function from rpc_chamada, and the DAO is given no host or port.
 */
package gardelia.dataceres;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.analise.GrupoPacote;
import gardelia.dao.DAO_DATACERES;
import gardelia.dao.Table_coments;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

/** J44: DataCeres records and functions on port 9000, reached through the host setting. */
class DataCeresTest {
    static RestStandIn dc;
    static DAO_DATACERES dao;

    @BeforeAll
    static void inicia() {
        dc = RestStandIn.start(9000);
        dao = new DAO_DATACERES();
    }

    @BeforeEach
    void limpa() {
        dc.clear();
    }

    static Map<String, Object> chamada(String funcao) {
        return dc.tabela("rpc_chamada").stream().filter(r -> funcao.equals(r.get("funcao"))).reduce((a, b) -> b)
                .orElseThrow(() -> new AssertionError(funcao + " não chegou ao servidor"));
    }

    @Test
    void carregaRegistrosPorIdEPorCodigoDeBarras() {
        // Ids on this server are strings such as p1 and a1.
        dc.insere("pedido", Map.of("id", "p1", "numero", "12/2024"), Map.of("id", "p2", "numero", "13/2024"));
        dc.insere("analise", Map.of("id", "a1", "nome", "Solo"));
        dc.insere("laboratorio", Map.of("id", "l1", "nome", "Lab Norte"));
        dc.insere("talhao", Map.of("id", "t1", "nome", "Talhão 1", "area", 12.5));
        dc.insere("profundidade", Map.of("id", "d1", "descricao", "0-20"));
        dc.insere("amostra", Map.of("id", "am1", "codigo_barra_numero", 123), Map.of("id", "am2", "codigo_barra_numero", 124));
        dc.insere("amostragem", Map.of("id", "ag1", "codigo_barra_numero", 456, "pedidoid", "p1"));

        assertEquals("13/2024", Pedido.carregaPedido("p2", dao).getNumero());
        assertEquals("Solo", Analise.carregaAnalise("a1", dao).getNome());
        assertEquals("Lab Norte", Laboratorio.carregaLaboratorio("l1", dao).getNome());
        assertEquals(12.5, Talhao.carregaTalhao("t1", dao).getArea());
        assertEquals("0-20", Profundidade.carregaProfundidade("d1", dao).getDescricao());
        // The barcode is passed as the string "124" but stored as the number 124, and it must
        // still find am2; an unknown barcode gives null rather than an exception.
        assertEquals("am2", Amostra.carrega4Barcode("124", dao).getId());
        assertEquals("p1", Amostragem.carrega4Barcode("456", dao).getPedidoid());
        assertNull(Amostra.carrega4Barcode("999", dao));
    }

    @Test
    void sincronizaTipoEFuncoesDoServidor() throws Exception {
        dc.insere("tipo_analise", Map.of("id", "ta1", "nome", "antigo", "elementos", "N P K"),
                Map.of("id", "ta2", "nome", "outro"));
        GrupoPacote gp = new GrupoPacote();
        gp.setDataceres_id("ta1");
        gp.setDescricao("Macronutrientes");
        // sincroniza finds ta1 through the group's dataceres_id, replaces its nome with the
        // description and keeps elementos; ta2 is left as it was.
        Tipo_analise.sincroniza(gp, dao);
        Map<String, Object> ta1 = dc.tabela("tipo_analise").stream().filter(r -> "ta1".equals(r.get("id"))).findFirst().get();
        assertEquals("Macronutrientes|N P K", ta1.get("nome") + "|" + ta1.get("elementos"));
        assertTrue(dc.tabela("tipo_analise").stream().anyMatch(r -> "outro".equals(r.get("nome"))));

        // nanoid returns a 21-character id.
        assertEquals(21, dao.nanoid().length());
        // The same three arguments must return the same id twice, so the second call finds the row
        // the first one created instead of adding another.
        String id = dao.func_get_analise("Solo", "l1", "Fertilidade");
        assertEquals(id, dao.func_get_analise("Solo", "l1", "Fertilidade"));
        Map<String, Object> analise = dc.tabela("analise").stream().filter(r -> id.equals(String.valueOf(r.get("id")))).findFirst().get();
        assertEquals("Solo|l1|Fertilidade", analise.get("nome") + "|" + analise.get("laboratorio") + "|" + analise.get("descricao"));

        dao.func_inserir_permissoes(List.of("u1", "u2"), "p1");
        Map<String, Object> c = chamada("func_inserir_permissoes");
        assertEquals("[u1, u2]|p1", c.get("usuarios_ids") + "|" + c.get("pedido_id"));

        // Only the row whose table_name is pedido is returned for the argument "pedido".
        dc.insere("func_get_column_comments",
                Map.of("table_name", "pedido", "nome_da_coluna", "numero", "comentario_da_coluna", "Número do pedido"),
                Map.of("table_name", "amostra", "nome_da_coluna", "id", "comentario_da_coluna", "Id"));
        Table_coments[] comentarios = dao.func_get_column_comments("pedido");
        assertEquals(1, comentarios.length);
        assertEquals("Número do pedido", comentarios[0].getComentario_da_coluna());
    }
}
