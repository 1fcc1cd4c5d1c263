/*
 * Talks to a backend on port 3001 of a given host and calls three remote functions: clients for a
 * login, users for a client, and the newest version record. Each call gets its text through the
 * inherited get with a bearer token, then parses a JSON array with DAO's GMT-3 date setup.
 */
package gardelia.dao;

import gardelia.users.Cliente;
import gardelia.users.Usuario;
import gardelia.users.Versao_ceres2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DAO_CERES extends DAO {

	public DAO_CERES(String ip) {
		// The trailing slash lets endpoint paths such as rpc/func_obter_clientes_por_usuario be
		// appended directly.
		urlBase = "http://" + ip + ":3001/";
		email = "app@mail.example";
		pass = "CHANGE_ME";
	}

	public List<Cliente> func_obter_clientes_por_usuario(String p_login) throws Exception {
		// A null p_login reaches the body as the string "null", because String.valueOf converts it
		// before serialization.
		String body = "{";
		// valor serializado como string JSON para escapar aspas e barras
		body += "\"p_login\": " + new ObjectMapper().writeValueAsString(String.valueOf(p_login));
		body += "}";
		String result = get("GET", "rpc/func_obter_clientes_por_usuario", body, true);

		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));

		Cliente[] x = objectMapper.readValue(result, Cliente[].class);
		// Arrays.asList gives a fixed-size list, so callers can replace elements but cannot add or
		// remove any.
		return Arrays.asList(x);
	}
	
	public List<Usuario> func_obter_usuarios_por_cliente(String p_cliente) throws Exception {
		String body = "{";
		// valor serializado como string JSON para escapar aspas e barras
		body += "\"p_cliente\": " + new ObjectMapper().writeValueAsString(String.valueOf(p_cliente));
		body += "}";
		String result = get("GET", "rpc/func_obter_usuarios_por_cliente", body, true);

		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));

		Usuario[] x = objectMapper.readValue(result, Usuario[].class);
		// Copied into an ArrayList, unlike the client list, so callers may add or remove users.
		List<Usuario> usuarios = new ArrayList<>();
		usuarios.addAll(Arrays.asList(x));
		return usuarios;
	}
	
	public Versao_ceres2 versao_ceres2_mais_recent() throws Exception {
		String result = get("GET", "rpc/versao_ceres2_mais_recente", null, true);

		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));

		Versao_ceres2[] versoes = objectMapper.readValue(result, Versao_ceres2[].class);
		// Only the first element is returned, and an empty array gives null.
		if (versoes.length > 0) {
			return versoes[0];
		}
		
		return null;
	}
}
