/*
 * Exercises Pedido against the RestStandIn on port 4200. It covers loading orders with their
 * people, farm and summary; the values derived and checked on insert and update; the status text;
 * default report templates; and linked entries and addenda. limpa reseeds three people, one farm,
 * two orders and their summaries before each test, so every test starts from the same rows and may
 * add its own. The helper m builds those rows and is also imported by other test classes.
 */
package gardelia.analise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gardelia.cadastro.Pessoa;
import gardelia.dao.DAO_LAB;
import gardelia.laudomodelo.Laudomodelo_onedesk;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.RestStandIn;

/** J7–J10: orders, their people, farm, summary, checks, report templates, entry rows, addenda. */
public class PedidoTest {

	private static final RestStandIn rest = RestStandIn.start(4200);
	private final DAO_LAB dao = new DAO_LAB("127.0.0.1", "4200");

	/**
	 * Reads the arguments as key, value pairs into an insertion-ordered map. Keys must be Strings
	 * and the count must be even, or the cast or the index access throws.
	 */
	public static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@BeforeEach
	public void limpa() {
		rest.clear();
		rest.insere("view_pessoa", m("id", 1, "nome", "Cliente"), m("id", 2, "nome", "Solicitante"), m("id", 3, "nome", "Cobranca"));
		rest.insere("view_fazenda", m("id", 5, "nome", "Boa Vista", "proprietario", "Ana"));
		// Order 10 has every role and farm 5. Order 11 has no farm and uses person 1 for all three
		// roles.
		rest.insere("view_pedido",
				m("id", 10, "numero", 7, "ano", 2024, "cliente", 1, "solicitante", 2, "cobranca", 3, "fazenda", 5, "analise", 70),
				m("id", 11, "numero", 8, "ano", 2024, "cliente", 1, "solicitante", 1, "cobranca", 1, "analise", 70));
		rest.insere("view_pedido_resumo", m("pedido_id", 10, "quantidade_amostras", 4, "amostras", "1 à 4"),
				m("pedido_id", 11, "quantidade_amostras", 2, "amostras", "5 à 6"));
	}

	@Test
	public void carregaPedidoComPessoasFazendaEResumo() throws Exception {
		Pedido p = Pedido.carregaPedido(10, dao);
		// toString gives number/year.
		assertEquals("7/2024", p.toString());
		// carregaObj fills the people, the farm and the summary in one call.
		p.carregaObj(dao);
		assertEquals("Cliente", p.getCliente_obj().getNome());
		assertEquals("Solicitante", p.getSolicitante_obj().getNome());
		assertEquals("Cobranca", p.getCobranca_obj().getNome());
		assertEquals("Boa Vista", p.getFazenda_obj().getNome());
		assertEquals("1 à 4", p.getResumo().getAmostras());

		Pedido a = Pedido.carregaPedido(10, dao), b = Pedido.carregaPedido(11, dao);
		// Summaries for a batch of orders are matched to each order by pedido_id.
		Pedido_resumo.loadResumos4Pedidos(List.of(a, b), dao);
		assertEquals(4, a.getResumo().getQuantidade_amostras());
		assertEquals(2, b.getResumo().getQuantidade_amostras());
		assertNull(Pedido.carregaPedido(99, dao));
	}

	@Test
	public void pedidoSemFazendaAindaCarregaResumo() {
		Pedido p = Pedido.carregaPedido(11, dao);
		p.carregaObj(dao);
		assertNull(p.getFazenda_obj());
		// Client and billing both point to person 1 and the same instance is expected, so one
		// loaded person serves both roles.
		assertSame(p.getCliente_obj(), p.getCobranca_obj());
		assertNotNull(p.getResumo(), "the farm look-up must not abort the summary");
		assertEquals("5 à 6", p.getResumo().getAmostras());
	}

	/**
	 * A complete order: gross 100, discount 10, freight 5.
	 */
	private static Pedido novo() {
		Pedido p = new Pedido();
		p.setId(20);
		p.setCliente(1L);
		p.setConvenio(4L);
		p.setAnalise(70L);
		p.setFazenda(5L);
		p.setValorbruto(100);
		p.setDesconto(10);
		p.setFrete(5);
		return p;
	}

	@Test
	public void verificaInsertUpdateValorLiquidoERecusas() throws Exception {
		Pedido p = novo();
		dao.includeObject(p, "pedido");
		// Index 2 is the new row, after the two seeded orders.
		Map<String, Object> row = rest.tabela("pedido").get(2);
		// The net value is gross minus discount plus freight: 100 - 10 + 5 = 95.
		assertEquals(95.0, ((Number) row.get("valor")).doubleValue(), 1e-6);
		// With no requester set, the client id 1 is stored as requester; the issue field is filled
		// as well.
		assertEquals(1, ((Number) row.get("solicitante")).intValue());
		assertNotNull(row.get("emissao"));

		p.setDesconto(150);
		dao.updateObject(p, "pedido?id=eq.20");
		// 100 - 150 + 5 is -45, which is stored as 0 rather than as a negative value.
		assertEquals(0.0, ((Number) rest.tabela("pedido").get(2).get("valor")).doubleValue(), 1e-6);

		p.setFrete(-1);
		// A negative freight is refused with a message about negative values.
		Exception e = assertThrows(Exception.class, () -> dao.updateObject(p, "pedido?id=eq.20"));
		assertTrue(e.getMessage().contains("negativos"));
		// Each pass drops one of client, agreement or analysis, and each insert is refused as
		// missing a required field.
		for (int i = 0; i < 3; i++) {
			Pedido sem = novo();
			if (i == 0) sem.setCliente(null);
			if (i == 1) sem.setConvenio(null);
			if (i == 2) sem.setAnalise(null);
			e = assertThrows(Exception.class, () -> dao.includeObject(sem, "pedido"));
			assertTrue(e.getMessage().contains("obrigatórios"));
		}
		// Refused inserts add no row: the two seeded orders plus order 20.
		assertEquals(3, rest.tabela("pedido").size());
	}

	@Test
	public void situacaoPodeImportarEChecaGeracao() throws Exception {
		// Calendar months count from zero, so month 2 prints as 03.
		Date d = new GregorianCalendar(2024, 2, 5).getTime();
		Pedido p = novo();
		p.setLiberadolab(d);
		// Only the lab release date is set, so the text reports approval and no invoice, with each
		// line ending in a space and a newline.
		assertEquals("Aprovado: 05/03/2024 \nNão faturado. \n", p.situacao());
		p.setCancelamento(d);
		p.setEnvio(d);
		p.setFatura(9L);
		p.setView_fatura_numero_ano("9/2024");
		// With a cancellation date, the cancelled line replaces the approval line. With an
		// invoice, its number/year replaces the not-invoiced line.
		assertEquals("Cancelado: 05/03/2024 \nFatura: 9/2024 \n", p.situacao());

		assertTrue(p.podeImportar());
		p.setFazenda(null);
		// Removing the farm makes import impossible.
		assertFalse(p.podeImportar());

		p.checaGeracao(dao);
		// checaGeracao sets the generation time to about now; a minute of slack absorbs any clock
		// or request delay.
		assertTrue(Math.abs(p.getGeracao().getTime() - System.currentTimeMillis()) < 60_000);
	}

	@Test
	public void laudosPadroesDoClienteSenaoDaAnalise() throws Exception {
		rest.insere("laudomodelo_onedesk", m("id", 51, "analise", 70, "descricao", "Cliente solo"),
				m("id", 52, "analise", 71, "descricao", "Cliente foliar"), m("id", 53, "analise", 70, "descricao", "Padrão solo"));
		rest.insere("laudomodelo_onedesk_pessoa", m("id", 1, "pessoa", 1, "laudomodelo_onedesk", 51),
				m("id", 2, "pessoa", 1, "laudomodelo_onedesk", 52));
		rest.insere("laudomodelo_onedesk_analise", m("id", 3, "analise", 70, "laudomodelo_onedesk", 53));

		Pessoa cliente = new Pessoa();
		cliente.setId(1);
		// Person 1 is linked to templates 51 and 52, which belong to different analyses.
		cliente.carregaLaudoModelos(dao);
		assertEquals(2, cliente.getLaudos_modelo().size());
		Analise analise = new Analise();
		analise.setId(70);
		analise.carregaLaudoModelos(dao);
		// Analysis 70's default template is 53.
		assertEquals(53, analise.getLaudos_modelo().get(0).getId());

		Pedido doCliente = Pedido.carregaPedido(10, dao);
		doCliente.salvarLaudosPadroes(dao);
		doCliente.carregaLaudoModelos(dao);
		// Order 10 (client 1, analysis 70) keeps only the client template for its own analysis:
		// 51, not 52.
		assertEquals(List.of(51L), doCliente.getLaudos_modelo().stream().map(Laudomodelo_onedesk::getId).toList());

		Pedido outro = Pedido.carregaPedido(11, dao);
		outro.setCliente(3L);
		outro.salvarLaudosPadroes(dao);
		outro.carregaLaudoModelos(dao);
		// Client 3 has no templates, so the analysis default 53 is saved instead.
		assertEquals(List.of(53L), outro.getLaudos_modelo().stream().map(Laudomodelo_onedesk::getId).toList());
		// One template link was saved per order.
		assertEquals(2, rest.tabela("laudomodelo_onedesk_pedido").size());
	}

	@Test
	public void amostrasLancamentoEPedidoAditivo() throws Exception {
		rest.insere("view_amostralancamento", m("id", 1, "amostra", 100, "view_pedido_id", 10),
				m("id", 2, "amostra", 101, "view_pedido_id", 10), m("id", 3, "amostra", 102, "view_pedido_id", 11));
		rest.insere("view_pedido_aditivo", m("id", 30, "numero", 2, "pedido", 10, "valor", 30.5, "view_cliente_nome", "Cliente"));

		Pedido p = Pedido.carregaPedido(10, dao);
		// Only entries whose view_pedido_id is 10 are returned, in id order.
		assertEquals(List.of(1L, 2L), p.getAmostrasLancamento(dao).stream().map(a -> a.getId()).toList());

		Pedido_aditivo ad = Pedido_aditivo.carregaPedidoAditivo(30, dao);
		assertEquals(2, ad.getNumero());
		assertEquals(30.5, ad.getValor(), 1e-9);
		assertEquals(10L, ad.getPedido());
		// An addendum id with no row gives null.
		assertNull(Pedido_aditivo.carregaPedidoAditivo(31, dao));
	}
}
