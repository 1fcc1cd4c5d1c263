/*
 * Loads an analysis and a report by id from the RestStandIn on port 4203, each giving null for an
 * id with no row, and reads an integration model's fields in display order.
 */
package gardelia.analise;

import static gardelia.analise.PedidoTest.m;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import gardelia.analise.integracoes.IntegracaoModelo;
import gardelia.analise.integracoes.IntegracaoModeloCampo;
import gardelia.dao.DAO_LAB;

import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.RestStandIn;

/** J15: load an analysis, a report, an integration model's fields in order. */
public class AnaliseTest {

	private static final RestStandIn rest = RestStandIn.start(4203);

	@Test
	public void carregaAnaliseLaudoECamposDoModelo() throws Exception {
		rest.clear();
		rest.insere("analise", m("id", 70, "nome", "Solo", "laudoporamostra", true), m("id", 71, "nome", "Foliar"));
		rest.insere("view_laudo", m("id", 80, "numero", 3, "ano", 2024, "pedido", 10, "analise", 70, "view_cliente_nome", "Cliente"));
		rest.insere("view_integracaomodelocampo",
				m("id", 1, "modelo", 90, "integracaocampo", "k", "view_integracaocampo_ordem", 2, "view_integracaocampo_subordem", 1),
				m("id", 2, "modelo", 90, "integracaocampo", "p2", "view_integracaocampo_ordem", 1, "view_integracaocampo_subordem", 2),
				m("id", 3, "modelo", 91, "integracaocampo", "x", "view_integracaocampo_ordem", 0, "view_integracaocampo_subordem", 0),
				m("id", 4, "modelo", 90, "integracaocampo", "p1", "view_integracaocampo_ordem", 1, "view_integracaocampo_subordem", 1));
		DAO_LAB dao = new DAO_LAB("127.0.0.1", "4203");

		Analise a = Analise.carregaAnalise(70, dao);
		// toString gives the analysis name.
		assertEquals("Solo", a.toString());
		assertNull(Analise.carregaAnalise(72, dao));

		Laudo l = Laudo.carregaLaudo(80, dao);
		// Report fields come from the view row, including the order id and the client name the
		// view carries.
		assertEquals(3, l.getNumero());
		assertEquals(10L, l.getPedido());
		assertEquals("Cliente", l.getView_cliente_nome());
		assertNull(Laudo.carregaLaudo(81, dao));

		IntegracaoModelo modelo = new IntegracaoModelo();
		modelo.setId(90);
		// Only model 90's rows count, since x belongs to model 91. Sorting by ordem then subordem
		// turns k (2,1), p2 (1,2) and p1 (1,1) into p1, p2, k.
		assertEquals(List.of("p1", "p2", "k"), modelo.getCampos(dao).stream().map(IntegracaoModeloCampo::getIntegracaocampo).toList());
	}
}
