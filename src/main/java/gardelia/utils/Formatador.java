/*
 * Installs Swing MaskFormatter masks on JFormattedTextField inputs and turns plain strings into
 * masked forms such as CPF and CNPJ. Each field method builds a mask string and installs it on the
 * given field. The numeric variants also add a focus listener that selects all text on entry and
 * rewrites the text as a parsed number on exit. The static helpers strip non-digits, apply masks
 * to plain values, round floats and test whether text is numeric, and keep no state between calls.
 */
package gardelia.utils;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

public class Formatador {

    /**
     * Installs any mask pattern. An invalid pattern makes the MaskFormatter constructor throw
     * ParseException, which is swallowed, so the field stays unmasked.
     */
    public void formata(JFormattedTextField campo, String mascara) {
        try {
            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }
    
    /**
     * Builds a mask of tamanho '*' characters, so the field takes any character but at most
     * tamanho of them; for 4 the mask is "****".
     */
    public void formata(JFormattedTextField campo, int tamanho) {
        try {
            String mascara = new String();
            for (int i = 0; i < tamanho; i++) {
                mascara = mascara + "*";
            }

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }

    public void formataData(JFormattedTextField campo) {
        try {
            String mascara = "##/##/####";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }

    public void formataFone(JFormattedTextField campo) {
        try {
            // The '*' right after the area code accepts any single character, such as a leading 9
            // or a space, before the eight-digit number.
            String mascara = "(##)*####-####";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }

    public void formataCelularParaguai(JFormattedTextField campo) {
        try {
            String mascara = "(####)###-###";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }

    public void formataCEP(JFormattedTextField campo) {
        try {
            String mascara = "##.###-###";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }

    public void formataCPF(JFormattedTextField campo) {
        try {
            String mascara = "###.###.###-##";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }
    
    public void formataRUC(JFormattedTextField campo) {
        try {
            // The first two positions accept any character, followed by six digits, a literal dash
            // and one more digit.
            String mascara = "**######-#";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }
    
    public void formataCNPJ(JFormattedTextField campo) {
        try {
            String mascara = "##.###.###/####-##";

            MaskFormatter mask = new MaskFormatter(mascara);
            mask.install(campo);
        } catch (ParseException e) {
        }
    }

    public static void formataNumero(JFormattedTextField campo) {
        try {
            // Ten '*' positions, narrowed by setValidCharacters to digits and the dot, so at most
            // ten of those characters fit.
            MaskFormatter formatter = new MaskFormatter("**********");
            formatter.setValidCharacters(".0123456789");
            formatter.install(campo);
            // The enclosing try guards only the mask setup; this listener runs later, on each
            // focus change of the field.
            campo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    tmp.selectAll();
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    // Trimming removes the mask's blank placeholders. Empty text becomes "0", and
                    // the Float round trip normalizes the text, so "" becomes "0.0" and "7"
                    // becomes "7.0".
                    String txt = tmp.getText().trim();
                    if (txt.equals("")) {
                        txt = String.valueOf(0);
                    }
                    tmp.setText(String.valueOf(Float.parseFloat(txt)));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void formataNumeroInteiro(JFormattedTextField campo) {
        try {
            // Same ten-position mask, but with digits only, so no decimal point can be typed.
            MaskFormatter formatter = new MaskFormatter("**********");
            formatter.setValidCharacters("0123456789");
            formatter.install(campo);
            campo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    tmp.selectAll();
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    String txt = tmp.getText().trim();
                    if (txt.equals("")) {
                        txt = String.valueOf(0);
                    }
                    // Integer.parseInt drops leading zeros, so "007" becomes "7" and empty text
                    // becomes "0".
                    tmp.setText(String.valueOf(Integer.parseInt(txt)));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same behaviour as the static formataNumero, but the mask length comes from caracteres; for 5
     * the mask is "*****". Only ParseException is caught here.
     */
    public void formataNumero(JFormattedTextField campo, int caracteres) {
        try {
            String mascara = "";
            for (int j = 0; j < caracteres; j++) {
                mascara = mascara + "*";
            }
            MaskFormatter formatter = new MaskFormatter(mascara);
            formatter.setValidCharacters(".0123456789");
            formatter.install(campo);
            campo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    tmp.selectAll();
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    String txt = tmp.getText().trim();
                    if (txt.equals("")) {
                        txt = String.valueOf(0);
                    }
                    tmp.setText(String.valueOf(Float.parseFloat(txt)));
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    
    public void formataNumeroNegativo(JFormattedTextField campo, int caracteres) {
        try {
            String mascara = "";
            for (int j = 0; j < caracteres; j++) {
                mascara = mascara + "*";
            }
            MaskFormatter formatter = new MaskFormatter(mascara);
            // Adding '-' to the valid characters allows negatives, so "-3" is rewritten as "-3.0".
            // The mask restricts only which characters are allowed, not where they go.
            formatter.setValidCharacters("-.0123456789");
            formatter.install(campo);
            campo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    tmp.selectAll();
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    String txt = tmp.getText().trim();
                    if (txt.equals("")) {
                        txt = String.valueOf(0);
                    }
                    tmp.setText(String.valueOf(Float.parseFloat(txt)));
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Integer-only counterpart of the instance formataNumero, with the length taken from
     * caracteres.
     */
    public void formataNumeroInteiro(JFormattedTextField campo, int caracteres) {
        try {
            String mascara = "";
            for (int j = 0; j < caracteres; j++) {
                mascara = mascara + "*";
            }
            MaskFormatter formatter = new MaskFormatter(mascara);
            formatter.setValidCharacters("0123456789");
            formatter.install(campo);
            campo.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    tmp.selectAll();
                }

                @Override
                public void focusLost(FocusEvent evt) {
                    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
                    String txt = tmp.getText().trim();
                    if (txt.equals("")) {
                        txt = String.valueOf(0);
                    }
                    tmp.setText(String.valueOf(Integer.parseInt(txt)));
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    
    public static String toCPF(String valor){
        try {
            MaskFormatter formatador = new MaskFormatter("###.###.###-##");
            // With literal characters excluded, the value supplies only the '#' positions, so
            // "12345678901" becomes "123.456.789-01". A non-digit in a '#' position throws, and
            // the method then returns "".
            formatador.setValueContainsLiteralCharacters(false);
            String cpfFormatado = formatador.valueToString(valor);
            return cpfFormatado;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
    
    public static String toCNPJ(String valor){
        try {
            // Same approach as toCPF: "12345678000195" becomes "12.345.678/0001-95".
            MaskFormatter formatador = new MaskFormatter("##.###.###/####-##");
            formatador.setValueContainsLiteralCharacters(false);
            String cnpjFormatado = formatador.valueToString(valor);
            return cnpjFormatado;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
    
    /**
     * Builds tamanho digit positions, plus a literal dot and precisao more digit positions when
     * precisao is positive; tamanho 3 and precisao 2 give "###.##".
     */
    public void formataNumero(JFormattedTextField campo, int tamanho, int precisao) {
        String mascara = new String();
        for (int i = 0; i < tamanho; i++) {
            mascara = mascara + "#";
        }

        if (precisao > 0) {
            mascara = mascara + ".";
            for (int i = 0; i < precisao; i++) {
                mascara = mascara + "#";
            }
        }
        try {
            MaskFormatter mask = new MaskFormatter(mascara);
            // Unfilled positions show '0', so the empty field above reads "000.00" instead of
            // blanks.
            mask.setPlaceholderCharacter('0');
            mask.install(campo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Rounds by formatting with DecimalFormat and parsing back. For decimal 2 the pattern is
     * "###0.00", so 3.14159f gives "3.14" and then 3.14f. DecimalFormat rounds half-even by
     * default, and decimal 0 gives a whole number.
     */
    public static float arredonda(int decimal, float valor) {
        String casas= "";
        for(int i=0; i<decimal; i++)
            casas+="0";
        String s = casas.equals("") ? "###0" : "###0." + casas;
        DecimalFormat form = new DecimalFormat(s);
        // DecimalFormat uses the default locale, which may print a comma as the decimal separator.
        // The pattern has no grouping, so the only comma is that separator, and replacing it lets
        // Float.parseFloat read the text.
        valor = Float.parseFloat(form.format(valor).replace(',', '.'));
        return valor;
    }
    
    /**
     * Keeps only the digits of valor, then fills the mask's '#' positions with them. Mask
     * "##.###-###" and valor "12345-678" give "12.345-678". Mask errors and non-matching
     * characters propagate to the caller.
     */
    public static String getValueMaskFormat(String mascara, String valor) throws Exception {
        String cpValor = "";
        char[] ch = valor.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (Character.isDigit(ch[i])) {
                cpValor += String.valueOf(ch[i]);
            }
        }
        valor = cpValor;
        MaskFormatter mask = new MaskFormatter(mascara);
        mask.setValueContainsLiteralCharacters(false);
        return mask.valueToString(valor);
    }

    public static String apenasNumeros(String dadosLidos) {
        // A null argument throws NullPointerException, which is caught, so null is returned.
        // Character.isDigit also accepts non-ASCII Unicode digits.
        try {
            String tmp = "";
            char[] cs = dadosLidos.toCharArray();
            for (int i = 0; i < cs.length; i++) {
                char c = cs[i];
                if (Character.isDigit(c)) {
                    tmp += String.valueOf(c);
                }
            }
            return tmp;
        } catch (Exception e) {
            return null;
        }
    }
    
    public static boolean isNumero(String input) {
        // The comma is turned into a dot before matching, so "-3,5" is accepted. ".5", "1." and
        // "1e3" are rejected, and null input throws NullPointerException.
        String pattern = "^-?\\d+(\\.\\d+)?$";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(input.replace(",", "."));
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
