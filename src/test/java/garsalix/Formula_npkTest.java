package garsalix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class Formula_npkTest {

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
		assertEquals("<b>1500.0</b> kg/ha da formulação comercial 10-10-10<br>Ou <b>1.000</b> kg/ha da formulação calculada como ideal 6-8-15",
				Formula_npk.buscaFormula(formulas, 60, 80, 150));
		assertEquals("Nenhuma fórmula disponível", Formula_npk.buscaFormula(null, 1, 1, 1));
		assertEquals("Nenhuma fórmula comercial atende completamente às exigências de N, P e K.",
				Formula_npk.buscaFormula(Arrays.asList(formula("00-20-20", 0, 20, 20)), 60, 80, 150));
	}
}
