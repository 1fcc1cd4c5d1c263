package calculo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import gardelia.campos.CampoLancamentoAnaliseParametro;
import gardelia.campos.CampoconfiguracaoParametro;

public class CalculaExpressoesTest {

	static CampoLancamentoAnaliseParametro campo(long id, String tipo, String valor, String formulaid, String... parametros) {
		CampoLancamentoAnaliseParametro c = new CampoLancamentoAnaliseParametro();
		c.setId(id);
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

	// J32: ids 5 and 51 in one formula (field 5 must neither read CP@51 as itself nor wait on itself)
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void calculaCamposNaOrdemDasDependencias() {
		CampoLancamentoAnaliseParametro media = campo(1, "Calculo", null, "CP@8;==;CP-Sim@8;?;CP@5;/;3;:;0", "tipo", "Numerico", "casas_decimal", "2", "lq", "5");
		CampoLancamentoAnaliseParametro curva = campo(5, "Calculo", null, "CP-A@7;*;CP@51;+;CP-B@7", "tipo", "Numerico", "casas_decimal", "2", "lq", "0");
		CampoLancamentoAnaliseParametro falta = campo(3, "Calculo", "x", "CP@99;+;1", "tipo", "Numerico", "lq", "0");
		CampoLancamentoAnaliseParametro ruim = campo(4, "Calculo", null, "CP@51;/;)", "tipo", "Numerico", "lq", "0");
		CampoLancamentoAnaliseParametro cal = campo(7, "Curva_Calibracao", null, null);
		cal.setView_curva_a(2);
		cal.setView_curva_b(0.5f);
		List<CampoLancamentoAnaliseParametro> campos = new ArrayList<>(Arrays.asList(media, curva, falta, ruim, cal,
				campo(8, "Selecao_Unica", "Sim", null, "opcoes", "Sim;Nao"), campo(51, "Numerico", "3", null)));

		List<CampoLancamentoAnaliseParametro> ordem = CalculaExpressoes.ordenarCalculos(campos);
		assertTrue(ordem.indexOf(curva) < ordem.indexOf(media));
		for (CampoLancamentoAnaliseParametro c : ordem) {
			if (c.getView_tipo().equals("Calculo")) {
				CalculaExpressoes.calculaExpressao(c, ordem);
			}
		}
		assertEquals("6.5", curva.getValor());
		assertFalse(curva.isMenor_lq());
		assertEquals("2.17", media.getValor());
		assertTrue(media.isMenor_lq());
		assertEquals("", falta.getValor());
		assertEquals("ERRO!", ruim.getValor());
	}
}
