/*
 * Tests for CalculaExpressoes: field values come from ';'-separated formulas whose CP@n terms read
 * the field with configuration n, and the ordering methods put each calculated field after the
 * fields it reads. Each test builds fields, then checks the resulting text values, the below-limit
 * flag or the order.
 */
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
import gardelia.campos.CampoSupervisao;
import gardelia.campos.CampoconfiguracaoParametro;

public class CalculaExpressoesTest {

	/**
	 * The id doubles as the configuration id, so CP@n reaches the field built with id n. Trailing
	 * strings are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
	 */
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
		// Field 1 holds 3.25, so CP@1;*;2 becomes 3.25 * 2, and the assertion expects "6.5".
		CampoLancamentoAnaliseParametro calculo = campo(2, "Calculo", null, "CP@1;*;2", "tipo", "Numerico", "casas_decimal", "1", "lq", "0");
		CalculaExpressoes.calculaExpressao(calculo, Arrays.asList(entrada, calculo));
		assertEquals("6.5", calculo.getValor());
	}

	// J32: ids 5 and 51 in one formula (field 5 must neither read CP@51 as itself nor wait on itself)
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void calculaCamposNaOrdemDasDependencias() {
		// Field 8 holds "Sim", so the condition holds and the result is field 5 / 3 = 6.5 / 3 =
		// 2.1666…, which two decimal places make "2.17"; that is below lq 5, so menor_lq is set.
		CampoLancamentoAnaliseParametro media = campo(1, "Calculo", null, "CP@8;==;CP-Sim@8;?;CP@5;/;3;:;0", "tipo", "Numerico", "casas_decimal", "2", "lq", "5");
		// With coefficients 2 and 0.5 from field 7 and field 51 holding 3, this gives 2 * 3 + 0.5
		// = 6.5, not below lq 0.
		CampoLancamentoAnaliseParametro curva = campo(5, "Calculo", null, "CP-A@7;*;CP@51;+;CP-B@7", "tipo", "Numerico", "casas_decimal", "2", "lq", "0");
		// Reads a field that does not exist; its old value "x" must be replaced by an empty
		// string.
		CampoLancamentoAnaliseParametro falta = campo(3, "Calculo", "x", "CP@99;+;1", "tipo", "Numerico", "lq", "0");
		// Malformed expression; the field must end up holding "ERRO!".
		CampoLancamentoAnaliseParametro ruim = campo(4, "Calculo", null, "CP@51;/;)", "tipo", "Numerico", "lq", "0");
		CampoLancamentoAnaliseParametro cal = campo(7, "Curva_Calibracao", null, null);
		cal.setView_curva_a(2);
		cal.setView_curva_b(0.5f);
		List<CampoLancamentoAnaliseParametro> campos = new ArrayList<>(Arrays.asList(media, curva, falta, ruim, cal,
				campo(8, "Selecao_Unica", "Sim", null, "opcoes", "Sim;Nao"), campo(51, "Numerico", "3", null)));

		List<CampoLancamentoAnaliseParametro> ordem = CalculaExpressoes.ordenarCalculos(campos);
		assertTrue(ordem.indexOf(curva) < ordem.indexOf(media));
		for (CampoLancamentoAnaliseParametro c : ordem) {
			// Only Calculo fields are evaluated, in dependency order, so media sees curva's
			// finished value.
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

	// A calculated field without the "tipo" or "lq" parameter, or reading such a field, still gets its value
	@Test
	public void calculaCampoSemParametrosTipoELq() {
		// No parameters at all: neither tipo nor lq is set, and its value "abc" is read as is.
		CampoLancamentoAnaliseParametro semTipo = campo(2, "Calculo", "abc", null);
		CampoLancamentoAnaliseParametro texto = campo(3, "Calculo", null, "CP@2", "tipo", "Texto", "lq", "0");
		// Calculated with no tipo, lq or casas_decimal parameter, still 3.25 * 2 = "6.5".
		CampoLancamentoAnaliseParametro dobro = campo(4, "Calculo", null, "CP@1;*;2");
		List<CampoLancamentoAnaliseParametro> campos = Arrays.asList(campo(1, "Numerico", "3.25", null), semTipo, texto, dobro);
		CalculaExpressoes.calculaExpressao(texto, campos);
		assertEquals("abc", texto.getValor());
		CalculaExpressoes.calculaExpressao(dobro, campos);
		assertEquals("6.5", dobro.getValor());

		// CampoSupervisao fields go through the same calculaExpressao: CP@2 resolves through the
		// entry with configuration 2, copying "abc".
		CampoSupervisao lido = new CampoSupervisao();
		lido.setCampoconfiguracao(2L);
		lido.setTipo("Calculo");
		lido.setResultado(true);
		lido.setValor("abc");
		CampoSupervisao relacao = new CampoSupervisao();
		relacao.setFormulaid("CP@2");
		CalculaExpressoes.calculaExpressao(relacao, Arrays.asList(lido, relacao));
		assertEquals("abc", relacao.getValor());
	}

	// Fields whose formulas read each other are still ordered, after the others
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void ordenaCamposComDependenciaCircular() {
		CampoLancamentoAnaliseParametro a = campo(1, "Calculo", null, "CP@2;+;1");
		CampoLancamentoAnaliseParametro b = campo(2, "Calculo", null, "CP@1;+;1");
		CampoLancamentoAnaliseParametro c = campo(3, "Calculo", null, "CP@4;+;1");
		CampoLancamentoAnaliseParametro d = campo(4, "Numerico", "1", null);
		// a and b read each other and keep their input order at the end; c waits for d, giving d,
		// c, a, b.
		assertEquals(Arrays.asList(d, c, a, b), CalculaExpressoes.ordenarCalculos(new ArrayList<>(Arrays.asList(a, b, c, d))));

		// x's formula reads configuration 1, its own, so ordenarCalculosRelacoes places it after
		// y.
		CampoSupervisao x = new CampoSupervisao();
		x.setCampolancamento(10L);
		x.setCampoconfiguracao(1L);
		x.setFormulaid("CP@1;+;1");
		x.setRelacao(true);
		CampoSupervisao y = new CampoSupervisao();
		y.setCampolancamento(11L);
		y.setCampoconfiguracao(2L);
		assertEquals(Arrays.asList(y, x), CalculaExpressoes.ordenarCalculosRelacoes(new ArrayList<>(Arrays.asList(x, y))));
	}
}
