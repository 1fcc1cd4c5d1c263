/*
 * Tests CalculaRecomendacoes on Parametro lists: ordenarCalculos must put inputs first and each
 * Calculo after what it reads, and calculaExpressao must fill CP@n terms from parameters and
 * DC@name terms from the ResultadoSolo values named in the recommendation.
 */
package calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import gardelia.dataceres.ResultadoSolo;
import garsalix.Parametro;
import garsalix.Recomendacao;

public class CalculaRecomendacoesTest {

	/**
	 * Builds a parameter from its id, type constant, value, formula and ';'-separated options.
	 */
	static Parametro parametro(long id, String tipo, String valor, String formulaid, String opcoes) {
		Parametro p = new Parametro();
		p.setId(id);
		p.setTipo(tipo);
		p.setValor(valor);
		p.setFormulaid(formulaid);
		p.setOpcoes(opcoes);
		return p;
	}

	// J33: ids 5 and 51 in one formula, DC@ terms from the soil result, a Calculo depending on another
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void calculaParametrosDaRecomendacao() throws Exception {
		// Field 8 is "Argiloso", so the true branch gives DC@ph_agua * CP@51 = 5.5 * 4 = "22.0".
		Parametro dose = parametro(5, Parametro.CALCULO, null, "CP@8;==;CP-Argiloso@8;?;DC@ph_agua;*;CP@51;:;0", null);
		// Reads dose, so it must come after it: 22.0 + 1 = "23.0".
		Parametro total = parametro(9, Parametro.CALCULO, null, "CP@5;+;1", null);
		List<Parametro> campos = new ArrayList<>(Arrays.asList(total, dose,
				parametro(8, Parametro.SELECAO_UNICA, "Argiloso", null, "Arenoso;Argiloso"), parametro(51, Parametro.NUMERICO, "4", null, null)));
		Recomendacao recomendacao = new Recomendacao();
		recomendacao.setParametros_dataceres_solo("ph_agua");
		ResultadoSolo solo = new ResultadoSolo();
		solo.setPh_agua(5.5);

		List<Parametro> ordem = CalculaRecomendacoes.ordenarCalculos(campos);
		// Input order total, dose, 8, 51 comes out as the two inputs first, then dose, then total.
		assertEquals(Arrays.asList(8L, 51L, 5L, 9L), Arrays.asList(ordem.get(0).getId(), ordem.get(1).getId(), ordem.get(2).getId(), ordem.get(3).getId()));
		CalculaRecomendacoes.calculaExpressao(recomendacao, ordem, solo);
		assertEquals("22.0", dose.getValor());
		assertEquals("23.0", total.getValor());

		// DC@k and DC@k_mg in one formula: each is replaced as a whole term
		Parametro potassio = parametro(6, Parametro.CALCULO, null, "DC@k;<;0.15;?;90;:;DC@k_mg;<;0.2;?;60;:;40", null);
		recomendacao.setParametros_dataceres_solo("k;k_mg");
		solo.setK(0.18);
		solo.setK_mg(0.1);
		CalculaRecomendacoes.calculaExpressao(recomendacao, List.of(potassio), solo);
		assertEquals("60", potassio.getValor());
	}

	// Parameters whose formulas read each other (or themselves) are still ordered, after the others
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void ordenaParametrosComDependenciaCircular() {
		Parametro a = parametro(1, Parametro.CALCULO, null, "CP@12;+;1", null);
		Parametro b = parametro(12, Parametro.CALCULO, null, "CP@1;+;CP@12", null);
		Parametro c = parametro(3, Parametro.NUMERICO, "1", null, null);
		// a and b depend on each other, and b also on itself; c has no formula and comes first,
		// then a and b in input order.
		assertEquals(Arrays.asList(c, a, b), CalculaRecomendacoes.ordenarCalculos(Arrays.asList(a, b, c)));
	}
}
