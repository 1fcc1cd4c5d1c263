/*
 * Looks up cities by id and by name plus state code, and reads the latest-version row through
 * DAO_CERES, with rows served by the RestStandIn on port 3001.
 */
package gardelia.base;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_CERES;
import java.util.Map;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class CidadeTest {

	@Test // J29
	void cidadePorIdEPorNomeEVersaoMaisRecente() throws Exception {
		RestStandIn ceres = RestStandIn.start(3001);
		ceres.clear();
		ceres.insere("view_cidade", Map.of("id", 100, "nome", "Londrina", "estado", "PR", "view_estado_nome", "Paraná"),
				Map.of("id", 101, "nome", "Londrina", "estado", "XX"), Map.of("id", 102, "nome", "Maringa", "estado", "PR"));
		ceres.insere("versao_ceres2_mais_recente", Map.of("versao", "2.4.1"));
		DAO_CERES dao = new DAO_CERES("127.0.0.1");
		assertEquals("Londrina", Cidade.get(100, dao).getNome());
		// Two cities share the name, so the state code picks id 100 over 101.
		assertEquals(100, Cidade.get("Londrina", "PR", dao).getId());
		// No city has that name in that state, so the lookup gives null.
		assertNull(Cidade.get("Londrina", "SP", dao));
		assertEquals("2.4.1", dao.versao_ceres2_mais_recent().getVersao());
	}
}
