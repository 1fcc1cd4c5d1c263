/*
 * Tests that each LogUtils event writes its audit rows into the "log" table of a RestStandIn on
 * port 4600, emptied before each test. Helpers build samples and edited readings, and the tests
 * filter stored rows by exact link to check type, user, time and text. Lookups such as
 * view_amostra, view_rotinaitem and fnc_rotima_amostras are seeded where an event needs them.
 */
package gardelia.log;

import static gardelia.analise.PedidoTest.m;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gardelia.analise.Amostra;
import gardelia.analise.Pedido;
import gardelia.analise.Rotina;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.dao.DAO_LAB;
import gardelia.fatura.Fatura;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.RestStandIn;

/** J41: each LogUtils event writes its audit entries (tipo, link, user, server time, getlogseq id, text). */
public class LogUtilsTest {

	private static final RestStandIn rest = RestStandIn.start(4600);
	private final DAO_LAB dao = new DAO_LAB("127.0.0.1", "4600");

	@BeforeEach
	public void limpa() {
		rest.clear();
	}

	/**
	 * Rows are kept only when their link equals the given one exactly, so pedido=10 would not pick
	 * up pedido=100.
	 */
	private List<Map<String, Object>> logs(String link) {
		return rest.tabela("log").stream().filter(l -> link.equals(l.get("link"))).collect(Collectors.toList());
	}

	/**
	 * Year is fixed at 2024, so log texts read "numero/2024".
	 */
	private static Amostra amostra(long id, long numero, boolean editado, Date cancelamento) {
		Amostra a = new Amostra();
		a.setId(id);
		a.setNumero(numero);
		a.setAno(2024);
		a.setEditado(editado);
		a.setCancelamento(cancelamento);
		return a;
	}

	/**
	 * Filter 30 and the sample id make the link amostra_leitura=30-<sample>, the link the reading
	 * tests query.
	 */
	private static CampoLancamentoAnaliseParametro leitura(long amostra, String nome, String valor, boolean editado) {
		CampoLancamentoAnaliseParametro c = new CampoLancamentoAnaliseParametro();
		c.setView_filtro(30);
		c.setView_filtro_id(amostra);
		c.setView_parametro_nome(nome);
		c.setValor(valor);
		c.setEditado(editado);
		return c;
	}

	@Test
	public void vidaDoPedidoGravaUmaEntradaPorEvento() {
		Pedido p = new Pedido();
		p.setId(10);
		p.setNumero(7);
		p.setAno(2024);
		LogUtils.pedido_incluir(p, "ana", dao);
		// Sample 21 is active and edited, and sample 22 is cancelled. The text reports one sample
		// and one cancelled sample, and lists the edited "Área" reading under the additional
		// fields.
		LogUtils.pedido_alterar(p, List.of(amostra(21, 1, true, null), amostra(22, 2, false, new Date())),
				List.of(leitura(21, "Área", "12,5", true)), "ana", dao);
		LogUtils.pedido_aprovar(p, "ana", dao);
		LogUtils.pedido_cancelar(p, "ana", dao);

		List<Map<String, Object>> logs = logs("pedido=10");
		// The four calls write exactly one entry each, all under link pedido=10, and in call
		// order, since the asserts index them 0 to 3.
		assertEquals(4, logs.size());
		assertEquals(4, logs.stream().map(l -> l.get("id")).distinct().count(), "each entry takes its own getlogseq id");
		for (Map<String, Object> l : logs) {
			assertEquals(LogUtils.PEDIDO, l.get("tipo"));
			assertEquals("ana", l.get("usuario"));
			assertNotNull(l.get("data"), "server time");
		}
		assertTrue(String.valueOf(logs.get(0).get("log")).contains("Pedido 7/2024 incluído!"));
		String alterado = String.valueOf(logs.get(1).get("log"));
		assertTrue(alterado.contains("Nº de amostras: 1<br>Nº de amostras canceladas: 1"), alterado);
		assertTrue(alterado.contains("Campos adicionais:<hr>Área: <strong>12,5</strong>"), alterado);
		assertTrue(String.valueOf(logs.get(2).get("log")).contains("APROVADO = <strong>7/2024"));
		assertTrue(String.valueOf(logs.get(3).get("log")).contains("CANCELADO = <strong>7/2024"));
	}

	@Test
	public void amostrasAlterarRegistraSoAsEditadas() {
		// Only sample 21 is flagged as edited, so a single entry is written for it and none for
		// sample 22.
		LogUtils.amostras_alterar(List.of(amostra(21, 1, true, null), amostra(22, 2, false, null)), "ana", dao);
		assertEquals(1, rest.tabela("log").size());
		assertEquals(LogUtils.AMOSTRA, logs("amostra=21").get(0).get("tipo"));
		assertTrue(String.valueOf(logs("amostra=21").get(0).get("log")).contains("Amostra 1/2024 alterada!"));
	}

	@Test
	public void leiturasEditadasGravamUmaEntradaPorAmostra() {
		// The text comes from view_amostra rows. Sample 22 has a control sample, whose name is
		// added to its number.
		rest.insere("view_amostra", m("id", 21, "numero", 1, "ano", 2024), m("id", 22, "numero", 2, "ano", 2024, "amostracontrole", 5,
				"view_amostracontrole_nome", "Branco"));
		// Three readings over two samples give one entry per sample. The unedited Ca reading is
		// left out of sample 21's text.
		LogUtils.amostra_leitura_alterar(List.of(leitura(21, "pH", "5,1", true), leitura(21, "Ca", "2,0", false),
				leitura(22, "pH", "6,3", true)), "bia", dao);

		List<Map<String, Object>> a21 = logs("amostra_leitura=30-21"), a22 = logs("amostra_leitura=30-22");
		assertEquals(2, rest.tabela("log").size());
		assertEquals(LogUtils.AMOSTRA_LEITURA, a21.get(0).get("tipo"));
		assertEquals("bia", a21.get(0).get("usuario"));
		String texto = String.valueOf(a21.get(0).get("log"));
		assertTrue(texto.startsWith("Amostra LEITURAS ALTERADAS = <strong>1/2024</strong>") && texto.contains("pH: <strong>5,1</strong>"), texto);
		assertFalse(texto.contains("Ca:"), "unedited readings stay out");
		assertTrue(String.valueOf(a22.get(0).get("log")).contains("2/2024*(Branco)"), "control sample named");

		rest.clear();
		// With no edited reading, no entry is written at all.
		LogUtils.amostra_leitura_alterar(List.of(leitura(21, "pH", "5,1", false)), "bia", dao);
		assertTrue(rest.tabela("log").isEmpty(), "nothing edited, nothing written");
	}

	@Test
	public void rotinaGerarRegistraRotinaEItens() {
		// Items 31 and 32 belong to routine 40, and item 33 belongs to routine 41. Samples 1 to 3
		// are linked to the first two items.
		rest.insere("view_rotinaitem", m("id", 31, "rotina", 40, "view_rotina_numero_ano", "4/2024", "view_metodo_nome", "pH"),
				m("id", 32, "rotina", 40, "view_rotina_numero_ano", "4/2024", "view_metodo_nome", "Ca"),
				m("id", 33, "rotina", 41, "view_rotina_numero_ano", "5/2024", "view_metodo_nome", "K"));
		rest.insere("fnc_rotima_amostras", m("rotinaitem_ids", 31, "amostra_id", 21, "numero", "1", "ano", "2024"),
				m("rotinaitem_ids", 31, "amostra_id", 22, "numero", "2", "ano", "2024"), m("rotinaitem_ids", 32, "amostra_id", 23, "numero", "3", "ano", "2024"));
		Rotina r = new Rotina();
		r.setId(40);
		r.setNumero(4);
		r.setAno(2024);
		LogUtils.rotina_gerar(r, "ana", dao);

		List<Map<String, Object>> rotina = logs("rotina=40");
		assertEquals(1, rotina.size());
		assertEquals(LogUtils.ROTINA, rotina.get(0).get("tipo"));
		String texto = String.valueOf(rotina.get(0).get("log"));
		// Two methods are counted, and the samples are given as a range from the lowest number 1
		// to the highest 3.
		assertTrue(texto.contains("Rotina GERADA = <strong>4/2024") && texto.contains("Quantidade de métodos: 2<br>Amostras: 1 à 3"), texto);
		// Each item of the routine also gets its own entry, of type ROTINA_METODO and linked by
		// item id, with text "routine number - method".
		assertEquals(LogUtils.ROTINA_METODO, logs("rotinaitem=31").get(0).get("tipo"));
		assertTrue(String.valueOf(logs("rotinaitem=32").get(0).get("log")).contains("4/2024 - Ca"));
		assertTrue(logs("rotinaitem=33").isEmpty(), "only this routine's items");
	}

	@Test
	public void faturaIncluirRegistraAFatura() {
		Fatura f = new Fatura();
		f.setId(50);
		f.setNumero(3);
		f.setAno(2024);
		LogUtils.fatura_incluir(f, "caixa", dao);
		Map<String, Object> l = logs("fatura=50").get(0);
		assertEquals(LogUtils.FATURA, l.get("tipo"));
		assertEquals("caixa", l.get("usuario"));
		// The whole text is compared exactly, so any extra wording in the invoice entry would fail
		// the test.
		assertEquals("Fatura INCLUÍDA = <strong>3/2024</strong>", l.get("log"));
	}
}
