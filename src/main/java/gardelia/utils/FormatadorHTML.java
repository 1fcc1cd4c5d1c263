package gardelia.utils;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * The FormatadorHTML class contains methods for formatting HTML by removing escape characters, encoding to Base64, and more.
 */
    
public class FormatadorHTML {
    /**
     * The main method to test the methods of the class.
     * @param args Command line arguments.
     */
    public static void main(String[] args) {
        String s;
        
        s = "<html>\n" +
            "  <head>\n" +
            "    \n" +
            "  </head>\n" +
            "  <body>\n" +
            "    <strong><span><font color=\"#006600\">10.0</font></span></strong>\n" +
            "  </body>\n" +
            "</html>";
        System.out.println(s);
        
        try {
            s = extractTextFromBody(s);
            System.out.println(s);
        } catch(Exception err) {

        }
    }
    /**
     * Removes escaped characters from a given HTML string.
     * @param html The HTML string from which escaped characters should be removed.
     * @return The HTML string with escaped characters removed.
     */
    public static String removeScape(String html) {
        return org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(html);
    }

    /**
     * Removes escaped characters from a given Java Unicode string.
     * @param unicode The Unicode string from which escaped characters should be removed.
     * @return The Unicode string with escaped characters removed.
     */
    public static String removeScapeJava(String unicode) {
        return org.apache.commons.lang3.StringEscapeUtils.unescapeJava(unicode);
    }

    /**
     * Escapes HTML special characters in a given string.
     * @param unicode The string to be escaped.
     * @return The HTML-escaped string.
     */
    public static String addScape(String unicode) {
        return org.apache.commons.lang3.StringEscapeUtils.escapeHtml4(unicode);
    }

    /**
     * Converts a string to Base64.
     * @param texto The string to be converted to Base64.
     * @return The string converted to Base64.
     */
    public static String string2Base64(String texto) {
        return Base64.getEncoder().encodeToString(texto.getBytes());
    }

    /**
     * Converts a string from Base64 back to plain text.
     * @param texto The string in Base64 to be converted back to plain text.
     * @return The original plain text string.
     */
    public static String base642String(String texto) {
        byte[] decodedBytes = Base64.getDecoder().decode(texto);
        String decodedString = new String(decodedBytes);
        return decodedString;
    }

    /**
     * URL encodes a string.
     * @param texto The string to be URL encoded.
     * @return The URL encoded string.
     */
    public static String urlEncode(String texto) throws Exception {
        return URLEncoder.encode(texto, "UTF-8");
    }

    /**
     * Checks if a string is a valid email address.
     * @param email The email string to be validated.
     * @return true if the string is a valid email address, otherwise false.
     */
    public static boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        } else {
            String regex = "^[A-Za-z0-9+_.-]+@(.+)$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(email);
            return matcher.matches();
        }
    }
    
        /**
         * Extracts text from the body of an HTML document.
        * @param htmlText The HTML document from which this method will extract text.
        * @return The text contained in the body of the HTML document.
        */
    public static String extractTextFromBody(String htmlText) {
        StringBuilder sb = new StringBuilder();
          
        HTMLEditorKit htmlKit = new HTMLEditorKit();
        htmlKit.createDefaultDocument();
          
        HTMLEditorKit.Parser parser = new ParserDelegator();
        try {            
            parser.parse(new StringReader(htmlText), new HTMLEditorKit.ParserCallback() {
                boolean inBody = false;
                  
                @Override
                public void handleStartTag(HTML.Tag tag, MutableAttributeSet attrs, int pos) {
                    if (tag == HTML.Tag.BODY) {
                        inBody = true;
                    }
                }
                
                @Override
                public void handleEndTag(HTML.Tag tag, int pos) {
                    if(tag == HTML.Tag.BODY){
                        inBody = false;
                    }
                }
                
                @Override
                public void handleText(char[] data, int pos) {
                    if (inBody) {
                        sb.append(data);
                    }
                }
            }, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString().trim();
    }

    
}
