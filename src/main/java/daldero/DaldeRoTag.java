/*
 * Serializable tag/value pair whose equality depends on the tag alone; getValorInterface exposes
 * the part of the value after its first dollar sign.
 */
package daldero;

import gardelia.utils.JSonConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DaldeRoTag implements Serializable{
	
	private String tag;
	private String valor;
	
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}

	/**
	 * Returns the text after the first $, so abc$de$f gives de$f. A value with no $ is returned
	 * whole, and a null valor throws NullPointerException.
	 */
	public String getValorInterface() {
		
		if(valor.contains("$")){
			return valor.substring(valor.indexOf("$") + 1);
		}
		
		return valor;
	}
	public void setValorInterface(String valorInterface) {
	}
	
	
	@Override
	public boolean equals(Object o) {
		
		// A null or non-DaldeRoTag argument, or a null tag on the other object, throws
		// inside the try and yields false.
		try{
			DaldeRoTag tmp = (DaldeRoTag) o;
			return tmp.getTag().equals(getTag());
			
			
		}catch(Exception e){
			return false;
		}
		
	}
	
	/**
	 * Builds four sample LaudoParametro entries in two groups and prints their JSON form.
	 */
	public static void main(String[] args) {
		
		try{
			
			List<LaudoParametro> pr = new ArrayList<LaudoParametro>();
			pr.add(new LaudoParametro("id1","label 1", "grupo"));
			pr.add(new LaudoParametro("id2","label 2", "grupo"));
			pr.add(new LaudoParametro("id3","label 3", "grupo2"));
			pr.add(new LaudoParametro("id4","label 4", "grupo2"));
			
			System.out.println(JSonConverter.toJson(pr));
			
			
		}catch(Exception e){
			e.printStackTrace();
		}

	}

}
