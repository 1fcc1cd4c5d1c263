/*
 * Tests CampoData and holds the Swing helpers that the other field tests import statically. mostra
 * builds one frame with the field and a second text field, and digita and tecla send key events
 * straight to the field on the event thread. sai moves focus away, collecting and closing whatever
 * message dialogs the field opens. frame and outro are static and replaced by each mostra call, so
 * tests that use them cannot overlap, and each test class calls fecha to dispose the last frame.
 */
package gardelia.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class CampoDataTest {

    static final String ERRO = "Campo Data preenchido de forma errada!";
    static JFrame frame;
    static JTextField outro;

    // Shows the field with a second one in a frame and gives it the focus.
    static <T extends JTextField> T mostra(Supplier<T> novo) throws Exception {
        // A list carries the field out of the lambda, which cannot assign a local; invokeAndWait
        // makes sure it is filled before it is read.
        List<T> c = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            if (frame != null) frame.dispose();
            c.add(novo.get());
            c.get(0).setColumns(20);
            outro = new JTextField(10);
            frame = new JFrame();
            frame.setLayout(new FlowLayout());
            frame.add(c.get(0));
            frame.add(outro);
            frame.pack();
            frame.setVisible(true);
        });
        foco(c.get(0));
        return c.get(0);
    }

    static void foco(JComponent c) throws Exception {
        // Polls up to 100 times with 50 ms pauses, about five seconds, since focus arrives
        // asynchronously after the window is shown.
        for (int i = 0; i < 100 && !c.isFocusOwner(); i++) {
            SwingUtilities.invokeAndWait(() -> { frame.toFront(); c.requestFocus(); });
            Thread.sleep(50);
        }
        assertTrue(c.isFocusOwner(), "focus");
    }

    static void on(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void digita(JTextField c, String texto) throws Exception {
        on(() -> {
            // Caret at 0 so the characters enter from the start of the field, whatever it held.
            c.setCaretPosition(0);
            for (char ch : texto.toCharArray())
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
        });
    }

    static void tecla(JTextField c, int codigo) throws Exception {
        on(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }

    // Moves the focus to the other field; closes and answers the message dialogs shown meanwhile.
    static List<Object> sai() throws Exception {
        List<Object> msgs = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // invokeLater leaves the test thread free, so a modal dialog opened by the focus
            // change cannot hold it up and can be found and closed below.
            SwingUtilities.invokeLater(() -> { frame.toFront(); outro.requestFocus(); });
            Thread.sleep(50);
            List<JDialog> abertos = new ArrayList<>();
            on(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isVisible()) abertos.add((JDialog) w);
            });
            for (JDialog d : abertos) {
                // Takes for granted that each visible dialog holds a JOptionPane as its first
                // component; its message is what the tests compare with ERRO.
                msgs.add(((JOptionPane) d.getContentPane().getComponent(0)).getMessage());
                on(d::dispose);
            }
            if (abertos.isEmpty() && outro.isFocusOwner()) break;
        }
        assertTrue(outro.isFocusOwner(), "focus left the field");
        return msgs;
    }

    @AfterAll
    static void fecha() throws Exception {
        on(() -> { if (frame != null) frame.dispose(); });
    }

    @Test
    void campoDataDigitadoF1ELimpezaDeDataErrada() throws Exception {
        CampoData c = mostra(CampoData::new);
        digita(c, "05032024");
        assertEquals(CampoData.stringToData("05/03/2024"), c.getValor());
        assertEquals(List.of(), sai());
        tecla(c, KeyEvent.VK_F1);
        assertEquals(CampoData.dataToString(new Date()), c.getText());
        on(() -> c.setValor(null));
        assertNull(c.getValor());
        foco(c);
        digita(c, "31022024");
        assertEquals(List.of(ERRO), sai());
        assertNull(c.getValor());
    }

    @Test
    void estaticos() {
        Date d = CampoData.stringToData("15/12/2024");
        assertEquals("15/12/2024", CampoData.dataToString(d));
        assertEquals(d, CampoData.stringToData("15/12/24"));
        assertEquals("2024-12-25", CampoData.dataToSQLString(CampoData.somaData(d, 10)));
        assertEquals("2025-02-15", CampoData.dataToSQLString(CampoData.somaMes(d, 2)));
        // 31 January plus one month is expected to clamp to the last day of February: 28 in 2025
        // and 29 in leap 2024.
        assertEquals("2025-02-28", CampoData.dataToSQLString(CampoData.somaUmMes(CampoData.stringToData("31/01/2025"))));
        assertEquals("2024-02-29", CampoData.dataToSQLString(CampoData.somaUmMes(CampoData.stringToData("31/01/2024"))));
        assertEquals("2024-12-31", CampoData.dataToSQLString(CampoData.getUltimoDiaDoMes(d)));
        assertEquals("2024-02-29", CampoData.dataToSQLString(CampoData.getUltimoDiaDoMes(CampoData.stringToData("10/02/2024"))));
        assertEquals("", CampoData.dataToSQLString(null));
        Calendar nasc = Calendar.getInstance();
        nasc.add(Calendar.YEAR, -30);
        nasc.add(Calendar.DAY_OF_MONTH, -10);
        // The ten extra days put the thirtieth birthday safely in the past, so the result does not
        // hinge on how a birthday falling today is counted.
        assertEquals(30, CampoData.getIdade(nasc.getTime()));
    }
}
