/*
 * Checks FormatadorHTML's text helpers: HTML escaping and its reverse, Base64 both ways, e-mail
 * checking, body text extraction and URL encoding.
 */
package gardelia.utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FormatadorHTMLTest {

    @Test
    void escapesBase64EmailTextoEUrl() throws Exception {
        String html = FormatadorHTML.addScape("<b>São & João</b>");
        // Accented letters become named entities, not only the markup characters.
        assertEquals("&lt;b&gt;S&atilde;o &amp; Jo&atilde;o&lt;/b&gt;", html);
        assertEquals("<b>São & João</b>", FormatadorHTML.removeScape(html));
        assertEquals("YWJj", FormatadorHTML.string2Base64("abc"));
        assertEquals("Olá, laudo", FormatadorHTML.base642String(FormatadorHTML.string2Base64("Olá, laudo")));
        assertTrue(FormatadorHTML.isValidEmail("ana.silva@lab.com.br"));
        assertFalse(FormatadorHTML.isValidEmail("ana silva@lab.com.br"));
        assertEquals("10.0", FormatadorHTML.extractTextFromBody(
                "<html><head><title>t</title></head><body><strong><font color=\"#006600\">10.0</font></strong></body></html>"));
        // Form encoding: a space becomes +, and ç becomes its two UTF-8 bytes.
        assertEquals("a+b%26c%3D%C3%A7", FormatadorHTML.urlEncode("a b&c=ç"));
    }
}
