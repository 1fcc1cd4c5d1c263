package gardelia.dao;

import gardelia.dataceres.Talhao;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DAO_CERES_GIS extends DAO {

	public DAO_CERES_GIS() {
		urlBase = "http://" + SERVIDOR + ":3200/";
		email = "usuario@servico.example";
		pass = "<PASSWORD>";
	}

	private static String jsonValue(Object value) throws Exception {
		return new ObjectMapper().writeValueAsString(value);
	}
	

	/**
	 * Atualiza a geometria do talhao a partir de um GeoJSON.
	 * 
	 * @param p_talhao_id id do talhao
	 * @param p_geojson geometria em GeoJSON
	 */
	public void func_update_talhao_geometry(String p_talhao_id, String p_geojson) throws Exception {
		StringBuilder body = new StringBuilder();
		body.append("{");
		body.append("\"p_talhao_id\": " + jsonValue(p_talhao_id) + ",");
		body.append("\"p_geojson\": " + (p_geojson == null ? "null" : jsonValue(new ObjectMapper().readTree(p_geojson))));
		body.append("}");

		this.get("POST", "rpc/func_update_talhao_geometry", body.toString(), true);
	}
	
	/**
	 * Sincronizar Talhao
	 * @param talhoes_dataceres List de Talhao
	 * @param p_fazenda_id id da fazenda
	 */
	public void func_sincronizar_talhoes(List<Talhao> talhoes_dataceres,String p_fazenda_id) throws Exception {
		List<String> p_talhao_ids = new ArrayList<String>();
		List<String> p_nomes = new ArrayList<String>();
		for (Talhao talhao : talhoes_dataceres) {
			p_talhao_ids.add(jsonValue(talhao.getId()));
			p_nomes.add(jsonValue(talhao.getNome()));
		}
		String body = "{";
		body += "\"p_talhao_ids\": " + p_talhao_ids.toString() + ",";
		body += "\"p_nomes\": " + p_nomes.toString() + ",";
		body += "\"p_fazenda_id\": " + jsonValue(p_fazenda_id);
		body += "}";

		this.get("POST", "rpc/func_sincronizar_talhoes", body, true);
	}

	
	public String nanoid() throws Exception {
		String body = "{";
		body += "\"size\": " + 21;
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();

		String seq_json = this.get("GET", "rpc/nanoid", body, true);

		return objectMapper.readValue(seq_json, String.class);
	}

	public String getJSon(String method, String endpoint, String body) throws Exception {

		String json = super.get(method, endpoint, body, true);
		return json;

	}

	public Date func_server_time() throws Exception {
		String data_json = this.get("GET", "rpc/func_server_time", null, true);

		data_json = data_json.substring(data_json.indexOf(":") + 1, data_json.indexOf("}")).trim();

		// Descarta a parte fracionaria dos segundos
		data_json = data_json.substring(0, data_json.lastIndexOf("."));
		data_json = data_json.replace("T", " ").replace("\"", "").trim();
		Date data = null;

		SimpleDateFormat fData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		System.out.println(data_json);
		data = fData.parse(data_json);

		return data;
	}

	
	/**
	 * 
	 * Atualiza a cor do talhao
	 * 
	 * @param p_id id do talhao
	 * @param p_cor cor
	 */
	public void func_update_talhao_cor(String p_id, String p_cor) throws Exception {
		String body = "{";
		body += "\"p_id\": " + jsonValue(p_id) + ",";
		body += "\"p_cor\": " + jsonValue(p_cor);
		body += "}";

		this.get("POST", "rpc/func_update_talhao_cor", body, true);
	}
	
	/**
	 * Gera no servidor os pontos do grid informado.
	 */
	public void func_gerar_pontos_do_grid(String p_grid_id) throws Exception {
		String body = "{";
		body += "\"p_grid_id\": " + jsonValue(p_grid_id);
		body += "}";

		this.get("POST", "rpc/func_gerar_pontos_do_grid", body, true);
	}
	
	/**
	 * Atualiza os pontos do grid
	 * @param gridId id do grid
	 * @param geojsonGeometrias List de geometrias em GeoJSON
	 */
	public void func_update_grid_pontos(String gridId, List<String> geojsonGeometrias) throws Exception {

		StringBuilder body = new StringBuilder();

		body.append("{");
		body.append("\"p_grid_id\": ").append(jsonValue(gridId)).append(",");
		body.append("\"p_geometrias\": [");

		// Iterar sobre a lista e adicionar as geometrias
		for (int i = 0; i < geojsonGeometrias.size(); i++) {
			body.append(jsonValue(geojsonGeometrias.get(i)));

			if (i < geojsonGeometrias.size() - 1) {
				body.append(",");
			}
		}

		body.append("]"); // Fecha o array de geometrias
		body.append("}"); // Fecha o objeto JSON

		this.get("POST", "rpc/func_update_grid_pontos", body.toString(), true);
	}

}
