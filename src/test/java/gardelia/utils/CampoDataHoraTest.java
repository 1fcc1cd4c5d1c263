/*
 * Checks CampoDataHora with the Swing helpers of CampoDataTest. Twelve typed digits become a date
 * and time, and F1 gives about the present moment. An empty field passes on leaving it, while an
 * impossible date brings the ERRO dialog and leaves the value null.
 */
package gardelia.utils;

import static gardelia.utils.CampoDataTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class CampoDataHoraTest {

    @AfterAll
    static void fecha() throws Exception {
        CampoDataTest.fecha();
    }

    @Test
    void campoDataHoraDigitadoF1ELimpezaDeDataErrada() throws Exception {
        CampoDataHora c = mostra(CampoDataHora::new);
        digita(c, "050320241530");
        assertEquals("05/03/2024 15:30", CampoData.dataHoraToString(c.getValor()));
        assertEquals(List.of(), sai());
        Date d = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse("31/12/2023 23:59");
        on(() -> c.setValor(d));
        assertEquals(d, c.getValor());
        tecla(c, KeyEvent.VK_F1);
        // Two minutes of slack absorbs the gap between the key press and this check; on failure
        // the field's text is reported.
        assertTrue(Math.abs(c.getValor().getTime() - System.currentTimeMillis()) < 120000, c.getText());
        on(() -> c.setValor(null));
        assertNull(c.getValor());
        foco(c);
        assertEquals(List.of(), sai()); // an empty field passes
        foco(c);
        digita(c, "310220241530");
        assertEquals(List.of(ERRO), sai());
        assertNull(c.getValor());
    }
}
