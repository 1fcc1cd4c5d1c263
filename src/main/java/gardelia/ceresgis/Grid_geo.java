/*
 * Holds one grid record tied to a talhao_id, with spacing, angle and margin values, and loads it
 * through DAO_CERES_GIS. The DAO writes it under the insert_update_filter and first calls its
 * verificaInsert and verificaUpdate by reflection. Both return null here, which lets every insert
 * and update through.
 */
package gardelia.ceresgis;

import gardelia.dao.DAO_CERES_GIS;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.io.Serializable;
import java.util.Date;

@JsonFilter("insert_update_filter")
public class Grid_geo implements Serializable {
    private String id;
	private String nome;
	private String talhao_id;
	private Double espaco_metros;
	private Double angulo_graus;
	private Date criado_em;
	private Double margem_metros;

	
	public String verificaInsert() throws Exception {
		return null;
	}


	public String verificaUpdate() throws Exception {
		return null;
	}


	@Override
	public boolean equals(Object o) {
		try {
			Grid_geo tmp = (Grid_geo) o;
			// Any failure counts as unequal. A null argument or a null id on the argument throws,
			// and the catch turns that into false; a wrong type is caught the same way. A null id
			// on this object also gives false.
			return tmp.getId().equals(getId());
		} catch (Exception e) {
			return false;
		}
	}


	@Override
	public String toString() {
		return getNome();
	}


	public static Grid_geo carregaGrid(String talhao_id, DAO_CERES_GIS dao) {
		try {
			Grid_geo grid = null;
			// For talhao_id 7 the query is grid_geo?talhao_id=eq.7. Only the first returned row is
			// used, and an empty result gives null, as does any thrown error.
			Grid_geo[] x = dao.listObject(Grid_geo[].class, "grid_geo?talhao_id=eq." + talhao_id);
			if (x.length > 0) {
				grid = x[0];
			}
			
			return grid;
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


	public Double getEspaco_metros() {
		return espaco_metros;
	}


	public void setEspaco_metros(Double espaco_metros) {
		this.espaco_metros = espaco_metros;
	}


	public Double getAngulo_graus() {
		return angulo_graus;
	}


	public void setAngulo_graus(Double angulo_graus) {
		this.angulo_graus = angulo_graus;
	}


	public Date getCriado_em() {
		return criado_em;
	}


	public void setCriado_em(Date criado_em) {
		this.criado_em = criado_em;
	}

	public Double getMargem_metros() {
		return margem_metros;
	}

	public void setMargem_metros(Double margem_metros) {
		this.margem_metros = margem_metros;
	}
	
	
}
