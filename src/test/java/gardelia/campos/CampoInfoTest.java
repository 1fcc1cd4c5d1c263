/*
 * Seeds field configurations 7 and 8 and their saved parameters into the RestStandIn on port 4301,
 * then checks how CampoInfo merges saved parameters over the defaults of the field's type, saves
 * them and reads single ones back. It also checks how field objects compare and how the product,
 * equipment and solution links of a field are read and replaced through DAO_LAB. The seed runs
 * once for the class and nothing clears the server between tests, so parameter values saved by one
 * test and link rows added by another stay for the rest of the run.
 */
package gardelia.campos;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_LAB;
import gardelia.cadastro.Equipamento;
import gardelia.estoque.Produto;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class CampoInfoTest {
	/**
	 * The port must match the one given to RestStandIn.start in seed.
	 */
	static DAO_LAB dao = new DAO_LAB("127.0.0.1", "4301");
	static RestStandIn lab;

	@BeforeAll
	static void seed() {
		lab = RestStandIn.start(4301);
		lab.clear();
		// Field 7 is numeric with unit mg; field 8 is text and has no unit.
		lab.insere("campoconfiguracao", Map.of("id", 7, "tipo", "Numerico", "unidade", "mg"),
				Map.of("id", 8, "tipo", "Texto"));
		// Parameter 70 is stored as "2 " with a trailing space, and the test below expects "2"
		// back. Parameter 71 has a name outside the numeric defaults, and parameter 80 belongs to
		// field 8.
		lab.insere("campoconfiguracaoparametro",
				Map.of("id", 70, "campoconfiguracao", 7, "nome", "casas_decimal", "valor", "2 "),
				Map.of("id", 71, "campoconfiguracao", 7, "nome", "antigo", "valor", "x"),
				Map.of("id", 80, "campoconfiguracao", 8, "nome", "tipo", "valor", "Longo"));
	}

	@Test // J20
	void parametrosSalvosSobreOsPadroesDoTipo() throws Exception {
		Campoconfiguracao campo = CampoInfo.get(7, dao);
		assertEquals("mg", campo.getUnidade());
		List<CampoconfiguracaoParametro> prs = CampoInfo.loadParametros(campo, dao);
		assertEquals(8, prs.size()); // the Numerico defaults; "antigo" is not one of them
		// The merged entry for casas_decimal keeps the saved row's id 70 and comes first in the
		// list.
		assertEquals(70, prs.get(0).getId());
		assertEquals("2", CampoInfo.getValorParametro("casas_decimal", prs));
		// exibir_lq was never saved, so its value comes from the Numerico defaults.
		assertEquals("L.Q.", CampoInfo.getValorParametro("exibir_lq", prs));

		// Both values are set on the in-memory list and reach the server through salvarParametros;
		// getParametro then reads each one back by field id and parameter name.
		CampoInfo.setValorParametro("casas_decimal", "3", prs);
		CampoInfo.setValorParametro("lq", "0.5", prs);
		CampoInfo.salvarParametros(campo, prs, dao);
		assertEquals("3", CampoInfo.getParametro(7, "casas_decimal", dao).getValor());
		assertEquals("0.5", CampoInfo.getParametro(7, "lq", dao).getValor());
		// Field 9 has no rows, so getParametro is expected to return null rather than throw.
		assertNull(CampoInfo.getParametro(9, "lq", dao));

		// carregarParametros loads the parameters of field 8 on its own, where it finds the saved
		// "tipo" row with value Longo.
		CampoLancamentoAnaliseParametro clap = new CampoLancamentoAnaliseParametro();
		clap.setCampoconfiguracao(8L);
		clap.carregarParametros(dao);
		assertEquals("Longo", clap.obterParametroValor("tipo"));
	}

	@Test // mended: Sim_Nao had the Selecao_Unica defaults
	void padroesPorTipo() {
		// No dao is passed: loadPadroes builds the defaults from the field's type alone.
		Campoconfiguracao c = new Campoconfiguracao();
		c.setTipo(CampoInfo.SIM_NAO);
		List<CampoconfiguracaoParametro> prs = CampoInfo.loadPadroes(c);
		assertEquals(1, prs.size());
		assertEquals("tipo", prs.get(0).getNome());
		assertEquals("Simples", prs.get(0).getValor());
		// The same object is given a new type, and the first default changes with it.
		c.setTipo(CampoInfo.SELECAO_UNICA);
		assertEquals("opcoes", CampoInfo.loadPadroes(c).get(0).getNome());
	}

	@Test // equal by id: one entry in a hash set; the same calculation order sorts as 0 both ways
	void iguaisPorIdEMesmaOrdemDeCalculo() {
		CampoSupervisao s1 = new CampoSupervisao(), s2 = new CampoSupervisao();
		s1.setCampolancamento(5L);
		s2.setCampolancamento(5L);
		CampoLancamentoAnaliseParametro p1 = new CampoLancamentoAnaliseParametro(), p2 = new CampoLancamentoAnaliseParametro();
		p1.setId(3);
		p2.setId(3);
		// CampoSupervisao objects are expected to be equal by campolancamento and parameter
		// objects by id, so each hash set keeps one entry.
		assertEquals(1, new HashSet<>(List.of(s1, s2)).size());
		assertEquals(1, new HashSet<>(List.of(p1, p2)).size());
		// s1 and s2 now differ in campolancamento, but both keep the default calculation order, so
		// the comparator must give 0 in both directions.
		s2.setCampolancamento(6L);
		assertEquals(0, CampoSupervisao.getComparador().compare(s1, s2));
		assertEquals(0, CampoSupervisao.getComparador().compare(s2, s1));
		// With s2's order set to 1 and s1's left at the default, s1 sorts first; the assertion
		// needs exactly -1, not just any negative number.
		s2.setOrdem_calculo(1);
		assertEquals(-1, CampoSupervisao.getComparador().compare(s1, s2));
	}

	@Test // J21
	void produtosEquipamentosESolucoesDoCampo() throws Exception {
		// Field 7 gets products 1 and 2, and field 8 gets product 3.
		lab.insere("campoconfiguracao_produto", Map.of("campoconfiguracao_id", 7, "produto_id", 1),
				Map.of("campoconfiguracao_id", 7, "produto_id", 2), Map.of("campoconfiguracao_id", 8, "produto_id", 3));
		lab.insere("campoconfiguracao_equipamento", Map.of("campoconfiguracao_id", 7, "equipamento_id", 4));
		lab.insere("campoconfiguracao_solucao", Map.of("campoconfiguracao_id", 8, "solucao_id", 5));
		Campoconfiguracao c7 = CampoInfo.get(7, dao), c8 = CampoInfo.get(8, dao);
		assertEquals(2, Campoconfiguracao_produto.getCampos_produtos(c7, dao).size());
		assertEquals(4, Campoconfiguracao_equipamento.getCampos_equipamentos(c7, dao).get(0).getEquipamento_id());
		// getCampos_equipamentos on Campoconfiguracao_solucao returns solution links, and field 7
		// has none.
		assertEquals(0, Campoconfiguracao_solucao.getCampos_equipamentos(c7, dao).size());
		assertEquals(5, Campoconfiguracao_solucao.getCampos_equipamentos(c8, dao).get(0).getSolucao_id());

		Produto p1 = new Produto(), p3 = new Produto();
		p1.setId(1);
		p3.setId(3);
		// Field 7's products become 1 and 3, so the link to 2 goes and a link to 3 is added, while
		// field 8's own link to product 3 stays, as the next two assertions check.
		dao.func_atualizar_campo_configuracao_produtos(List.of(p1, p3), 7);
		// The ids are sorted before comparing because the order of the returned rows is not
		// asserted.
		assertEquals(List.of(1L, 3L), Campoconfiguracao_produto.getCampos_produtos(c7, dao).stream().map(Campoconfiguracao_produto::getProduto_id).sorted().toList());
		assertEquals(1, Campoconfiguracao_produto.getCampos_produtos(c8, dao).size());
		Equipamento e6 = new Equipamento();
		e6.setId(6);
		dao.func_atualizar_campo_configuracao_equipamentos(List.of(e6), 7);
		assertEquals(6, Campoconfiguracao_equipamento.getCampos_equipamentos(c7, dao).get(0).getEquipamento_id());
		// An empty list removes every solution link of field 8.
		dao.func_atualizar_campo_configuracao_solucoes(List.of(), 8);
		assertEquals(0, Campoconfiguracao_solucao.getCampos_equipamentos(c8, dao).size());
	}
}
