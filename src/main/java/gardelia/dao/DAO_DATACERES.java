/*
 * Client for the service on port 9000 of SERVIDOR. Each method builds a JSON body by
 * concatenation, escapes every string argument through jsonValue and calls the inherited get with
 * an rpc/ endpoint. Replies are decoded with Jackson or discarded. Lists of ids are escaped one
 * element at a time and then joined by List.toString, whose bracket-and-comma format is already a
 * JSON array.
 */
package gardelia.dao;

import gardelia.dataceres.Analise;
import gardelia.dataceres.Tipo_analise;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DAO_DATACERES extends DAO {
	public DAO_DATACERES() {
		urlBase = "http://" + SERVIDOR + ":9000/";
		email = "usuario@servico.example";
		pass = "<PASSWORD>";
	}

	/**
	 * Serializes a value as a JSON literal with a fresh ObjectMapper. A String x becomes "x",
	 * quotes included, with inner quotes and backslashes escaped; null becomes null; numbers stay
	 * unquoted.
	 */
	private static String jsonValue(Object value) throws Exception {
		return new ObjectMapper().writeValueAsString(value);
	}

	/**
	 * Requests an identifier of size 21, with the body sent on a GET. The reply is a JSON string,
	 * so readValue strips its quotes before returning it.
	 */
	public String nanoid() throws Exception {
		String body = "{";
		body += "\"size\": " + 21;
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();

		String seq_json = this.get("GET", "rpc/nanoid", body, true);

		return objectMapper.readValue(seq_json, String.class);
	}
	
	/**
	 * For ids a and b the body is {"usuarios_ids": ["a", "b"],"pedido_id": ...}. An empty list
	 * gives [], and a null list throws in the loop before any request is made.
	 */
	public void func_inserir_permissoes(List<String> usuarios_ids, String pedido_id) throws Exception {
		List<String> p_valor_corrigido = new ArrayList<String>();

		for (String p : usuarios_ids) {
			p_valor_corrigido.add(jsonValue(p));

		}

		String body = "{";
		body += "\"usuarios_ids\": " + p_valor_corrigido.toString() + ",";
		body += "\"pedido_id\": " + jsonValue(pedido_id);
		body += "}";

		this.get("POST", "rpc/func_inserir_permissoes", body, true);
	}

	/**
	 * Builds the same body shape as func_inserir_permissoes, but keyed by fatura_id.
	 */
	public void func_inserir_permissoes_fatura(List<String> usuarios_ids, String fatura_id) throws Exception {
		List<String> p_valor_corrigido = new ArrayList<String>();

		for (String p : usuarios_ids) {
			p_valor_corrigido.add(jsonValue(p));

		}

		String body = "{";
		body += "\"usuarios_ids\": " + p_valor_corrigido.toString() + ",";
		body += "\"fatura_id\": " + jsonValue(fatura_id);
		body += "}";

		this.get("POST", "rpc/func_inserir_permissoes_fatura", body, true);
	}

	/**
	 * Returns the first analise row whose id matches, or null when none do. Any exception is
	 * printed and also yields null, so a caller cannot tell a failed request from a missing row.
	 */
	public Analise getAnaliseDataCeres(String id) {
		try {
			List<Analise> analises = Arrays
					.asList(listObject(Analise[].class, "analise?id=eq." + id));

			if (analises != null && analises.size() > 0) {
				return analises.get(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}
	
	/**
	 * Returns the reply decoded as a single JSON string. readValue throws if the server answers
	 * with an object or an array instead.
	 */
	public String func_get_analise(String nome_, String laboratorio_, String descricao_) throws Exception {
		String body = "{";
		body += "\"nome_\": " + jsonValue(nome_) + ",";
		body += "\"laboratorio_\": " + jsonValue(laboratorio_) + ",";
		body += "\"descricao_\": " + jsonValue(descricao_);
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();

		String seq_json = this.get("POST", "rpc/func_get_analise", body, true);

		return objectMapper.readValue(seq_json, String.class);
	}

	/**
	 * Jackson maps the keys of each array element onto the Table_coments setters, so the elements
	 * must use nome_da_coluna and comentario_da_coluna. By default, an unknown key makes readValue
	 * throw.
	 */
	public Table_coments[] func_get_column_comments(String table_name) throws Exception {
		String body = "{";
		body += "\"table_name\": " + jsonValue(table_name);
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();

		String seq_json = this.get("GET", "rpc/func_get_column_comments", body, true);

		return objectMapper.readValue(seq_json, Table_coments[].class);
	}
	
	/**
	 * This method and the three after it post a single escaped id and discard the reply text.
	 */
	public void func_pedido_limpa_dependencias(String pedido_id) throws Exception {
		String body = "{";
		body += "\"pedido_id\": " + jsonValue(pedido_id);
		body += "}";

		this.get("POST", "rpc/func_pedido_limpa_dependencias", body, true);
	}
	
	public void func_fatura_limpa_dependencias(String fatura_id) throws Exception {
		String body = "{";
		body += "\"fatura_id\": " + jsonValue(fatura_id);
		body += "}";

		this.get("POST", "rpc/func_fatura_limpa_dependencias", body, true);
	}
	
	public void func_pedido_limpa_tudo(String pedido_id) throws Exception {
		String body = "{";
		body += "\"pedido_id\": " + jsonValue(pedido_id);
		body += "}";

		this.get("POST", "rpc/func_pedido_limpa_tudo", body, true);
	}
	
	public void func_fatura_limpa_tudo(String fatura_id) throws Exception {
		String body = "{";
		body += "\"fatura_id\": " + jsonValue(fatura_id);
		body += "}";

		this.get("POST", "rpc/func_fatura_limpa_tudo", body, true);
	}
	
	public String func_get_usuario(String email_, String nome_) throws Exception {
		String body = "{";
		body += "\"email_\": " + jsonValue(email_) + ",";
		body += "\"nome_\": " + jsonValue(nome_);
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();

		String seq_json = this.get("POST", "rpc/func_get_usuario", body, true);

		return objectMapper.readValue(seq_json, String.class);
	}
	
	/**
	 * The comma is placed before usuario_id rather than after the array, which gives the same JSON
	 * as func_inserir_permissoes.
	 */
	public void func_inserir_permissoes_pedidos(List<String> pedidos_id, String usuario_id) throws Exception {
		List<String> p_valor_corrigido = new ArrayList<String>();

		for (String p : pedidos_id) {
			p_valor_corrigido.add(jsonValue(p));

		}

		String body = "{";
		body += "\"pedidos_id\": " + p_valor_corrigido.toString();
		body += ",\"usuario_id\": " + jsonValue(usuario_id);
		body += "}";

		this.get("POST", "rpc/func_inserir_permissoes_pedidos", body, true);
	}
	
	public void func_excluir_permissoes_pedidos(List<String> pedidos_id, String usuario_id) throws Exception {
		List<String> p_valor_corrigido = new ArrayList<String>();

		for (String p : pedidos_id) {
			p_valor_corrigido.add(jsonValue(p));

		}

		String body = "{";
		body += "\"pedidos_id\": " + p_valor_corrigido.toString();
		body += ",\"usuario_id\": " + jsonValue(usuario_id);
		body += "}";

		this.get("POST", "rpc/func_excluir_permissoes_pedidos", body, true);
	}

	public void func_limpa_resultados(String pedido_id, String tabela) throws Exception {
		String body = "{";
		body += "\"pedido_id\": " + jsonValue(pedido_id);
		body += ",\"tabela\": " + jsonValue(tabela);
		body += "}";

		this.get("POST", "rpc/func_limpa_resultados", body, true);
	}

	public void func_pedido_doc_tipo_limpa(String pedido_id, String pedido_tipo) throws Exception {
		String body = "{";
		body += "\"pedido_id\": " + jsonValue(pedido_id);
		body += ",\"pedido_tipo\": " + jsonValue(pedido_tipo);
		body += "}";

		this.get("POST", "rpc/func_pedido_doc_tipo_limpa", body, true);
	}

	public void func_atualizar_telefone(String p_id, Long p_telefone) throws Exception {
		String body = "{";
		body += "\"p_id\": " + jsonValue(p_id);
		// The Long is wrapped in quotes without jsonValue, so 123 is sent as "123". A null Long is
		// sent as the string "null", not as JSON null.
		body += ",\"p_telefone\": \"" + p_telefone + "\"";
		body += "}";

		this.get("POST", "rpc/func_atualizar_telefone", body, true);
	}
	
	/**
	 * Traz tipos de analises pelo id da amostra.
	 * 
	 * @param amostra_id_param id da amostra
	 */
	public List<Tipo_analise> func_get_tipo_analise_by_amostraid(String amostra_id_param) throws Exception {
		String body = "{";
		body += "\"amostra_id_param\": " + jsonValue(amostra_id_param);
		body += "}";

		String result = this.get("GET", "rpc/func_get_tipo_analise_by_amostraid", body, true);

		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

		// Date strings in the reply are parsed by StdDateFormat set to GMT-3, so a timestamp with
		// no explicit offset is read as GMT-3 time.
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));

		Tipo_analise[] x = objectMapper.readValue(result, Tipo_analise[].class);

		// Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
		// remove elements.
		return Arrays.asList(x);
	}

	/**
	 * The two lists are escaped and sent as separate arrays, and their lengths are not compared
	 * here. A null list throws before the request is made.
	 */
	public void func_atualizar_amostra_resultadossolos_id(List<String> codigos_barra, List<String> resultados_solos_ids)
			throws Exception {
		List<String> codigos_barra_corrigido = new ArrayList<String>();
		for (String p : codigos_barra) {
			codigos_barra_corrigido.add(jsonValue(p));

		}

		List<String> resultados_solos_ids_corrigido = new ArrayList<String>();
		for (String p : resultados_solos_ids) {
			resultados_solos_ids_corrigido.add(jsonValue(p));

		}

		String body = "{";
		body += "\"codigos_barra\": " + codigos_barra_corrigido.toString() + ",";
		body += "\"resultados_solos_ids\": " + resultados_solos_ids_corrigido.toString();
		body += "}";

		this.get("POST", "rpc/func_atualizar_amostra_resultadossolos_id", body, true);
	}

}
