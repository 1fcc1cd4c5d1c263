/*
 * Tests the Laudomodelo_onedesk report model and its companions. It checks that field lists stored
 * as text read back unchanged in the three models that hold them, and that dynamic labels are
 * renamed. It also covers hash equality of fields and links, the levels an Analise enables, and
 * tag JSON round trips. A final test drives dynamic and no-result rows through DAO_LAB against a
 * RestStandIn server, reading the stored row back after each change.
 */
package gardelia.laudomodelo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import gardelia.analise.Analise;
import gardelia.dao.DAO_LAB;
import stubs.RestStandIn;

public class Laudomodelo_onedeskTest {

	/**
	 * Builds a text-typed field in which every attribute comes from the arguments, except
	 * valor_label. valor_label is "rótulo " plus the value, or null when the value is null, so a
	 * round trip covers seven attributes per field.
	 */
	static LaudoModelo_campo campo(String label, String grupo, String valor, String conversao, String decimais) {
		LaudoModelo_campo c = new LaudoModelo_campo();
		c.setLabel(label);
		c.setTipo(LaudoModelo_campo.TEXTO);
		c.setGrupo(grupo);
		c.setValor(valor);
		c.setValor_label(valor == null ? null : "rótulo " + valor);
		c.setConversao(conversao);
		c.setDecimais(decimais);
		return c;
	}

	static List<LaudoModelo_campo> campos() {
		return new ArrayList<>(Arrays.asList(
				campo("P¬H§", "Amostra 1", "amostra_resultados_1_55", "mg/dm3->kg/ha", ",0.00"),
				campo("Cliente", "Laudo", "field_cliente_nome", null, null)));
	}

	/**
	 * Joins the seven attributes with "|" and the fields with ";". String.join writes a null
	 * attribute as "null", which is why the second field's missing conversion and decimals appear
	 * as "null" in ESPERADO.
	 */
	static String texto(List<LaudoModelo_campo> cs) {
		return cs.stream().map(c -> String.join("|", c.getLabel(), c.getTipo(), c.getGrupo(), c.getValor(), c.getValor_label(),
				c.getConversao(), c.getDecimais())).collect(Collectors.joining(";"));
	}

	/**
	 * The first label goes in as "P¬H§" but is expected back as "PH", so those two characters do
	 * not survive storage and reading. "texto" is what the TEXTO type constant must read back as
	 * for this to match.
	 */
	static final String ESPERADO = "PH|texto|Amostra 1|amostra_resultados_1_55|rótulo amostra_resultados_1_55|mg/dm3->kg/ha|,0.00;"
			+ "Cliente|texto|Laudo|field_cliente_nome|rótulo field_cliente_nome|null|null";

	// J38: fields kept as ¬/§ text and read back, then one field's value changed in place
	@Test
	public void camposTextoIdaEVolta() {
		Laudomodelo_onedesk m = new Laudomodelo_onedesk();
		// getCampos has to rebuild the list from what setCampos stored, so matching ESPERADO
		// proves the text form loses no attribute except the stripped label characters.
		m.setCampos(campos());
		assertEquals(ESPERADO, texto(m.getCampos()));

		// The passed field has the same label and group as the stored "Cliente" field. The asserts
		// show that only that field takes the new value and the decimals "x", and that the first
		// field keeps its value.
		m.updateCampoValorEmParametro(campo("Cliente", "Laudo", "field_fazenda_nome", null, "x"));
		assertEquals("field_fazenda_nome|x", m.getCampos().get(1).getValor() + "|" + m.getCampos().get(1).getDecimais());
		assertEquals("amostra_resultados_1_55", m.getCampos().get(0).getValor());

		// The chart model and the export model must store and read fields the same way as the main
		// model.
		Laudomodelo_onedesk_grafico g = new Laudomodelo_onedesk_grafico();
		g.setCampos(campos());
		assertEquals(ESPERADO, texto(g.getCampos()));

		ModeloExportacao e = new ModeloExportacao();
		e.setCampos(campos());
		assertEquals(ESPERADO, texto(e.getCampos()));
	}

	// J38: fields whose last values are empty read back in all three models; a dynamic field renamed to a label without '_'
	@Test
	public void camposVaziosEDinamicoRenomeado() {
		// Empty conversion and decimals are the last attributes in the text form, so this checks
		// they come back as "" rather than null or missing in each model.
		List<LaudoModelo_campo> vazios = Arrays.asList(campo("pH", "Amostra 1", "amostra_resultados_1_55", "", ""));
		Laudomodelo_onedesk m = new Laudomodelo_onedesk();
		m.setCampos(vazios);
		Laudomodelo_onedesk_grafico g = new Laudomodelo_onedesk_grafico();
		g.setCampos(vazios);
		ModeloExportacao e = new ModeloExportacao();
		e.setCampos(vazios);
		for (List<LaudoModelo_campo> lidos : Arrays.asList(m.getCampos(), g.getCampos(), e.getCampos())) {
			assertEquals(texto(vazios), texto(lidos));
		}

		// A dynamic field labelled "ph_1" renamed to "pH" becomes "pH_1": the new label replaces
		// the part before the '_' and the row suffix "_1" is kept.
		LaudoModelo_campo ph = campo("ph_1", "Linha_1", null, null, "");
		ph.setDinamico(true);
		m.setCamposDinamicos(new ArrayList<>(Arrays.asList(ph)));
		m.updateValorLabel(ph, "pH");
		assertEquals("pH_1", m.getCamposDinamicos().get(0).getLabel());
	}

	// J38: equal fields and equal model links are one key in a hash set
	@Test
	public void mesmaChaveEmHash() {
		// Two model links of each kind are given the same id 4 so that each pair should hash and
		// compare as one key.
		LaudoModelo_onedesk_analise a1 = new LaudoModelo_onedesk_analise(), a2 = new LaudoModelo_onedesk_analise();
		LaudoModelo_onedesk_pessoa p1 = new LaudoModelo_onedesk_pessoa(), p2 = new LaudoModelo_onedesk_pessoa();
		a1.setId(4);
		a2.setId(4);
		p1.setId(4);
		p2.setId(4);
		// Six objects must collapse to three set entries. The two fields share label and group but
		// differ in value, yet count once, and each pair of links with id 4 counts once.
		assertEquals(3, new HashSet<>(Arrays.asList(campo("pH", "Amostra 1", null, null, null), campo("pH", "Amostra 1", "x", null, null),
				a1, a2, p1, p2)).size());
	}

	@Test
	public void niveisConformeAnalise() {
		// A fresh Analise with no flags allows only the off and fixed levels. Setting cultura and
		// conclusao appends dynamic and then package-group, in that order.
		Analise a = new Analise();
		assertArrayEquals(new String[] { Laudomodelo_onedesk.NIVEL_DESLIGADO, Laudomodelo_onedesk.NIVEL_FIXO }, Laudomodelo_onedesk.getNivel(a));
		a.setCultura(true);
		a.setConclusao(true);
		assertArrayEquals(new String[] { Laudomodelo_onedesk.NIVEL_DESLIGADO, Laudomodelo_onedesk.NIVEL_FIXO,
				Laudomodelo_onedesk.NIVEL_DINAMICO, Laudomodelo_onedesk.NIVEL_GRUPOPACOTE }, Laudomodelo_onedesk.getNivel(a));
	}

	// J38: a tag as JSON text and back
	@Test
	public void campoValorTextoIdaEVolta() {
		// QRCODE is chosen so that isImagem can be checked after the round trip. The units list is
		// set to show that it is not carried in the text.
		LaudoModelo_campo_valor v = new LaudoModelo_campo_valor("P (Mehlich)", "amostra_resultados_2_55", "Amostra 2");
		v.setUnidade("mg/dm3");
		v.setUnidades_selecionada("kg/ha");
		v.setDecimais(",0.0");
		v.setTipo(LaudoModelo_campo_valor.QRCODE);
		v.setUnidades(Arrays.asList("mg/dm3", "kg/ha"));

		// equals holds after object2Text then text2Object, even though the units list comes back
		// null, so that list plays no part in equality.
		LaudoModelo_campo_valor lido = LaudoModelo_campo_valor.text2Object(LaudoModelo_campo_valor.object2Text(v));
		assertEquals(v, lido);
		assertEquals("P (Mehlich)|Amostra 2|mg/dm3|kg/ha|,0.0", String.join("|", lido.getLabel(), lido.getGrupo(), lido.getUnidade(),
				lido.getUnidades_selecionada(), lido.getDecimais()));
		assertTrue(lido.isImagem());
		assertNull(lido.getUnidades());

		// Text that is not JSON does not throw: it yields an object with a null value and the
		// default TEXTO type.
		LaudoModelo_campo_valor ruim = LaudoModelo_campo_valor.text2Object("{não é json");
		assertNull(ruim.getValor());
		assertEquals(LaudoModelo_campo_valor.TEXTO, ruim.getTipo());
	}

	/**
	 * Reads model id back from the store and renders each dynamic field as grupo:label=valor. The
	 * list is sorted so the assert does not depend on storage order.
	 */
	static String dinamicos(DAO_LAB dao, long id) throws Exception {
		Laudomodelo_onedesk m = dao.listObject(Laudomodelo_onedesk[].class, "laudomodelo_onedesk?id=eq." + id)[0];
		return m.getCamposDinamicos().stream().map(c -> c.getGrupo() + ":" + c.getLabel() + "=" + c.getValor()).sorted().collect(Collectors.joining(","));
	}

	// J38: dynamic rows and the no-result row added and removed, each change saved through DAO_LAB; labels with '_' keep their own names
	@Test
	public void linhasDinamicasSalvas() throws Exception {
		RestStandIn.start(4500).clear();
		DAO_LAB dao = new DAO_LAB("127.0.0.1", "4500");
		Laudomodelo_onedesk m = new Laudomodelo_onedesk();
		m.setId(7);
		m.setDescricao("Solo completo");
		m.setAnalise(1L);
		m.setNumero_amostras(2);
		// The two fields in groups starting with "Dinâmico" are the templates that dynamic rows
		// copy. Their labels already contain '_' and must keep their full names plus the row
		// suffix.
		m.setCampos(Arrays.asList(campo("ph_agua", "Dinâmico", null, null, null), campo("ph_cacl2", "Dinâmico_Amostra_1", null, null, null),
				campo("Cliente", "Laudo", "field_cliente_nome", null, null)));
		dao.includeObject(m, "laudomodelo_onedesk");

		// Rows 1 and 2 copy each template with suffix _n into group Linha_n. The no-result row
		// uses suffix _sem_resultado in group "Sem Resultados". The expected text shows that the
		// second addLinhaSemResultado adds nothing.
		m.addLinhaCamposDinamicos(1, dao);
		m.addLinhaCamposDinamicos(2, dao);
		m.addLinhaSemResultado(dao);
		m.addLinhaSemResultado(dao);
		LaudoModelo_campo ph1 = campo("ph_agua_1", "Linha_1", "amostra_resultados_1_55", null, null);
		ph1.setDinamico(true);
		// Setting a value on ph_agua_1 and saving checks that dynamic fields are matched and
		// updated like ordinary ones.
		m.updateCampoValorEmParametro(ph1);
		dao.updateObject(m, "laudomodelo_onedesk?id=eq.7");
		assertEquals("Linha_1:ph_agua_1=amostra_resultados_1_55,Linha_1:ph_cacl2_1=null,Linha_2:ph_agua_2=null,Linha_2:ph_cacl2_2=null,"
				+ "Sem Resultados:ph_agua_sem_resultado=null,Sem Resultados:ph_cacl2_sem_resultado=null", dinamicos(dao, 7));

		// After Linha_1 is removed, the former Linha_2 fields reappear as Linha_1 with null
		// values. The remaining rows are renumbered, and the value set on the old ph_agua_1 is
		// gone.
		m.removeLinhaCamposDinamicos("Linha_1", dao);
		assertEquals("Linha_1:ph_agua_1=null,Linha_1:ph_cacl2_1=null,Sem Resultados:ph_agua_sem_resultado=null,Sem Resultados:ph_cacl2_sem_resultado=null",
				dinamicos(dao, 7));
		m.removeLinhaSemResultados(dao);
		assertEquals("Linha_1:ph_agua_1=null,Linha_1:ph_cacl2_1=null", dinamicos(dao, 7));
		// Adding and removing rows leaves the three base fields, templates included, untouched in
		// campos.
		assertEquals(3, dao.listObject(Laudomodelo_onedesk[].class, "laudomodelo_onedesk?id=eq.7")[0].getCampos().size());
	}
}
