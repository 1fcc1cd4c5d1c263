/*
 * Loads a solution type by id and checks through DAO_LAB and a RestStandIn on port 4302 that a
 * solution without a type is refused.
 */
package gardelia.solucoes;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_LAB;
import java.util.Map;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class SolucaoTipoTest {

	@Test // J22
	void tipoCarregadoEInsercaoRecusadaSemTipo() throws Exception {
		RestStandIn lab = RestStandIn.start(4302);
		lab.clear();
		DAO_LAB dao = new DAO_LAB("127.0.0.1", "4302");
		lab.insere("solucaotipo", Map.of("id", 3, "descricao", "EDTA", "concentracao", 0.1, "ativo", true));
		assertEquals("EDTA", SolucaoTipo.carregaSolucaoTipo(3, dao).getDescricao());
		// An id with no row gives null rather than an exception.
		assertNull(SolucaoTipo.carregaSolucaoTipo(4, dao));

		Solucao s = new Solucao();
		s.setId(1);
		// Inserting a solution with no type throws with a message containing "obrigatórios" and
		// stores nothing. After the type is set, the same insert stores exactly one row.
		Exception e = assertThrows(Exception.class, () -> dao.includeObject(s, "solucao"));
		assertTrue(e.getMessage().contains("obrigatórios"));
		assertTrue(lab.tabela("solucao").isEmpty());
		s.setSolucaotipo(3L);
		dao.includeObject(s, "solucao");
		assertEquals(1, lab.tabela("solucao").size());
	}
}
