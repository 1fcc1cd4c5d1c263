/*
 * Tests Validador_grupopacotenivel against a RestStandIn on port 4502, seeded once before all
 * tests. It uses package-group rows per sample and level rows per sample and field. It checks the
 * standard and the pass or fail conclusion a sample gets, including partial limits, empty or
 * comma-decimal values, and a sample with no group.
 */
package gardelia.laudomodelo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import gardelia.dao.DAO_LAB;
import stubs.RestStandIn;

public class Validador_grupopacotenivelTest {

	static RestStandIn lab;
	static DAO_LAB dao = new DAO_LAB("127.0.0.1", "4502");

	/**
	 * Every seeded sample belongs to the same group 9, whose rows give the standard and both
	 * conclusion texts.
	 */
	static Map<String, Object> grupo(long amostra) {
		return Map.of("amostra_id", amostra, "id", 9, "descricao", "Soja", "analise", 1, "norma", "IN 05/2023", "conclusao", "Apto",
				"conclusao_falha", "Inapto");
	}

	/**
	 * HashMap is used because valor, minimo and maximo may be null, which Map.of rejects.
	 */
	static Map<String, Object> nivel(long amostra, long cc, String tipo, String valor, String minimo, String maximo) {
		Map<String, Object> m = new HashMap<>(Map.of("amostra_id", amostra, "grupopacote_id", 9, "campoconfiguracao", cc, "tipo", tipo));
		m.put("valor", valor);
		m.put("minimo", minimo);
		m.put("maximo", maximo);
		return m;
	}

	@BeforeAll
	static void seed() {
		lab = RestStandIn.start(4502);
		lab.clear();
		// No group row is seeded for sample 103, which the second test uses as the sample with no
		// group.
		lab.insere("fnc_grupopacote2amostra", grupo(101), grupo(102), grupo(104), grupo(105));
		lab.insere("fnc_validador_grupopacotenivel",
				nivel(101, 55, "Numerico", "15", "10", "20"), nivel(101, 60, "Selecao_Unica", "Sim", "Sim", null),
				nivel(102, 55, "Numerico", "15", "10", "20"), nivel(102, 56, "Calculo", "25", "10", "20"),
				nivel(104, 55, "Calculo", "3", null, "4"), nivel(104, 56, "Numerico", "15,5", "15,4", ""), nivel(104, 57, "Numerico", "", "1", "2"),
				nivel(104, 58, "Selecao_Unica", "Não", "", null), nivel(104, 59, "Numerico", "5", null, null),
				nivel(105, 60, "Selecao_Unica", null, "Sim", null));
	}

	// J39: a sample within its package-group levels and one outside them
	@Test
	public void normaEConclusaoPorAmostra() {
		// Sample 101 is within all its levels: 15 lies in 10 to 20, and "Sim" matches the expected
		// "Sim". It gets the pass text.
		assertEquals("IN 05/2023", Validador_grupopacotenivel.getNorma(101, dao));
		assertEquals("Apto", Validador_grupopacotenivel.getConclusao(101, dao));
		// Sample 102 has a Calculo value of 25 above its maximum of 20, so it gets the fail text.
		assertEquals("Inapto", Validador_grupopacotenivel.getConclusao(102, dao));
	}

	@Test
	public void limitesParciaisEAmostraSemGrupo() {
		// Every level of sample 104 has a missing or empty limit or value, or a comma decimal such
		// as 15,5 against a minimum of 15,4, and none of them fails it.
		assertEquals("Apto", Validador_grupopacotenivel.getConclusao(104, dao));
		// A single-choice level with no recorded value does not fail sample 105.
		assertEquals("Apto", Validador_grupopacotenivel.getConclusao(105, dao));
		// For a sample with no group, both lookups return an empty string rather than null.
		assertEquals("", Validador_grupopacotenivel.getNorma(103, dao));
		assertEquals("", Validador_grupopacotenivel.getConclusao(103, dao));
	}
}
