/*
 * Checks CampoMoeda in the pt_BR locale with the shared Swing helpers. Typed text is filtered and,
 * on leaving the field, shown as currency, and the static converters are checked in both
 * directions.
 */
package gardelia.utils;

import static gardelia.utils.CampoDataTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CampoMoedaTest {

    /**
     * Holds the default locale from before the tests so fecha can restore it for later test
     * classes in the same JVM.
     */
    static Locale antes;

    @BeforeAll
    static void real() {
        antes = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR")); // the fields format in the user's locale, pt_BR
    }

    @AfterAll
    static void fecha() throws Exception {
        Locale.setDefault(antes);
        CampoDataTest.fecha();
    }

    @Test
    void campoMoedaDigitadoEFormatado() throws Exception {
        CampoMoeda c = mostra(CampoMoeda::new);
        digita(c, "12a34,5,"); // letters and a second comma are refused
        assertEquals(List.of(), sai());
        // From 12a34,5, only 1234,5 is kept; pt_BR formats it with a dot for thousands, two
        // decimals and a non-breaking space after R$.
        assertEquals("R$\u00a01.234,50", c.getText());
        assertEquals(1234.5f, c.getValor());
        on(() -> c.setValor(99.9f));
        assertEquals("R$\u00a099,90", c.getText());
    }

    @Test
    void campoMoedaVazioEComMilhar() throws Exception {
        CampoMoeda vazio = mostra(CampoMoeda::new);
        sai();
        assertEquals("R$\u00a00,00", vazio.getText());
        CampoMoeda c = mostra(CampoMoeda::new);
        digita(c, "1.234,5");
        sai();
        assertEquals("R$\u00a01.234,50", c.getText());
        assertEquals(1234.5f, c.getValor());
    }

    @Test
    void floatToMoedaEMoedaToFloat() {
        assertEquals(1234.56f, CampoMoeda.moedaToFloat(CampoMoeda.floatToMoeda(1234.56f)));
        assertEquals(0f, CampoMoeda.moedaToFloat("US$ 5,00"));
        assertEquals(0f, CampoMoeda.moedaToFloat(""));
    }
}
