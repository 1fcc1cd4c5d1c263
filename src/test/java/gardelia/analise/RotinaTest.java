/*
 * Checks routine links in both directions, by id or by year and routine number, against the
 * RestStandIn on port 4202. It also checks the summary text of routines and routine items. limpa
 * reseeds routine 30 (number 5, with a creation time) and routine 31 (number 3, without one)
 * before each test. The last test also covers when a routine item's reading is locked for a user.
 */
package gardelia.analise;

import static gardelia.analise.PedidoTest.m;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gardelia.dao.DAO_LAB;
import gardelia.users.Usuario;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.RestStandIn;

/** J13–J14: routines of samples and orders and back; routine and routine-item summaries; read lock. */
public class RotinaTest {

	private static final RestStandIn rest = RestStandIn.start(4202);
	private final DAO_LAB dao = new DAO_LAB("127.0.0.1", "4202");

	@BeforeEach
	public void limpa() {
		rest.clear();
		rest.insere("view_rotina", m("id", 30, "numero", 5, "ano", 2024, "analise", 70, "rotina_data", "2024-03-05T12:00:00.000-03:00"),
				m("id", 31, "numero", 3, "ano", 2024, "analise", 70));
	}

	/**
	 * Maps a list to ids so the expected order can be compared as a plain list.
	 */
	private static <T> List<Long> ids(List<T> l, Function<T, Long> id) {
		return l.stream().map(id).toList();
	}

	@Test
	public void rotinasDeAmostraEPedidoEDeVolta() throws Exception {
		rest.insere("view_amostra", m("id", 100, "numero", 1, "ano", 2024), m("id", 101, "numero", 2, "ano", 2024));
		rest.insere("view_amostra_rotina", m("amostra_id", 101, "rotina_id", 30), m("amostra_id", 100, "rotina_id", 30),
				m("amostra_id", 100, "rotina_id", 31));
		rest.insere("view_pedido", m("id", 10, "numero", 7, "ano", 2024), m("id", 11, "numero", 8, "ano", 2024));
		rest.insere("view_pedido_rotina", m("pedido_id", 10, "rotina_id", 30), m("pedido_id", 11, "rotina_id", 30),
				m("pedido_id", 10, "rotina_id", 31));

		// Sample 100 links to routines 30 and 31 in that row order, yet 31 must come first.
		assertEquals(List.of(31L, 30L), ids(Amostra_rotina.getRotinas4Amostra(100, dao), Rotina::getId));
		assertEquals(List.of(), Amostra_rotina.getRotinas4Amostra(102, dao));
		// Routine 30's samples come back as 100, 101, even though the rows list 101 first.
		assertEquals(List.of(100L, 101L), ids(Amostra_rotina.getAmostra4Rotina(30, dao), Amostra::getId));
		// Year and routine number pick the routine first: number 5 is routine 30 and number 3 is
		// routine 31.
		assertEquals(List.of(100L, 101L), ids(Amostra_rotina.getAmostra4Rotina(2024, 5, dao), Amostra::getId));
		assertEquals(List.of(100L), ids(Amostra_rotina.getAmostra4Rotina(2024, 3, dao), Amostra::getId));

		assertEquals(List.of(31L, 30L), ids(Pedido_rotina.getRotinas4Pedido(10, dao), Rotina::getId));
		assertEquals(List.of(10L, 11L), ids(Pedido_rotina.getPedidos4Rotina(30, dao), Pedido::getId));
		assertEquals(List.of(10L), ids(Pedido_rotina.getPedidos4Rotina(2024, 3, dao), Pedido::getId));
		// A routine number with no routine gives an empty list, not null.
		assertEquals(List.of(), Pedido_rotina.getPedidos4Rotina(2024, 9, dao));
	}

	@Test
	public void carregaRotinaEResumoComControles() {
		// Item 40 holds samples 1 and 2. Item 41 holds 3, 5 and control sample 900 at position 4.
		// Item 42 holds sample 7.
		rest.insere("fnc_rotima_amostras", m("rotinaitem_ids", 40, "amostra_id", 1, "ordem", 1, "numero", "1"),
				m("rotinaitem_ids", 40, "amostra_id", 2, "ordem", 2, "numero", "2"), m("rotinaitem_ids", 41, "amostra_id", 3, "ordem", 3, "numero", "3"),
				m("rotinaitem_ids", 41, "amostra_id", 9, "ordem", 4, "numero", "900", "amostracontrole", 60),
				m("rotinaitem_ids", 41, "amostra_id", 5, "ordem", 5, "numero", "5"), m("rotinaitem_ids", 42, "amostra_id", 7, "ordem", 1, "numero", "7"));
		rest.insere("amostracontrole", m("id", 60, "descricao", "Branco", "analise", 70), m("id", 61, "descricao", "Padrão", "analise", 70));
		Rotina r = Rotina.carregaRotina(30, dao);
		assertEquals("5/2024", r.toString());
		assertNull(Rotina.carregaRotina(32, dao));
		RotinaItem a = new RotinaItem(), b = new RotinaItem();
		a.setId(40);
		b.setId(41);
		r.loadResumo(dao, List.of(a, b));
		// Numbers 1, 2 and 3 collapse to "1 à 3", and 5 follows after a gap. The control is left
		// out of the list and out of the total of 4, and appears instead as position:
		// number(description).
		assertEquals("Criação: 05/03/2024\nQuantidade de métodos: 2\nAmostras: 1 à 3 - 5\nTotal de amostras: 4\nControles: 4: 900(Branco)",
				r.getResumo());
		// the other routine lists only its own samples
		Rotina outra = Rotina.carregaRotina(31, dao);
		RotinaItem c = new RotinaItem();
		c.setId(42);
		outra.loadResumo(dao, List.of(c));
		// With no creation time that line is left empty, and with no control the Controles line is
		// omitted.
		assertEquals("Criação: \nQuantidade de métodos: 1\nAmostras: 7\nTotal de amostras: 1", outra.getResumo());
	}

	@Test
	public void resumoDoItemCamposELeituraBloqueada() throws Exception {
		// Rows are inserted out of order, and item 41's row must be ignored.
		rest.insere("view_rotinaitemamostra", m("id", 4, "rotinaitem", 40, "amostra", 9, "ordem", 4, "view_amostra_numero", 900, "view_amostracontrole", 60),
				m("id", 3, "rotinaitem", 40, "amostra", 4, "ordem", 3, "view_amostra_numero", 14),
				m("id", 1, "rotinaitem", 40, "amostra", 1, "ordem", 1, "view_amostra_numero", 10),
				m("id", 2, "rotinaitem", 40, "amostra", 2, "ordem", 2, "view_amostra_numero", 11),
				m("id", 5, "rotinaitem", 41, "amostra", 5, "ordem", 1, "view_amostra_numero", 20));
		rest.insere("view_rotinaitem_resumo_campoconfiguracoes", m("rotinaitem", 40, "campoconfiguracao", 1, "total", 3),
				m("rotinaitem", 40, "campoconfiguracao", 2, "total", 1), m("rotinaitem", 41, "campoconfiguracao", 1, "total", 5));
		RotinaItem ri = new RotinaItem();
		ri.setId(40);
		ri.setView_metodo_nome("pH");
		ri.setView_analista_padrao("Ana");
		ri.loadResumo(dao);
		// The first line joins the method name and the default analyst. Sorted by ordem, 10 and 11
		// form a range and 14 follows. Control 900 is excluded from the total of 3 and shown here
		// without a description.
		assertEquals("pH - Análista: Ana\n10 à 11 - 14\nTotal de amostras: 3\nControles: 4: 900", ri.getResumo());
		// Item 40 has two field-configuration rows.
		assertEquals(2, ri.getResumoCampos(dao).size());

		Usuario u = new Usuario();
		u.setLogin("bia");
		ri.setAnalista("ana");
		// A different login and no lock flag on the analysis: reading is not locked.
		assertFalse(ri.leitura_bloqueada(u));
		ri.setView_analise_travar_leitura(true);
		// With the lock flag set, a user who is not the item's analyst is locked out.
		assertTrue(ri.leitura_bloqueada(u));
		u.setCeres(true);
		// Setting ceres lifts the lock.
		assertFalse(ri.leitura_bloqueada(u));
		u.setCeres(false);
		u.setAdministrador(true);
		// Setting administrador also lifts the lock.
		assertFalse(ri.leitura_bloqueada(u));
		u.setAdministrador(false);
		u.setLogin("ana");
		// The item's own analyst, matched by login, is not locked.
		assertFalse(ri.leitura_bloqueada(u));
	}
}
