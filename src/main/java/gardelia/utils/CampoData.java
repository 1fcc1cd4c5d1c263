/*
 * Provides a Swing text field masked for dd/MM/yyyy dates, plus static helpers that format, parse,
 * compare and shift java.util.Date values. When the field loses focus it checks its text and, if
 * the text is not an exact calendar date, warns the user and clears it; F1 fills in today's date.
 * getValor and validar parse the current text and cache the result in valor, while setValor goes
 * the other way and writes formatted text. Several helpers create a new SimpleDateFormat on each
 * call and catch parse or format failures, returning null, an empty string or zero instead.
 */
package gardelia.utils;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

public class CampoData extends JFormattedTextField 
{
	/**
	 * Last date parsed from or written to the text. Only getValor, setValor and validar refresh
	 * it, so it can lag behind the user's typing.
	 */
	protected Date valor;
	
	public CampoData()
	{
		try
		{
				// The MaskFormatter constructor throws ParseException for a bad mask pattern, and
				// the catch below reports that failure in a dialog.
				MaskFormatter mask = new MaskFormatter("##/##/####");
				mask.install(this);
				this.addKeyListener(new KeyAdapter(){
			    public void keyPressed(KeyEvent e){
			        // F1 replaces the text with today's date, but only when the user could type
			        // into the field anyway.
			        if ( e.getKeyCode() == KeyEvent.VK_F1 && isEnabled() && isEditable()) {
			          setText(CampoData.dataToString(new Date()));
			        }
			      }
				});
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Erro ao criar campo de data",
							"Atenção!", JOptionPane.ERROR_MESSAGE);
		}
		this.addFocusListener(new FocusAdapter (){
			public void focusLost(FocusEvent evt){
				// On an invalid entry the user is warned and the text is cleared, so an
				// unparseable date is not left in the field after focus moves away.
				if (!validar()){
					JOptionPane.showMessageDialog(null,
							"Campo Data preenchido de forma errada!",
							"Atenção!", JOptionPane.INFORMATION_MESSAGE);
					
					((JFormattedTextField)evt.getSource()).setText("");
				}
			}
		});
	}
	
	public boolean validar()
	{
		try	
		{
			String data = getText().trim();
			// An untouched mask trims to "/  /" (spaces between the slashes), so a field with no
			// date in it counts as valid.
			if (data.equals("/  /") || data.equals("")) return true ;
			SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy");
			// setValor also rewrites the text with the formatted date, and getValor then parses
			// that rewritten text.
			setValor(fData.parse(data));
            // The round trip rejects dates that lenient parsing rolls over. For example,
            // "31/02/2024" parses as 02/03/2024, which formats as "02/03/2024" and does not equal
            // the input, so the result is false.
            if (fData.format(getValor()).equals(data)){
                return true;
            }
            return false;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	public Date getValor()
	{
		try
		{
                    String data = this.getText().trim();
                    SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy");
                    // Parses the text on every call, so the result follows what is shown now. A
                    // blank or half-filled mask fails to parse and gives null.
                    valor = fData.parse(data);
                    return valor;
		}
		catch (Exception e)
		{
			return null;
		}
	}
        
        public static String dataToString(Date data){
            try{
                SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy");
                return fData.format(data);
            }catch(Exception e){
                return "";
            }
        }
        
        public static String dataToString_MesAno(Date data){
            try{
                SimpleDateFormat fData = new SimpleDateFormat("MM/yyyy");
                return fData.format(data);
            }catch(Exception e){
                return "";
            }
        }
        
        public static String dataHoraToString(Date data){
            try{
                SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                return fData.format(data);
            }catch(Exception e){
                return "";
            }
        }
        
        public static Date stringToData(String data){
            try{
                SimpleDateFormat fData;
                // More than 8 characters means a four-digit year, as in "05/03/2024", while
                // "05/03/24" uses the two-digit pattern. Unpadded text such as "5/3/2024" is also
                // 8 characters and takes the short pattern, but a year that is not exactly two
                // digits is read literally, so 2024 still results.
                if(data.length() > 8){
                    fData = new SimpleDateFormat("dd/MM/yyyy");
                }else{
                    fData = new SimpleDateFormat("dd/MM/yy");
                }
                return fData.parse(data);
            }catch(Exception e){
                return null;
            }
        }
        
        public static Date stringSqlDataToData(String data){
            try{
                SimpleDateFormat fData;
                fData = new SimpleDateFormat("yyyy-MM-dd");
                return fData.parse(data);
            }catch(Exception e){
                return null;
            }
        }
	
	public void setValor(Date valor)
	{
			SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy");
                        if(valor == null){
                           this.setText("");
                        }else{
			   this.setText(fData.format(valor));
		}
                this.valor = valor;
	}
	
	public String toString()
	{
		SimpleDateFormat fData = new SimpleDateFormat("dd/MM/yyyy");
		String s = new String();
		if (getValor() != null)
			s = fData.format(getValor());
		return s;
	}
        
	public	void	setHoje(){
		
		Date data=new Date();
		data.setTime(System.currentTimeMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                setText(sdf.format(data));
		
	}
	
        public	static	Date	getHoje(){
		
		Date data=new Date();
		data.setTime(System.currentTimeMillis());
                return data;
		
	}
        
	public	static	int	getIdade(Date d){
		try{
		Date	hoje;
		
		hoje= new Date();
		hoje.setTime(System.currentTimeMillis());
		
		// The person's age in milliseconds, read as a Date after the 1970 epoch, has getYear()
		// counting from 1900. Subtracting 70 therefore gives whole years: a span of about 30.5
		// years lands in 2000, getYear() is 100, and the age is 30.
		long x= hoje.getTime() - d.getTime(); 
		
		Date y = new Date(x);
		
		int anos = y.getYear()- 70;
		
		return anos;
		}catch(Exception e){return 0;}
	}
	
	/*Esse método recebe uma quantidade de dias que será somada
	*com a data system
	*/
	
	public static Date somaData(int x){
		
		Date hoje = new Date();
		// 86400000 ms is one day. The long literal keeps the product from overflowing int once x
		// passes 24.
		Date nova_data = new Date(hoje.getTime() + 86400000L * x);
		return nova_data;
	
	}
	
	/*Esse método recebe uma quantidade de dias que será somada
	*com a data passada por parâmetro
	*/
	
	public static Date somaData(Date data,int x){
		
		Date nova_data = new Date(data.getTime() + 86400000L * x);
		return nova_data;
	
	}
	
	/*Esse método recebe uma quantidade de dias que será subtraida
	*com a data passada por parâmetro
	*/
	
	public static Date subtraiData(Date data,int x){
		
		Date nova_data = new Date(data.getTime() - 86400000L * x);
		return nova_data;
	
	}
	
//	método que adiciona um mês a data
	public static Date somaUmMes(Date data){ 
		SimpleDateFormat fAno = new SimpleDateFormat("yyyy");
		SimpleDateFormat fDia = new SimpleDateFormat("dd");
		SimpleDateFormat fMes = new SimpleDateFormat("MM");
		
		int mes = Integer.parseInt(fMes.format(data))+1;
		int ano = Integer.parseInt(fAno.format(data));
		
		// Adding one month to December gives January of the following year.
		if(mes > 12){ //janeiro / +1 ano
			mes = 1;
			ano = ano+1;
		}
		// Clamps the day to the length of the target month. From 31/01/2024, mes is 2 and the day
		// is min(31, 29) = 29, so the result is 29/02/2024.
		int dia = Math.min(Integer.parseInt(fDia.format(data)), YearMonth.of(ano, mes).lengthOfMonth());
		Date nova = CampoData.stringToData(dia+"/"+mes+"/"+ano);
		return nova;
	}
	//método que soma n meses na data
	public static Date somaMes(Date data,int meses){ 
		
		if(data == null)return null;
		
		// Adds one month at a time, so a clamped day carries forward: 31/01/2024 plus 2 months
		// gives 29/02/2024 and then 29/03/2024. A zero or negative meses returns data unchanged.
		for(int x=0;x< meses;x++){
			data = CampoData.somaUmMes(data);
		}
		
		return data;
	}
	
	public static int getDia(Date dataInic,Date dataFim){
		// Integer division drops partial days, so 36 hours gives 1. A dataFim earlier than
		// dataInic gives a negative count.
		int dias = (int)((dataFim.getTime() - dataInic.getTime())/(1000*60*60*24));
		return dias;
	}
	
	public static int getAno(){
		int ano;
		Date hoje = CampoData.getHoje();
		SimpleDateFormat fData = new SimpleDateFormat("yyyy");
		ano = Integer.parseInt(fData.format(hoje));
		return ano;
	}
    
    public static int getAnoCom2Digitos(){
		int ano;
		Date hoje = CampoData.getHoje();
		SimpleDateFormat fData = new SimpleDateFormat("yy");
		// The two-digit year is parsed as a number, so 2024 gives 24 and 2005 gives 5.
		ano = Integer.parseInt(fData.format(hoje));
		return ano;
	}
	
	public static int getMes(){
		int mes;
		Date hoje = CampoData.getHoje();
		SimpleDateFormat fData = new SimpleDateFormat("MM");
		mes = Integer.parseInt(fData.format(hoje));
		return mes;
	}
	
	public static Date getPrimeiroDiaDoMes(Date data){
		SimpleDateFormat fAno = new SimpleDateFormat("yyyy");
		SimpleDateFormat fDia = new SimpleDateFormat("dd");
		SimpleDateFormat fMes = new SimpleDateFormat("MM");
		
		int mes = Integer.parseInt(fMes.format(data));
		int ano = Integer.parseInt(fAno.format(data));
		
		
		// The result is midnight of day 1 in the default time zone.
		Date novaData = CampoData.stringToData("01/"+(mes)+"/"+ano);
		
		return novaData;
	}
	
	public static Date getUltimoDiaDoMes(Date data){
		SimpleDateFormat fAno = new SimpleDateFormat("yyyy");
		SimpleDateFormat fDia = new SimpleDateFormat("dd");
		SimpleDateFormat fMes = new SimpleDateFormat("MM");
		
		int mes = Integer.parseInt(fMes.format(data))+1;
		int ano = Integer.parseInt(fAno.format(data));
		
		// Takes the first day of the next month and steps back one day. For December, mes becomes
		// 13 and lenient parsing rolls "01/13/2024" over to 01/01/2025, so the result is
		// 31/12/2024.
		Date novaData = CampoData.somaData(CampoData.stringToData("01/"+(mes)+"/"+ano), -1);
		return novaData;
	}
	
	public static boolean eMenor(Date data,Date comparacao){
		
		// Formatting and reparsing with dd/MM/yyyy drops the time of day, so the two dates are
		// compared as calendar days only.
		data = CampoData.stringToData(CampoData.dataToString(data));
		comparacao = CampoData.stringToData(CampoData.dataToString(comparacao));
		
		if(data.getTime() < comparacao.getTime()) return true;
		
		return false;
	
	}
	
	public static boolean eMaior(Date data,Date comparacao){
		
		// Compares by day only, as eMenor does, so two times on the same day give false.
		data = CampoData.stringToData(CampoData.dataToString(data));
		comparacao = CampoData.stringToData(CampoData.dataToString(comparacao));
		
		if(data.getTime() > comparacao.getTime()) return true;
		
		return false;
		
	
	}
	
	public static Date somaData2(int x){
		
		Date hoje= new Date();
		Date nova_data= new Date(hoje.getTime());
		return nova_data;
	
	}
        
    public static java.sql.Date dataToSQLData(Date data){
            
            if(data == null) return null;
            // A null date passes through as null; otherwise the same millisecond value is wrapped
            // as a java.sql.Date.
            java.sql.Date d = new java.sql.Date(data.getTime());
            return d;
        }

        public	static	String dataToSQLString(Date data){
            SimpleDateFormat fData = new SimpleDateFormat("yyyy-MM-dd");
            String s = new String();
            if (data != null)
                s = fData.format(data);
            return s;
        }

        public static String dataToSQLStringCeresServerFuso(Date data) {
        	SimpleDateFormat fData = new SimpleDateFormat("yyyy-MM-dd");
        	// Uses a fixed GMT-3 offset rather than the JVM's default zone, so the day written
        	// does not depend on where the program runs. For example, 01:00 UTC is still written
        	// as the previous day.
        	fData.setTimeZone(TimeZone.getTimeZone("GMT-3"));
        	String s = "";
        	if (data != null)
        		s = fData.format(data);
        	return s;
        }
        
        public	static	String dataHoraToSQLString(Date data){
                try{
                    SimpleDateFormat fData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    return fData.format(data);
                }catch(Exception e){
                    return "";
                }
        }
        
        public	static	Date	getDataDialog(String msg){
			
			try {
				
				// The hint shows an example date in the current year, and the dialog opens already
				// filled with today's date.
				msg += "\nFormato \"dd/MM/yyyy\"\nExemplo 01/01/"+ CampoData.getAno();
                
                String input = JOptionPane.showInputDialog(msg
				, CampoData.dataToString(new Date()));
				DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
				// Cancelling the dialog gives a null input, whose parse throws, so the method
				// returns null. It does the same for text that does not match dd/MM/yyyy.
				return inputFormat.parse(input);
			} catch (Exception e) {
				return null;
			}
			 
		}
    
    
    
	
    /**
     * Manual check that reads input as MM/dd/yy and shows it as dd.MM.yy; for example, "03/05/24"
     * is shown as "05.03.24".
     */
    public static void main(String[] args)
    {
   		 try{
                
                String input = JOptionPane.showInputDialog("Insert Date in Form MM/dd/yy");
		DateFormat inputFormat = new SimpleDateFormat("MM/dd/yy");
		DateFormat outputFormat = new SimpleDateFormat("dd.MM.yy");
		Date date = inputFormat.parse(input);
		String formattedDate = outputFormat.format(date);
		JOptionPane.showMessageDialog(null,formattedDate);
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
   
   }
   
}
