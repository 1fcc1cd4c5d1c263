/*
 * Drives a sample's supervision: recalculating formula fields, checking rules against the results
 * and listing the fields still awaiting approval. Fields built by campo are placed on an Amostra,
 * and recalcularRelacoes fills in the calculated ones. verificarResultados returns the passed,
 * failed and error logs and flags the fields involved. carregaLogPendenciasAprovacao rebuilds the
 * pending list that isAprovavel follows.
 */
package gardelia.analise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import gardelia.campos.AnaliseParametro;
import gardelia.campos.CampoSupervisao;
import gardelia.campos.CampoconfiguracaoParametro;

public class AmostraSupervisaoTest {

	/**
	 * Without a formula id the field is numeric and keeps its given value. With one, it becomes a
	 * calculated relation typed numeric with one decimal place.
	 */
	static CampoSupervisao campo(long lancamento, long id, String valor, String formulaid) {
		CampoSupervisao c = new CampoSupervisao();
		c.setCampolancamento(lancamento);
		c.setCampoconfiguracao(id);
		c.setValor(valor);
		c.setResultado(true);
		c.setData(new Date());
		c.setData_aprovacao(new Date());
		c.setTipo(formulaid == null ? "Numerico" : "Calculo");
		if (formulaid != null) {
			c.setRelacao(true);
			c.setFormulaid(formulaid);
			CampoconfiguracaoParametro tipo = new CampoconfiguracaoParametro(), casas = new CampoconfiguracaoParametro();
			tipo.setNome("tipo");
			tipo.setValor("Numerico");
			casas.setNome("casas_decimal");
			casas.setValor("1");
			c.setParametros(Arrays.asList(tipo, casas));
		}
		return c;
	}

	/**
	 * Builds a rule whose name is also stored as its formula view field, while the formula id
	 * holds the expression that is evaluated.
	 */
	static AnaliseParametro verificador(long id, String nome, String formulaid) {
		AnaliseParametro v = new AnaliseParametro();
		v.setId(id);
		v.setNome(nome);
		v.setView_campoconfiguracao_formula(nome);
		v.setView_campoconfiguracao_formulaid(formulaid);
		return v;
	}

	// J12: relations in dependency order (ids 5 and 51 in one formula), one passing and one failing rule, approval log
	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	public void supervisionaAmostra() throws Exception {
		CampoSupervisao dobro = campo(4, 9, null, "CP@5;*;2"), soma = campo(3, 5, null, "CP@51;+;CP@6");
		CampoSupervisao leitura = campo(1, 51, "3", null), outra = campo(2, 6, "2", null);
		// Only leitura lacks an approval date, so it alone is pending at first.
		leitura.setData_aprovacao(null);
		leitura.setLabel("pH");
		leitura.setAnalista("Ana");
		Amostra amostra = new Amostra();
		amostra.setId(1000);
		amostra.setCamposSupervisao(new ArrayList<>(Arrays.asList(dobro, soma, leitura, outra)));

		// dobro (id 9) needs soma (id 5), which needs ids 51 and 6, yet dobro comes first in the
		// list. Recalculation must therefore follow dependencies: 3 + 2 = 5.0, then 5 × 2 = 10.0.
		amostra.recalcularRelacoes();
		assertEquals("5.0", soma.getValor());
		assertEquals("10.0", dobro.getValor());

		// Dobro holds (10 == 10) and Limite fails (5 < 3 is false). Slot 0 holds passed names,
		// slot 1 failed ones and slot 2 errors, which is null when there are none.
		String[] logs = amostra.verificarResultados(Arrays.asList(verificador(1, "Dobro", "CP@9;==;CP@5;*;2"), verificador(2, "Limite", "CP@5;<;CP@51")), null);
		assertTrue(logs[0].contains("Dobro") && !logs[0].contains("Limite"));
		assertTrue(logs[1].contains("Limite"));
		assertNull(logs[2]);
		// Only the fields named in the failing rule, ids 5 and 51, are flagged, together with the
		// sample itself.
		assertTrue(amostra.isVerificacao_erro() && soma.isVerificacao_erro() && leitura.isVerificacao_erro());
		assertFalse(outra.isVerificacao_erro());

		amostra.carregaLogPendenciasAprovacao();
		// The pending entry joins the field's label and analyst with " - ". Once that field's
		// approval date is set, the sample becomes approvable.
		assertTrue(amostra.getLog_pendencias_aprovacao().contains("pH - Ana"));
		assertFalse(amostra.isAprovavel());
		leitura.setData_aprovacao(new Date());
		amostra.carregaLogPendenciasAprovacao();
		assertTrue(amostra.isAprovavel());

		// a rule left with no value (a term of unknown type) is reported as an error
		outra.setTipo(null);
		logs = amostra.verificarResultados(Arrays.asList(verificador(3, "Outra", "CP@6;>;1")), null);
		assertTrue(logs[2].contains("Outra"));
	}
}
