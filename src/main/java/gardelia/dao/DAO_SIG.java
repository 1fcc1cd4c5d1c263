/*
 * Client for the service on port 9100 of SERVIDOR. Each method concatenates a JSON body, escapes
 * string arguments through jsonValue and posts it to an rpc/ endpoint. The two lookup calls decode
 * the reply as a Long.
 */
package gardelia.dao;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

public class DAO_SIG extends DAO {

	public DAO_SIG() {
		urlBase = "http://" + SERVIDOR + ":9100/";
		email = "usuario@servico.example";
		pass = "<PASSWORD>";
	}

	private static String jsonValue(Object value) throws Exception {
		return new ObjectMapper().writeValueAsString(value);
	}

	public Long func_get_grupo(String nome_, String descricao_) throws Exception {
		String body = "{";
		body += "\"nome_\": " + jsonValue(nome_) + ",";
		body += "\"descricao_\": " + jsonValue(descricao_);
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();
		
		String seq_json = this.get("POST", "rpc/func_get_grupo", body, true);

		return objectMapper.readValue(seq_json, Long.class);
	}

	public void func_grupo_exclui(Long grupo_id) throws Exception {
		String body = "{";
		// A Long concatenated without jsonValue still forms a JSON number, and a null id becomes
		// the literal null.
		body += "\"grupo_id\": " + grupo_id ;
		body += "}";

		this.get("POST", "rpc/func_grupo_exclui", body, true);
	}
	
	public void func_inserir_permissoes_relatorios(List<Long> relatorios_ids, Long grupo_id) throws Exception {

		String body = "{";
		// List.toString prints [1, 2] for ids 1 and 2, which is already a valid JSON array of
		// numbers.
		body += "\"relatorios_ids\": " + relatorios_ids;
		body += ",\"grupo_id\": " + grupo_id ;
		body += "}";

		this.get("POST", "rpc/func_inserir_permissoes_relatorios", body, true);
	}
	
	
	public Long func_get_user(String username_, String full_name_,String email_,boolean active_) throws Exception {
		String body = "{";
		body += "\"username_\": " + jsonValue(username_) + ",";
		body += "\"full_name_\": " + jsonValue(full_name_) + ",";
		body += "\"email_\": " + jsonValue(email_) + ",";
		// The flag is sent as the number 1 or 0, not as JSON true or false.
		body += "\"active_\":"+ (active_?1:0);
		body += "}";

		ObjectMapper objectMapper = new ObjectMapper();

		String seq_json = this.get("POST", "rpc/func_get_user", body, true);

		// readValue throws if the reply is anything other than a single number, such as an object
		// or an array.
		return objectMapper.readValue(seq_json, Long.class);
	}
	
	public void func_grupo_add_user(Long user_id_, Long report_group_id_) throws Exception {

		String body = "{";
		body += "\"user_id_\": " + user_id_;
		body += ",\"report_group_id_\": " + report_group_id_ ;
		body += "}";

		this.get("POST", "rpc/func_grupo_add_user", body, true);
	}
	public void func_grupo_dell_user(Long user_id_, Long report_group_id_) throws Exception {

		String body = "{";
		body += "\"user_id_\": " + user_id_;
		body += ",\"report_group_id_\": " + report_group_id_ ;
		body += "}";

		this.get("POST", "rpc/func_grupo_dell_user", body, true);
	}
	
	
	public void func_user_set_pw(Long user_id_, String pw_) throws Exception {

		String body = "{";
		body += "\"user_id_\": " + user_id_;
		// The password goes through jsonValue, so quotes inside it are escaped like in any other
		// string.
		body += ",\"pw_\": " + jsonValue(pw_);
		body += "}";

		this.get("POST", "rpc/func_user_set_pw", body, true);
	}
	
	public static void main(String[] args) {

	}

}
