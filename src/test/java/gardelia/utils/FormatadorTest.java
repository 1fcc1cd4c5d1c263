/*
 * Checks Formatador in three ways. Masks are put on a JFormattedTextField and filled by typed
 * digits in the shared Swing frame. Number-only masks are checked to keep their value on focus
 * loss. Static helpers that format or clean text and round floats are checked last.
 */
package gardelia.utils;

import static gardelia.utils.CampoDataTest.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class FormatadorTest {

    @AfterAll
    static void fecha() throws Exception {
        CampoDataTest.fecha();
    }

    /**
     * Applies the mask on the event thread before typing and returns the text as the masked field
     * shows it.
     */
    static String mascara(java.util.function.Consumer<JFormattedTextField> formata, String digitos) throws Exception {
        JFormattedTextField c = mostra(JFormattedTextField::new);
        on(() -> formata.accept(c));
        digita(c, digitos);
        return c.getText();
    }

    @Test
    void mascarasNoCampo() throws Exception {
        Formatador f = new Formatador();
        assertEquals("123.456.789-01", mascara(f::formataCPF, "12345678901"));
        assertEquals("12.345-678", mascara(f::formataCEP, "12345678"));
        assertEquals("123.45", mascara(c -> f.formataNumero(c, 3, 2), "12345"));
        // Four digits in a 3.2 mask: the first three fill the integer part and 5 the first
        // decimal, and the expected text ends in 0.
        assertEquals("012.50", mascara(c -> f.formataNumero(c, 3, 2), "0125"));
    }

    // the static ones have a 10-character mask; on focus lost the number stays
    @Test
    void numerosSemTamanho() throws Exception {
        JFormattedTextField c = mostra(JFormattedTextField::new);
        on(() -> Formatador.formataNumero(c));
        digita(c, "12.5");
        assertEquals("12.5", c.getText().trim());
        sai();
        assertEquals("12.5", c.getText().trim());
        JFormattedTextField i = mostra(JFormattedTextField::new);
        on(() -> Formatador.formataNumeroInteiro(i));
        digita(i, "42");
        sai();
        assertEquals("42", i.getText().trim());
    }

    @Test
    void textoENumeros() throws Exception {
        assertEquals("123.456.789-01", Formatador.toCPF("12345678901"));
        assertEquals("12.345.678/0001-90", Formatador.toCNPJ("12345678000190"));
        // Dots and spaces in the input are dropped and the digits fill the # places in order.
        assertEquals("(11) 3333-4444", Formatador.getValueMaskFormat("(##) ####-####", "11 3333.4444"));
        assertEquals("123", Formatador.apenasNumeros("a1-b2.c3"));
        assertTrue(Formatador.isNumero("-12,5"));
        assertFalse(Formatador.isNumero("12a"));
        assertEquals(2.3f, Formatador.arredonda(1, 2.26f));
        assertEquals(3f, Formatador.arredonda(0, 2.6f));
    }
}
