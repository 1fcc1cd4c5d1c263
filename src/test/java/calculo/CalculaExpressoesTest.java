package calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoconfiguracaoParametro;

public class CalculaExpressoesTest {

	static CampoLancamentoAnaliseParametro campo(long id, String tipo, String valor, String formulaid, String... parametros) {
		CampoLancamentoAnaliseParametro c = new CampoLancamentoAnaliseParametro();
		c.setCampoconfiguracao(id);
		c.setView_tipo(tipo);
		c.setValor(valor);
		c.setView_formulaid(formulaid);
		List<CampoconfiguracaoParametro> ps = new ArrayList<>();
		for (int i = 0; i < parametros.length; i += 2) {
			CampoconfiguracaoParametro p = new CampoconfiguracaoParametro();
			p.setNome(parametros[i]);
			p.setValor(parametros[i + 1]);
			ps.add(p);
		}
		c.setParametros(ps);
		return c;
	}

	@Test
	public void calculaFormulaPeloCalculatorCeres() {
		CampoLancamentoAnaliseParametro entrada = campo(1, "Numerico", "3.25", null);
		CampoLancamentoAnaliseParametro calculo = campo(2, "Calculo", null, "CP@1;*;2", "tipo", "Numerico", "casas_decimal", "1", "lq", "0");
		CalculaExpressoes.calculaExpressao(calculo, Arrays.asList(entrada, calculo));
		assertEquals("6.5", calculo.getValor());
	}
}
