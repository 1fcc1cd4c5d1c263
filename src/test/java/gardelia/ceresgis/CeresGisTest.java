/*
 * Checks DAO_CERES_GIS against two RestStandIn servers. GIS rows are read by plot id from the
 * server on port 3200, and function calls are checked by reading the last matching row of that
 * server's rpc_chamada table. Plots loaded through DAO_DATACERES from port 9000 feed the
 * synchronisation call. Neither DAO is given a host or port here.
 */
package gardelia.ceresgis;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_CERES_GIS;
import gardelia.dao.DAO_DATACERES;
import gardelia.dataceres.Talhao;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

/** J45: GIS records and functions on port 3200, plots taken from DataCeres on 9000. */
class CeresGisTest {
    static RestStandIn gis, dc;

    @BeforeAll
    static void inicia() {
        gis = RestStandIn.start(3200);
        dc = RestStandIn.start(9000);
        gis.clear();
        dc.clear();
    }

    @Test
    void carregaGeometriasEChamaFuncoes() throws Exception {
        DAO_CERES_GIS dao = new DAO_CERES_GIS();
        gis.insere("grid_geo", Map.of("id", "g1", "nome", "Grade 50 m", "talhao_id", "tg1", "espaco_metros", 50.0));
        gis.insere("talhao_geo", Map.of("id", "tg1", "nome", "Norte", "fazenda_id", "f1", "view_geom", "POINT(1 2)"));
        // carregaGrid finds the grid by its plot id tg1, not by the grid id g1.
        assertEquals(50.0, Grid_geo.carregaGrid("tg1", dao).getEspaco_metros()); // by its plot
        assertEquals("POINT(1 2)", Talhao_geo.carregaTalhao("tg1", dao).getView_geom());

        dao.func_update_talhao_geometry("tg1", "{\"type\":\"Point\",\"coordinates\":[1,2]}");
        // The GeoJSON string reaches the server as a JSON object, so p_geojson comes back as a map
        // whose "type" can be read.
        Map<String, Object> c = chamada("func_update_talhao_geometry");
        assertEquals("tg1", c.get("p_talhao_id"));
        assertEquals("Point", ((Map<?, ?>) c.get("p_geojson")).get("type"));

        dc.insere("talhao", Map.of("id", "t1", "nome", "Norte"), Map.of("id", "t2", "nome", "Sul"));
        DAO_DATACERES dataceres = new DAO_DATACERES();
        dao.func_sincronizar_talhoes(List.of(Talhao.carregaTalhao("t1", dataceres), Talhao.carregaTalhao("t2", dataceres)), "f1");
        c = chamada("func_sincronizar_talhoes");
        // Joining the three arguments checks that ids and names keep the order of the plot list
        // and that the farm id is passed along.
        assertEquals("[t1, t2]|[Norte, Sul]|f1", c.get("p_talhao_ids") + "|" + c.get("p_nomes") + "|" + c.get("p_fazenda_id"));

        // Only checks that the server clock is within a minute of the local one.
        assertTrue(Math.abs(dao.func_server_time().getTime() - System.currentTimeMillis()) < 60_000);
    }

    /**
     * reduce((a, b) -> b) keeps the last matching call, so earlier calls of the same function do
     * not count; with no match it throws an AssertionError that names the function.
     */
    static Map<String, Object> chamada(String funcao) {
        return gis.tabela("rpc_chamada").stream().filter(r -> funcao.equals(r.get("funcao"))).reduce((a, b) -> b)
                .orElseThrow(() -> new AssertionError(funcao + " não chegou ao servidor"));
    }
}
