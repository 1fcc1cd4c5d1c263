/*
 * Loads a query result one page at a time. getNext asks the DAO for the next slice, using Range
 * and Prefer count=exact headers, and passes itself along. setRange takes a range text and updates
 * the offset and the total that later getNext calls read. load repeats getNext until the total has
 * been collected.
 */
package gardelia.dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Paginador {
	private int itens_por_pagina = 50;
	/**
	 * -1 means no range has been recorded yet. maximo_carregado holds the offset of the next row
	 * to request.
	 */
	private int total_itens = -1;
	private int maximo_carregado = 0;
	
	
	
	private DAO dao;
	private Class clazz;
	private String query;
	
	public Paginador(DAO dao,int itens_por_pagina,String query,Class clazz) {
		this.itens_por_pagina= itens_por_pagina;
		this.query = query;
		this.dao = dao;
		this.clazz = clazz;
	}

	public Object[] getNext() throws Exception {
		if(total_itens!=-1 && maximo_carregado>=total_itens) {
			return null;
		} 
		Map<String,String> m = new HashMap<String,String>();
		m.put("Prefer", "count=exact");
		// The range is inclusive: at offset 0 with 50 rows per page it asks for 0-49.
		m.put("Range",maximo_carregado+"-"+((maximo_carregado + itens_por_pagina)-1));
		
		System.out.println("<<<>>>>: "+maximo_carregado+"-"+((maximo_carregado + itens_por_pagina)-1)+"---------------------------------------------");
		return (Object[]) dao.listObject(clazz, query, m, this);
	}

	public void setRange(String range) {
		if(range.startsWith("*")) {
			total_itens = 0;
			maximo_carregado = 0;
		}else {
			// For "0-49/120", total_itens becomes 120 and maximo_carregado becomes 50. Text
			// starting with "*" sets both to 0, so the next getNext returns null.
			total_itens = Integer.parseInt(range.split("/")[1]);
			maximo_carregado = (Integer.parseInt(range.substring(range.indexOf("-") + 1, range.indexOf("/"))))+1;
		
		}
		
	}
	
	public int getTotal_itens() {
		return total_itens;
	}

	public String getTotal_label() {
		return (total_itens==-1?"Nenhum registro encontrado":"Exibindo "+maximo_carregado+" de "+total_itens);
	}

	public boolean existeMaisRegistros() {
		return total_itens>0 && maximo_carregado<total_itens;
	}

	
	public static Object load(DAO dao,Class clazz,String query, int itens_por_pagina) throws Exception {
		Object retorno = null;
		
		try {
			List<Object> resultado = new ArrayList<Object>();
			
			Paginador paginador = new Paginador(dao, itens_por_pagina, query, clazz);
			
			resultado.addAll(Arrays.asList(paginador.getNext()));
			
			int max = paginador.getTotal_itens();
			
			// If getNext returns null before the total is reached, Arrays.asList throws, and the
			// error is rethrown below as the generic exception.
			while (resultado.size() < max) {
				List<Object> ls = Arrays.asList(paginador.getNext());
				for (Object l : ls) {
					resultado.add(l);
				}
			}
			retorno = resultado;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("Erro ao carregar dados!");
		}
		
		if(retorno!=null) {
			return retorno;
		}else {
			return new ArrayList<Object>();
		}
	}
	

}
