/*
 * Loads a sample's price-package and package-group links from the RestStandIn on port 4201. It
 * splits their names and values between the original order and a given addendum, and also checks
 * id-based equality for three entity types.
 */
package gardelia.analise;

import static gardelia.analise.PedidoTest.m;
import static org.junit.jupiter.api.Assertions.assertEquals;

import gardelia.dao.DAO_LAB;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.RestStandIn;

/** J11: a sample's price links and its original / addendum analysis types. */
public class AmostraTest {

	private static final RestStandIn rest = RestStandIn.start(4201);

	@Test
	public void tiposDeAnaliseOriginaisEDoAditivo() throws Exception {
		rest.clear();
		// Rows for sample 101 must be ignored; otherwise the value 99 on that addendum-30 row
		// would change the addendum total.
		rest.insere("view_amostrapacotepreco", m("id", 1, "amostra", 100, "pacotepreco", 7, "valor", 40, "view_pacotepreco_nome", "Básica"),
				m("id", 2, "amostra", 100, "pacotepreco", 8, "valor", 12.5, "aditivo", 30, "view_pacotepreco_nome", "Micro"),
				m("id", 3, "amostra", 101, "pacotepreco", 9, "valor", 99, "aditivo", 30, "view_pacotepreco_nome", "Outra"));
		rest.insere("view_amostragrupopacote", m("id", 4, "amostra", 100, "grupopacote", 5, "valor", 20, "view_grupopacote_nome", "Física"),
				m("id", 5, "amostra", 100, "grupopacote", 6, "valor", 7.5, "aditivo", 30, "view_grupopacote_nome", "Enxofre"));
		Amostra a = new Amostra();
		a.setId(100);
		a.carregaTipoAnaliseDados(new DAO_LAB("127.0.0.1", "4201"));

		Pedido_aditivo aditivo = new Pedido_aditivo();
		aditivo.setId(30);
		// Group names come before package names, joined by " | ". Rows without an addendum count
		// as original.
		assertEquals("Física | Básica", a.getAnaliseTipoDaodosOriginal(aditivo));
		assertEquals("Enxofre | Micro", a.getAnaliseTipoDaodosAditivo(aditivo));
		// 12.5 from the Micro package plus 7.5 from the Enxofre group.
		assertEquals(20.0, a.getAnaliseTipoDaodosAditivoValor(aditivo), 1e-6);

		aditivo.setId(31);
		// No row belongs to addendum 31, so every link falls into the original list.
		assertEquals("Física | Enxofre | Básica | Micro", a.getAnaliseTipoDaodosOriginal(aditivo));
		assertEquals("", a.getAnaliseTipoDaodosAditivo(aditivo));
		// A null addendum yields an empty string rather than the full list.
		assertEquals("", a.getAnaliseTipoDaodosOriginal(null));
	}

	@Test
	public void iguaisPeloIdContamUmaVezNumHashSet() {
		Amostra a = new Amostra(), b = new Amostra();
		a.setId(100);
		b.setId(100);
		PacotePreco p = new PacotePreco(), q = new PacotePreco();
		p.setId(7);
		q.setId(7);
		PacotePrecoGrupo g = new PacotePrecoGrupo(), h = new PacotePrecoGrupo();
		g.setId(5);
		h.setId(5);
		// Six objects, two per class sharing an id, leave three entries, so each class's equals
		// and hashCode go by id.
		assertEquals(3, new HashSet<Object>(List.of(a, b, p, q, g, h)).size());
	}
}
