/*
 * Holds one talhao record, with its farm id, area, import date text, colour and a view_geom value,
 * and loads it by id through DAO_CERES_GIS. Writes go through the DAO's insert_update_filter,
 * which leaves out every field whose name starts with view_. So view_geom can be filled from a
 * query but is never sent on insert, update or delete. verificaInsert and verificaUpdate return
 * null, so nothing is refused here.
 */
package gardelia.ceresgis;

import gardelia.dao.DAO_CERES_GIS;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;

@JsonFilter("insert_update_filter")
public class Talhao_geo implements Serializable {
    private String id;
	private String nome; 
	private String talhao_id; 
	private String fazenda_id; 
	private Double area;
	private String data_importacao;
	private String cor;
	
	private String view_geom;

	
	public String verificaInsert() throws Exception {
		return null;
	}


	public String verificaUpdate() throws Exception {
		return null;
	}


	@Override
	public boolean equals(Object o) {
		try {
			Talhao_geo tmp = (Talhao_geo) o;
			// Same rule as Grid_geo: any null, cast or id failure is caught and yields false.
			return tmp.getId().equals(getId());
		} catch (Exception e) {
			return false;
		}
	}


	@Override
	public String toString() {
		return getNome();
	}


	public static Talhao_geo carregaTalhao(String talhao_id, DAO_CERES_GIS dao) {
		try {
			Talhao_geo talhao = null;
			// The argument is matched against the id column, not talhao_id, so for 12 the query is
			// talhao_geo?id=eq.12. No row, or any error, returns null.
			Talhao_geo[] x = dao.listObject(Talhao_geo[].class, "talhao_geo?id=eq." + talhao_id);
			if (x.length > 0) {
				talhao = x[0];
			}
			
			return talhao;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getNome() {
		return nome;
	}


	public void setNome(String nome) {
		this.nome = nome;
	}


	public String getTalhao_id() {
		return talhao_id;
	}


	public void setTalhao_id(String talhao_id) {
		this.talhao_id = talhao_id;
	}


	public String getFazenda_id() {
		return fazenda_id;
	}


	public void setFazenda_id(String fazenda_id) {
		this.fazenda_id = fazenda_id;
	}


	public Double getArea() {
		return area;
	}


	public void setArea(Double area) {
		this.area = area;
	}


	public String getData_importacao() {
		return data_importacao;
	}


	public void setData_importacao(String data_importacao) {
		this.data_importacao = data_importacao;
	}


	public String getView_geom() {
		return view_geom;
	}


	public void setView_geom(String view_geom) {
		this.view_geom = view_geom;
	}


	public String getCor() {
		return cor;
	}


	public void setCor(String cor) {
		this.cor = cor;
	}

	
	
	
}
