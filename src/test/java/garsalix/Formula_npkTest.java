/*
 * Checks Formula_npk.buscaFormula on fixed formulas and on formulas seeded on port 9090 and read
 * back through DAO_GARSALIX. It also sends a recommendation request through DAO_GARSALIX. Both
 * servers are cleared first so that rows left by other classes in the same JVM do not change the
 * results.
 */
package garsalix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import gardelia.dao.DAO_GARSALIX;
import gardelia.dataceres.ResultadoSolo;
import stubs.RestStandIn;

public class Formula_npkTest {

	@BeforeAll
	static void limpa() {
		RestStandIn.start(9090).clear();
		RestStandIn.start(7620).clear();
	}

	private static Formula_npk formula(String descricao, long n, long p, long k) {
		Formula_npk f = new Formula_npk();
		f.setDescricao(descricao);
		f.setN(n);
		f.setP(p);
		f.setK(k);
		return f;
	}

	@Test
	public void buscaAFormulaDeMenorQuantidade() {
		List<Formula_npk> formulas = Arrays.asList(formula("04-14-08", 4, 14, 8), formula("10-10-10", 10, 10, 10),
				formula("00-20-20", 0, 20, 20));
		// For 60-80-150 kg, 10-10-10 needs max(600, 800, 1500) = 1500 kg to cover all three,
		// 04-14-08 would need max(1500, 571, 1875) = 1875, and 00-20-20 has no N; the ideal 6-8-15
		// is exactly 60, 80 and 150 kg in 1000 kg.
		assertEquals("<b>1500.0</b> kg/ha da formulação comercial 10-10-10<br>Ou <b>1.000</b> kg/ha da formulação calculada como ideal 6-8-15",
				Formula_npk.buscaFormula(formulas, 60, 80, 150));
		assertEquals("Nenhuma fórmula disponível", Formula_npk.buscaFormula(null, 1, 1, 1));
		// 00-20-20 holds no N, so no amount of it meets the 60 kg asked.
		assertEquals("Nenhuma fórmula comercial atende completamente às exigências de N, P e K.",
				Formula_npk.buscaFormula(Arrays.asList(formula("00-20-20", 0, 20, 20)), 60, 80, 150));
		// 100 / 0.19 * 0.19 falls just short of 100 in floating point: the formula still meets the need
		assertEquals("<b>526.32</b> kg/ha da formulação comercial 19-19-19<br>Ou <b>1.000</b> kg/ha da formulação calculada como ideal 10-10-10",
				Formula_npk.buscaFormula(Arrays.asList(formula("19-19-19", 19, 19, 19)), 100, 100, 100));
	}

	// J34: formulas read from the garsalix backend as Formula_npk.main does
	@Test
	public void buscaFormulaDasFormulasDoServidor() throws Exception {
		RestStandIn.start(9090).insere("formula_npk", Map.of("id", 1, "descricao", "10-10-10", "n", 10, "p", 10, "k", 10),
				Map.of("id", 2, "descricao", "04-14-08", "n", 4, "p", 14, "k", 8));
		// order=descricao sorts the rows as text, so 04-14-08 comes first though it was inserted
		// second.
		List<Formula_npk> npks = Arrays.asList(new DAO_GARSALIX().listObject(Formula_npk[].class, "formula_npk?order=descricao"));
		assertEquals("04-14-08", npks.get(0).getDescricao());
		assertEquals("<b>1500.0</b> kg/ha da formulação comercial 10-10-10<br>Ou <b>1.000</b> kg/ha da formulação calculada como ideal 6-8-15",
				Formula_npk.buscaFormula(npks, 60, 80, 150));
	}

	// J34: the recommendation service (token from /authenticate, then /gerar_recomendacoes)
	@Test
	public void geraRecomendacoesNoServico() throws Exception {
		Recomendacao recomendacao = new Recomendacao();
		recomendacao.setId(3);
		ResultadoSolo solo = new ResultadoSolo();
		solo.setId("77");
		Recomendacao_parametro parametro = new Recomendacao_parametro();
		parametro.setDescricao("Produtividade");
		parametro.setValor("4");
		RecomendacaoRequest request = new RecomendacaoRequest();
		request.setRecomendacao(recomendacao);
		request.setResultados_solo(Arrays.asList(solo));
		request.setParametros(Arrays.asList(parametro));

		// The answer is expected to hold one item per soil result, carrying the recommendation id
		// and the parameters as sent.
		JsonNode resposta = new ObjectMapper().readTree(new DAO_GARSALIX().gerarRecomendacoes(request));
		assertEquals(1, resposta.size());
		assertEquals("77", resposta.get(0).get("resultado_solo").asText());
		assertEquals(3, resposta.get(0).get("recomendacao").asInt());
		assertEquals("4", resposta.get(0).get("parametros").get(0).get("valor").asText());
	}
}
