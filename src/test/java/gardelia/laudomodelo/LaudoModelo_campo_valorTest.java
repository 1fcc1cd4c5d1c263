/*
 * Builds the report-model tag catalogues and tag values of LaudoModelo_campo_valor from two
 * RestStandIn servers: port 3001 holds the unit conversions read through DAO_CERES, and port 4501
 * holds the analyses, parameters, samples and entries read through DAO_LAB. seed runs once for the
 * class; ap, mp and lanc build rows for analysis parameters, method parameters and sample entries.
 * The catalogue tests check which tag names appear for report, chart, order, export and
 * integration models. The value tests trace tag names through decimal formats, unit conversions,
 * levels and placeholders.
 */
package gardelia.laudomodelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import gardelia.analise.GrupoPacoteNivel;
import gardelia.analise.integracoes.IntegracaoModeloCampo;
import gardelia.campos.AmostraLancamento;
import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoSupervisao;
import gardelia.dao.DAO_CERES;
import gardelia.dao.DAO_LAB;
import stubs.RestStandIn;

public class LaudoModelo_campo_valorTest {

	static DAO_LAB dao = new DAO_LAB("127.0.0.1", "4501");
	/**
	 * The conversion table is seeded on port 3001, and DAO_CERES is given only the host.
	 */
	static DAO_CERES ceres = new DAO_CERES("127.0.0.1");

	/**
	 * The row id equals the configuration id. The expected tags tie escopo to a tag family: 1
	 * gives amostra_parametro, 2 pedido_parametro, 3 amostra_relacoes and 4 laudo_parametro.
	 */
	static Map<String, Object> ap(long cc, int escopo, String nome, String tipo, String unidade) {
		return Map.of("id", cc, "analise", 1, "campoconfiguracao", cc, "escopo", escopo, "nome", nome, "excluido", false,
				"view_campoconfiguracao_tipo", tipo, "view_campoconfiguracao_unidade", unidade);
	}

	/**
	 * As the catalogue expects it, field 55 (flag true) appears, numeric field 56 (flag false)
	 * does not, and calculated field 57 appears even with the flag false.
	 */
	static Map<String, Object> mp(long cc, String nome, String tipo, boolean considerar) {
		return Map.of("view_analise", 1, "campoconfiguracao", cc, "escopo", 1, "nome", nome, "excluido", false,
				"view_campoconfiguracao_tipo", tipo, "view_campoconfiguracao_unidade", "mg/dm3",
				"view_campoconfiguracao_considerar_resultado", considerar, "view_deterinacao_nome", "Fósforo", "view_metodo_descricao", "Mehlich");
	}

	/**
	 * The id is amostra*100 + cc, plus 1 for an entry that is not a result, so sample 101 and
	 * field 55 give 10155 for the result and 10156 for the other entry, and the two ids do not
	 * clash.
	 */
	static Map<String, Object> lanc(long amostra, long cc, String valor, boolean resultado) {
		return Map.of("id", amostra * 100 + cc + (resultado ? 0 : 1), "amostra", amostra, "view_pedido_id", 5, "view_campoconfiguracao_id", cc,
				"view_campolancamento_valor", valor, "resultado", resultado);
	}

	@BeforeAll
	static void seed() {
		RestStandIn c = RestStandIn.start(3001);
		c.clear();
		// mg/dm3 to kg/ha doubles, ha to alq halves, and mg/dm3 to g/kg divides by 1000.
		c.insere("unidadeconversao_onedesk", Map.of("id", 1, "de", "mg/dm3", "para", "kg/ha", "formula", "x*2"),
				Map.of("id", 2, "de", "ha", "para", "alq", "formula", "x/2"), Map.of("id", 3, "de", "mg/dm3", "para", "g/kg", "formula", "x/1000"));
		RestStandIn lab = RestStandIn.start(4501);
		lab.clear();
		lab.insere("analise", Map.of("id", 1, "nome", "Solo", "conclusao", true));
		lab.insere("view_analiseparametro", ap(11, 1, "Textura", "Texto", ""), ap(21, 2, "Área", "Numerico", "ha"),
				ap(31, 3, "Soma de bases", "Calculo", "cmolc/dm3"), ap(32, 3, "Classe", "Texto", ""), ap(41, 4, "Observação", "Texto", ""));
		lab.insere("view_metodoparametro", mp(55, "P", "Numerico", true), mp(56, "Leitura", "Numerico", false), mp(57, "P calc", "Calculo", false));
		// Sample 103 belongs to order 6 and must not appear for order 5.
		lab.insere("fnc_get_laudodataamostra_by_pedido", Map.of("pedido_id", 5, "amostra_id", "101", "amostra_descricao", "Talhão 1"),
				Map.of("pedido_id", 5, "amostra_id", "102", "amostra_descricao", "Talhão 2"), Map.of("pedido_id", 6, "amostra_id", "103"));
		// Sample 101 has the result 12.345 and a non-result 12.1 for field 55; sample 102 has the
		// result 7.5 and a non-result text for field 11.
		lab.insere("view_amostralancamento", lanc(101, 55, "12.345", true), lanc(101, 55, "12.1", false), lanc(102, 55, "7.5", true),
				lanc(102, 11, "Argilosa", false));
		lab.insere("fnc_grupopacote2amostra", Map.of("amostra_id", 101, "id", 9, "norma", "IN 05/2023", "conclusao", "Apto"));
		lab.insere("view_pedidodata", Map.of("pedido_id", "5", "cliente_nome", "Fazenda Boa Vista"), Map.of("pedido_id", "6", "cliente_nome", "Outro"));
	}

	static List<String> valores(List<LaudoModelo_campo_valor> campos) {
		return campos.stream().map(LaudoModelo_campo_valor::getValor).collect(Collectors.toList());
	}

	static LaudoModelo_campo_valor tag(List<LaudoModelo_campo_valor> campos, String valor) {
		return campos.stream().filter(c -> c.getValor().equals(valor)).findFirst().orElseThrow();
	}

	// J36: the tag catalogue of a report model with two samples
	@Test
	public void catalogoDoModelo() throws Exception {
		Laudomodelo_onedesk m = new Laudomodelo_onedesk();
		m.setAnalise(1L);
		// Two samples give tags numbered 1 and 2 and none numbered 3.
		m.setNumero_amostras(2);
		List<LaudoModelo_campo_valor> campos = LaudoModelo_campo_valor.getCampos(m, dao, ceres);
		List<String> v = valores(campos);
		assertTrue(v.containsAll(Arrays.asList("field_laudo_numero_ano", "amostra_field_2_amostra_descricao", "amostra_parametro_1_11",
				"amostra_resultados_1_55", "amostra_resultados_2_57", "amostra_relacoes_2_31", "amostra_relacoes_2_32",
				"amostra_grupopacote_norma_2", "amostra_grupopacote_conclusao_1", "pedido_parametro_21", "laudo_parametro_41")), v.toString());
		assertFalse(v.contains("amostra_resultados_1_56"));
		assertFalse(v.contains("amostra_field_3_amostra_descricao"));
		LaudoModelo_campo_valor p = tag(campos, "amostra_resultados_2_55");
		// The label joins the determination, the method and the parameter name; unidades lists the
		// field's own unit and then its two conversion targets.
		assertEquals("Fósforo Mehlich P|Amostra 2|mg/dm3|[mg/dm3, g/kg, kg/ha]", p.getLabel() + "|" + p.getGrupo() + "|" + p.getUnidade() + "|" + p.getUnidades());
		// Parameter 41 has no unit, so unidades is null rather than an empty list.
		assertEquals(null, tag(campos, "laudo_parametro_41").getUnidades());

		Laudomodelo_onedesk_grafico g = new Laudomodelo_onedesk_grafico();
		g.setAnalise(1L);
		List<String> vg = valores(LaudoModelo_campo_valor.getCampos(g, dao, ceres));
		// The chart model gives only first-sample tags, in exactly this order: the considered
		// result 55, the calculated 57 and the calculated relation 31, but not text 32 or
		// unconsidered 56.
		assertEquals(Arrays.asList("amostra_resultados_1_55", "amostra_resultados_1_57", "amostra_relacoes_1_31"), vg);
	}

	// J36: order, export and integration catalogues
	@Test
	public void catalogosPedidoExportacaoIntegracao() throws Exception {
		List<LaudoModelo_campo_valor> pedido = LaudoModelo_campo_valor.getCamposPedido(1, dao, ceres);
		assertTrue(valores(pedido).containsAll(Arrays.asList("field_cliente_nome", "pedido_parametro_21")));
		// ha has a single target, so the list is the unit and alq.
		assertEquals(Arrays.asList("ha", "alq"), tag(pedido, "pedido_parametro_21").getUnidades());

		ModeloExportacao e = new ModeloExportacao();
		e.setAnalise(1L);
		List<String> ve = valores(LaudoModelo_campo_valor.getCamposExportacao(e, dao, ceres));
		assertTrue(ve.containsAll(Arrays.asList("field_amostra_descricao", "amostra_resultados_55", "amostra_resultados_57", "amostra_relacoes_31")));
		// The export catalogue leaves out the sample id field, the text relation 32 and the
		// unconsidered result 56.
		assertFalse(ve.contains("field_amostra_id") || ve.contains("amostra_relacoes_32") || ve.contains("amostra_resultados_56"));

		// Integration tags end with _1 after the field id, list results before relations, and
		// include 32, unlike the export catalogue.
		assertEquals(Arrays.asList("amostra_resultados_55_1", "amostra_resultados_57_1", "amostra_relacoes_31_1", "amostra_relacoes_32_1"),
				valores(LaudoModelo_campo_valor.getCamposIntegracao(1L, dao, ceres)));
	}

	static CampoLancamentoAnaliseParametro campo(long cc, String valor) {
		CampoLancamentoAnaliseParametro c = new CampoLancamentoAnaliseParametro();
		c.setCampoconfiguracao(cc);
		c.setValor(valor);
		return c;
	}

	// J37: tag values of an order's samples: decimals, unit conversion, levels, fields, parameters
	@Test
	public void valoresDasAmostras() throws Exception {
		List<LaudoDataAmostra> amostras = dao.fnc_get_laudodataamostra_by_pedido(5);
		assertEquals(Arrays.asList("101", "102"), amostras.stream().map(LaudoDataAmostra::getAmostra_id).collect(Collectors.toList()));
		GrupoPacoteNivel nivel = new GrupoPacoteNivel();
		nivel.setCampoconfiguracao(55L);
		nivel.setMinimo("10");
		nivel.setMaximo("20");
		// Only sample 2 gets the level range 10 to 20 for field 55.
		amostras.get(1).setNiveis(Arrays.asList(nivel));
		List<AmostraLancamento> lancamentos = Arrays.asList(dao.listObject(AmostraLancamento[].class, "view_amostralancamento?view_pedido_id=eq.5"));
		LaudoData laudo = new LaudoData();
		laudo.setLaudo_numero_ano("12/2024");
		List<CampoLancamentoAnaliseParametro> doPedido = Arrays.asList(campo(21, "10"));
		List<CampoLancamentoAnaliseParametro> doLaudo = Arrays.asList(campo(41, "Sem observações"));

		// Each case is tag, conversion, decimal format and expected value. The first character of
		// the format is the decimal separator: ",0.00" turns 12.345 into "12,35", and "._min",
		// "._max" and "_nivel" read the level. Sample 2's 7.5 converted by x*2 gives 15.0, and its
		// level 10 to 20 becomes 20 to 40. Sample 1 has no level, so "._min" gives the
		// placeholder, and field 99 has no entry at all; "*" appears on sample 1's values only.
		String[][] casos = {
				{ "amostra_resultados_1_55", null, ",0.00", "12,35*" },
				{ "amostra_resultados_2_55", "mg/dm3->kg/ha", ".0.0", "15.0" },
				{ "amostra_resultados_2_55", null, "._min", "10" },
				{ "amostra_resultados_2_55", null, "._max", "20" },
				{ "amostra_resultados_2_55", null, "_nivel", "10 - 20" },
				{ "amostra_resultados_2_55", "mg/dm3->kg/ha", "._min", "20" },
				{ "amostra_resultados_2_55", "mg/dm3->kg/ha", "._max", "40" },
				{ "amostra_resultados_1_55", null, "._min", "NS*" },
				{ "amostra_resultados_1_99", null, null, "NS" },
				{ "amostra_parametro_2_11", null, null, "Argilosa" },
				{ "amostra_field_2_amostra_descricao", null, null, "Talhão 2" },
				{ "field_laudo_numero_ano", null, null, "12/2024" },
				{ "pedido_parametro_21", "ha->alq", ".0.0", "5.0" },
				{ "laudo_parametro_41", null, null, "Sem observações" },
				{ "amostra_grupopacote_norma_1", null, null, "IN 05/2023" },
				{ "@estatico@Texto fixo", null, null, "Texto fixo" } };
		for (String[] c : casos) {
			// The marker "*" and the placeholder "NS" are passed in, so the expected values carry
			// exactly those strings.
			assertEquals(c[3], LaudoModelo_campo_valor.getValor(laudo, amostras, c[0], c[1], c[2], doPedido, doLaudo, lancamentos, ceres, dao, "*", "NS"),
					c[0] + " " + c[2]);
		}

		IntegracaoModeloCampo integracao = new IntegracaoModeloCampo();
		integracao.setValor("amostra_resultados_55_1");
		integracao.setConversao("mg/dm3->kg/ha");
		integracao.setDecimais(",0.0");
		// The integration tag reads sample 2's 7.5, doubles it to 15 and formats it with a comma
		// as "15,0".
		assertEquals("15,0", LaudoModelo_campo_valor.getValor(amostras.get(1), integracao, lancamentos, ceres));
	}

	// J37: order tags and export tags
	@Test
	public void valoresDoPedidoEExportacao() throws Exception {
		// Order 5 is loaded from view_pedidodata, where pedido_id is stored as the string "5".
		PedidoData pedido = PedidoData.carregaPedido(5, dao);
		LaudoModelo_campo_valor cliente = new LaudoModelo_campo_valor("nome", "field_cliente_nome", "Cliente");
		assertEquals("Fazenda Boa Vista", LaudoModelo_campo_valor.getValorPedidos(pedido, cliente, null, ceres));
		LaudoModelo_campo_valor area = new LaudoModelo_campo_valor("Área", "pedido_parametro_21", "Pedido");
		area.setUnidade("ha");
		area.setUnidades_selecionada("alq");
		area.setDecimais(".0.0");
		// The parameter value 10 in ha becomes 5 in alq and is formatted as "5.0".
		assertEquals("5.0", LaudoModelo_campo_valor.getValorPedidos(pedido, area, Arrays.asList(campo(21, "10")), ceres));

		ExportacaoData amostra = new ExportacaoData();
		amostra.setAmostra_id(102);
		amostra.setAmostra_descricao("Talhão 2");
		CampoSupervisao s1 = new CampoSupervisao(), s2 = new CampoSupervisao();
		s1.setAmostra_id(101);
		s2.setAmostra_id(102);
		for (CampoSupervisao s : Arrays.asList(s1, s2)) {
			s.setCampoconfiguracao(55L);
			s.setResultado(true);
			// Sample 101 gets 1 and sample 102 gets 7.5, so the export must pick the row whose
			// amostra_id matches 102: 7.5 doubled gives 15.0.
			s.setValor(s.getAmostra_id() == 101 ? "1" : "7.5");
		}
		List<CampoSupervisao> supervisao = Arrays.asList(s1, s2);
		assertEquals("15.0", LaudoModelo_campo_valor.getValorExportacao(amostra, supervisao, "amostra_resultados_55", "mg/dm3->kg/ha", ".0.0", ceres, "NS"));
		assertEquals("Talhão 2", LaudoModelo_campo_valor.getValorExportacao(amostra, supervisao, "field_amostra_descricao", null, null, ceres, "NS"));
		// No supervision row exists for field 99, so the placeholder "NS" is returned.
		assertEquals("NS", LaudoModelo_campo_valor.getValorExportacao(amostra, supervisao, "amostra_resultados_99", null, null, ceres, "NS"));
	}

	// J37: reports and samples with the same id are one key in a hash set
	@Test
	public void mesmoIdMesmaChave() {
		LaudoData l1 = new LaudoData(), l2 = new LaudoData();
		l1.setLaudo_id("3");
		l2.setLaudo_id("3");
		LaudoDataAmostra a1 = new LaudoDataAmostra(), a2 = new LaudoDataAmostra();
		a1.setAmostra_id("101");
		a2.setAmostra_id("101");
		// l1 and l2 are expected to be equal by laudo_id and a1 and a2 by amostra_id, while a
		// report and a sample stay apart, giving two entries.
		assertEquals(2, new HashSet<>(Arrays.asList(l1, l2, a1, a2)).size());
	}
}
