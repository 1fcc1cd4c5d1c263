/*
 * Tests DaldeRoTag and the print classes: a LaudoPrinterSet with pages of tags must survive Java
 * serialization, tags compare by tag name only, getValorInterface returns the text after the first
 * '$', and main must print four parameter entries as JSON.
 */
package daldero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DaldeRoTagTest {

	static DaldeRoTag tag(String tag, String valor) {
		DaldeRoTag t = new DaldeRoTag();
		t.setTag(tag);
		t.setValor(valor);
		return t;
	}

	/**
	 * Builds a page numbered n whose sample count equals the number of tags passed.
	 */
	static LaudoPrinterPage pagina(int n, DaldeRoTag... tags) {
		LaudoPrinterPage p = new LaudoPrinterPage();
		p.setPage(n);
		p.setNumeroAmostras(tags.length);
		p.setTags(Arrays.asList(tags));
		return p;
	}

	// J40: a print set of a report resource and its pages survives serialization, tags keep value and identity
	@Test
	public void printSetSerializado() throws Exception {
		LaudoPrinterSet set = new LaudoPrinterSet();
		set.setLaudoResorce(new DaldeRo());
		set.setPaginas(Arrays.asList(pagina(1, tag("ph_1", "CaCl2$5.4"), tag("mo_1", "32")), pagina(2, tag("ph_2", "6.1"))));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(set);
		}
		// Reads back from the same bytes, so every class in the graph must be Serializable.
		LaudoPrinterSet lido = (LaudoPrinterSet) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertNotNull(lido.getLaudoResorce());
		assertEquals(2, lido.getPaginas().size());
		LaudoPrinterPage p1 = lido.getPaginas().get(0);
		assertEquals(1, p1.getPage());
		assertEquals(2, p1.getNumeroAmostras());
		// "CaCl2$5.4" shows only what follows '$'; "32" has none and shows whole.
		assertEquals("5.4", p1.getTags().get(0).getValorInterface());
		assertEquals("32", p1.getTags().get(1).getValorInterface());
		// A tag with the same name but a different value is found, so equality ignores the value.
		assertTrue(p1.getTags().contains(tag("mo_1", "outro")));
		assertEquals("6.1", lido.getPaginas().get(1).getTags().get(0).getValorInterface());
	}

	@Test
	public void tagIgualdadeEValorInterface() {
		// Split at the first '$' only: "abc$de$f" gives "de$f", and a trailing '$' gives "".
		assertEquals("de$f", tag("t", "abc$de$f").getValorInterface());
		assertEquals("", tag("t", "abc$").getValorInterface());
		assertEquals(tag("a", "1"), tag("a", "2"));
		assertFalse(tag("a", "1").equals(tag("b", "1")));
		// A null tag name on the other side is unequal, not an exception.
		assertFalse(tag("a", "1").equals(tag(null, "1")));
		assertFalse(tag("a", "1").equals("a"));
		assertFalse(tag("a", "1").equals(null));
	}

	// J40: main prints the LaudoParametro list as JSON
	@Test
	public void mainImprimeParametrosEmJson() throws Exception {
		// System.out is swapped for a buffer and restored in finally, so a failing main still
		// leaves output working for later tests.
		PrintStream antigo = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			DaldeRoTag.main(new String[0]);
		} finally {
			System.setOut(antigo);
		}
		// Parsed as maps of strings; the keys match LaudoParametro's id, label and grupo getters.
		List<Map<String, String>> lidos = new ObjectMapper().readValue(saida.toString("UTF-8").trim(), new TypeReference<List<Map<String, String>>>() {});
		assertEquals(4, lidos.size());
		assertEquals(Map.of("id", "id1", "label", "label 1", "grupo", "grupo"), lidos.get(0));
		assertEquals(Map.of("id", "id4", "label", "label 4", "grupo", "grupo2"), lidos.get(3));
	}
}
