/*
 * Loads a stock location by id from a RestStandIn on port 4303 and checks the display labels that
 * Estoque and Movimento derive.
 */
package gardelia.estoque;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_LAB;
import java.util.Map;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class EstoqueTest {

	@Test // J23
	void estoqueERotulosDoMovimento() {
		RestStandIn lab = RestStandIn.start(4303);
		lab.clear();
		lab.insere("estoque", Map.of("id", 4, "nome", "Almoxarifado", "restrito", true),
				Map.of("id", 5, "nome", "Campo"));
		DAO_LAB dao = new DAO_LAB("127.0.0.1", "4303");
		Estoque e = Estoque.carregaEstoque(4, dao);
		assertEquals("Almoxarifado", e.getNome());
		// restrito true is shown as "Sim", and the absent id 6 gives null.
		assertEquals("Sim", e.restrito());
		assertNull(Estoque.carregaEstoque(6, dao));

		Movimento m = new Movimento();
		m.setTipo(Movimento.TRANSFERENCIA);
		m.setNumero(12);
		m.setAno(2024);
		assertEquals("Transferência", m.tipoLabel());
		// Given an argument, tipoLabel labels that type instead of the movement's own type.
		assertEquals("Saida", m.tipoLabel(Movimento.SAIDA));
		// numeroAno joins numero and ano with a slash.
		assertEquals("12/2024", m.numeroAno());
	}
}
