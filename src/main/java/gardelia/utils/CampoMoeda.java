/*
 * Provides a text field for money amounts that blocks letters and a second comma while the user
 * types. When it loses focus, it reformats a plain number as currency in the JVM's default locale.
 * Static helpers convert between that currency text and float, reading ',' as the decimal mark and
 * '.' as a thousands separator. The cached valor changes only through getValor and setValor, and
 * toString formats that cached value rather than the current text.
 */
package gardelia.utils;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;

public class CampoMoeda extends JFormattedTextField
{
    private float valor;

    public CampoMoeda()
    {
	try
	{
    	
	    valor = 0;
	    this.addKeyListener(new KeyMoeda());
	    this.addFocusListener(new FocusMoeda());

	}
	catch (Exception e)
	{
	    JOptionPane.showMessageDialog(null, "Erro ao criar campo de data","Atenção!", JOptionPane.ERROR_MESSAGE);
	}
	
    }

    public float getValor()
    {
	try
	{
	    // Text without a known currency prefix gives 0 from moedaToFloat. A failure, such as a
	    // prefix with no digits after it, is printed and also gives 0.
	    valor = moedaToFloat(this.getText().trim());
	    return valor;
	}
	catch (Exception e)
	{
		e.printStackTrace();
	    return 0;
	}
    }

    public void setValor(float valor)
    {

	this.valor = valor;
	
	this.setText(floatToMoeda(valor));
	
    }

    public String toString()
    {
	return CampoMoeda.floatToMoeda(valor);
    }

    /**
     * Esse método converte uma string "R$X,XX", "GsX,XX" ou "GX,XX" para float.
     * Outros formatos retornam 0.
     * 
     * @param moeda de String no formato "R$X,XX", "GsX,XX" ou "GX,XX"
     * @return float
     */
    public static float moedaToFloat(String moeda)
    {
	
    	moeda = moeda.trim();
        
    	if(moeda.equals("")) return 0;
    	// Only text starting with one of the known prefixes is converted; anything else counts as
    	// zero.
    	if(!(moeda.startsWith("R$") || moeda.startsWith("Gs") || moeda.startsWith("G")))return 0;
        
	// For example, "R$ 1.234,56" is reduced to "1.234,56", the loop removes the dots to give
	// "1234,56", and the comma becomes a dot, giving 1234.56f.
	moeda = limpaDados(moeda);
	char s[] = moeda.toCharArray();
	moeda = "";
	for (int i = 0; i < s.length; i++)
	{
	    if (s[i] != '.')
	    {
		moeda += String.valueOf(s[i]);
	    }
	}
	moeda = moeda.replace(',', '.');
	float tmp = Float.parseFloat(moeda);
	return tmp;

    }

//  Método que converte o float em uma String com a moeda formatada
    public static String floatToMoeda(float valor)
    {
	// Going through String.valueOf gives the BigDecimal the float's short decimal form, so 0.1f
	// becomes 0.1 rather than its exact binary value.
	BigDecimal big = new BigDecimal(String.valueOf(valor));
	NumberFormat moeda = NumberFormat.getCurrencyInstance();
	return (moeda.format(big));
    }
    
//  Método que converte o double em uma String com a moeda formatada
    public static String floatToMoeda(double valor)
    {
	BigDecimal big = new BigDecimal(String.valueOf(valor));
	NumberFormat moeda = NumberFormat.getCurrencyInstance();
	return (moeda.format(big));
    }

    private class KeyMoeda implements KeyListener
    {

	boolean trava;

	KeyMoeda()
	{
	}

	public void keyPressed(KeyEvent evt)
	{
	    char c = evt.getKeyChar();

	    if (!Character.isLetterOrDigit(c))
	    {
		return;
	    }

	    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
	    String txt = tmp.getText();
	    if (txt.indexOf(',') != -1)
	    {
		return;
	    }
	}

	public void keyReleased(KeyEvent evt)
	{

	}

	public void keyTyped(KeyEvent evt)
	{
	    JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
	    String txt = tmp.getText();
	    char c = evt.getKeyChar();
	    // Letters are consumed before they reach the text, and a comma is rejected when the text
	    // already has one.
	    if (Character.isLetter(c))
	    {
		evt.consume();
	    }
	    if (c == ',')
	    {
		if (txt.indexOf(',') != -1)
		{
		    evt.consume();
		}
	    }

	}

    }

    private class FocusMoeda implements FocusListener
    {

	FocusMoeda()
	{
	}

	public void focusLost(FocusEvent evt)
	{
	    try
	    {

		JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
		String txt = tmp.getText();
			
		// Text that already starts with a currency prefix is left as it is.
		if(txt.startsWith("R$") || txt.startsWith("Gs") || txt.startsWith("G")){
			return;
		}
		
		NumberFormat moeda = NumberFormat.getCurrencyInstance();
		
		if (txt.equals(""))
		{
		    tmp.setText(moeda.format(0.0));
		    return;
		}
		
		// When a comma is present, dots are thousands separators: "1.234,5" becomes "1234,5" and
		// then 1234.5. Without a comma the dot stays the decimal point, so "12.5" gives 12.5.
		if (txt.indexOf(',') != -1)
		{
		    txt = txt.replace(".", "");
		}
		tmp.setText(moeda.format(Float.parseFloat(txt.replace(',', '.'))));
	    }
	    catch (Exception e)
	    {
			// Text that cannot be parsed is replaced by a plain "0", without currency formatting.
			JFormattedTextField tmp = (JFormattedTextField) evt.getSource();
			tmp.setText(String.valueOf(0));
	    }

	}

	public void focusGained(FocusEvent e)
	{
	    JFormattedTextField tmp = (JFormattedTextField) e.getSource();
	    // Selecting all of the text on focus lets the next keystroke replace the whole amount.
	    tmp.selectAll();
	}
    }
    
    
    private static String limpaDados(String dados)
	{
		try
		{
			String tmp = "";

			char[] cs = dados.toCharArray();

			for (int i = 0; i < cs.length; i++)
			{
				char c = cs[i];

				// Keeps only digits and the two separators, dropping the currency symbol and any
				// spaces.
				if (Character.isDigit(c) || c == '.' || c == ',')
				{
					tmp += String.valueOf(c);
				}
			}
			return tmp;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
