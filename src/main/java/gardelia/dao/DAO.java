/*
 * Base HTTP client for a JSON REST backend. Subclasses fill urlBase, email and pass, and every
 * request goes through get, which adds a bearer token when asked, sends the body and returns the
 * response text. The token comes from a login call and is cached in static fields, so all
 * instances and subclasses share it until it expires. Write helpers first run the object's own
 * verificaInsert or verificaUpdate by reflection, then serialize it with view_ fields left out.
 * Read helpers parse the text with Jackson using a GMT-3 date setup.
 */
package gardelia.dao;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public abstract class DAO {
	protected String urlBase = "";
	protected String email = "";
	protected String pass = "";
	/**
	 * This field is static, so a token fetched with one subclass's credentials is reused by every
	 * other DAO instance until token_expired passes.
	 */
	protected static String token; 
	protected static long token_expired;
	/**
	 * Host read from the gardelia.host system property, with a built-in default when it is unset.
	 */
	protected static final String SERVIDOR = System.getProperty("gardelia.host", "203.0.113.10");
	
	private String getToken() throws Exception {
		String old = token == null? null: new String(token);
		try {
			// Logs in again when there is no token or the window has run out: 1000*60*30 =
			// 1,800,000 ms after the last login. The login passes token=false, so get does not
			// call back into this method.
			if (token == null || System.currentTimeMillis() > token_expired) {
				String body = "{\n    \"email\": \"" + email + "\",\n    \"pass\": \"" + pass + "\"\n}";
				String result = get("POST", "rpc/login",  body, false);
				ObjectMapper objectMapper = new ObjectMapper();
				Token t = objectMapper.readValue(result, Token.class);
				token = t.getToken();
				token_expired = System.currentTimeMillis() + 1000*60*30;
			}
			return token;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Erro ao obter um token! usando antigo");
			// On any failure the token held before the attempt, possibly null, is put back and
			// returned instead of throwing.
			token = old;
			return token;
		}
	}
	
	protected String get(String method, String endpoint, String body, boolean token) throws Exception {
		return get(method, endpoint, body, token, null, null);
	}
	
	protected String get(String method, String endpoint, String body, boolean token, Map<String, String> headers, Paginador pg) throws Exception {
		URL url = new URL(urlBase + endpoint);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// HttpURLConnection rejects PATCH as a request method, so the request goes out as POST
		// with the real verb carried in X-HTTP-Method-Override.
		if (method.equals("PATCH")) {
			connection.setRequestMethod("POST");
			connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");		
		} else {
			connection.setRequestMethod(method);
		}
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept", "*/*");
		if (headers != null) {
			Set<String> chaves = headers.keySet();
			for (String chave : chaves) {
				// Null keys are skipped. Entries here replace the Content-Type or Accept set
				// above, but Authorization is set afterwards and so wins over a caller's value.
				if (chave != null) {
					connection.setRequestProperty(chave, headers.get(chave));
				}
			}
		}
		if (token) {
			connection.setRequestProperty("Authorization", "Bearer " + getToken());		
		}
		if (body != null) {
			connection.setDoOutput(true);			
			PrintStream output = new PrintStream(connection.getOutputStream());
			output.println(body);
		}

		BufferedReader br = null;
		String result = "";
		
		try {
			// HttpURLConnection throws here for error statuses, so the catch reads the error body
			// instead and ends by throwing.
			br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		} catch (Exception x) {
			br = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
			
			String erro = "";
			String strCurrentLine;
			while ((strCurrentLine = br.readLine()) != null) {
				erro += "\n" + strCurrentLine;
			}
			// When the error text holds a "message": key, only the part from that key on is kept,
			// braces and quotes are removed and backslashes become |. For example
			// {"code":"23505","message":"dup"} becomes message:dup; otherwise the whole text is
			// used.
			erro = erro.contains("\"message\":")? erro.substring(erro.indexOf("\"message\":")).replace("}", "").replace("\\", "|").replace("\"", ""): erro;
			throw new Exception("Erro de dados:\n" + erro);
		}
		
		String strCurrentLine;
		while ((strCurrentLine = br.readLine()) != null) {
			// Each line is prefixed with a newline, so the result starts with one; Jackson skips
			// that leading whitespace when parsing.
			result += "\n" + strCurrentLine;
		}
		
		if (pg != null) {
			// Passes the raw content-range header to the paginator, or null when the header is
			// absent.
			pg.setRange(connection.getHeaderField("content-range"));
		}
		return result;
	}	
		
	public void post(String query, String body) throws Exception {
		get("POST", query, body, true, null, null);
	}
	
	public long getSeq() throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();   		
		String seq_json = get("POST", "rpc/getseq", null, true);
	    long id = objectMapper.readValue(seq_json, Long.class);
	    return id;
	}
	
	public long getLogSeq() throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();   		
		String seq_json = get("POST", "rpc/getlogseq", null, true);
	    long id = objectMapper.readValue(seq_json, Long.class);
	    return id;
	}
	
	public long getProximoNumero(int ano, String tabela) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();   		
		String seq_json = get("GET", "rpc/proximonumero?pano="+ano+"&ptabela="+tabela, null, true);
	    long id = objectMapper.readValue(seq_json, Long.class);
	    return id;
	}
	
	public long getProximaamostra(int ano, long analise) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();   		
		String seq_json = get("GET", "rpc/proximaamostra?pano="+ano+"&panalise="+analise, null, true);
	    long id = objectMapper.readValue(seq_json, Long.class);
	    return id;
	}
	
	public long getProximaamostra_controle(int ano, long analise) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();   		
		String seq_json = get("GET", "rpc/proximaamostra_controle?pano="+ano+"&panalise="+analise, null, true);
	    long id = objectMapper.readValue(seq_json, Long.class);
	    return id;
	}
	
	public void includeObject(Object object, String query) throws Exception {
		verificaInsert(object);
		String json = getJson_Insert_Update(object);
		get("POST", query, json, true);
	}
	
	public void includeObjects(List<Object> objects, String query) throws Exception {
		String js="[";
		for(Object object:objects) {
            // A comma goes before every element but the first, because only before the first does
            // js still end with [. Two objects give [ {a} , {b} ] with newlines around each
            // object, and an empty list sends [].
            js += (js.endsWith("[")? "": ",");
			// Each object is checked before it joins the array, so one refused object stops the
			// whole batch before anything is sent.
			verificaInsert(object);
			String json = getJson_Insert_Update(object);
			js += "\n" + json + "\n";
        }
		js+="]";
		get("POST", query, js, true);
	}
	
	public void updateObject(Object object, String query) throws Exception {
		verificaUpdate(object);
		String json = getJson_Insert_Update(object);
		get("PUT", query, json, true);
	}
	
	public void excludeObject(Object object, String query) throws Exception {
		String json = getJson_Insert_Update(object);
		get("DELETE", query, json, true);
	}	
	
	public <T> T listObject(Class<T> t, String query) throws Exception {
		return listObject(t, query, null, null);
	}
	
	public <T> T listObject(Class<T> t, String query, Map headers, Paginador pg) throws Exception {
		String result = get("GET", query, null, true, headers, pg);
		// Re-decodes the text's bytes, taken in the platform default charset, as UTF-8 before
		// parsing.
		result = new String(result.getBytes(), StandardCharsets.UTF_8);
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		// Date fields use StdDateFormat with the GMT-3 zone and US locale, the same setup used
		// when writing.
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));
		
		T x = objectMapper.readValue(result, t);
	    return x;
	}
	
	public <T> T listObjectLight(Class<T> t, String query) throws Exception {
		return listObjectLight(t, query, null, null);
	}


	public <T> T listObjectLight(Class<T> t, String query, Map headers, Paginador pg) throws Exception {
		String result = get("GET", query, null, true, headers, pg);
		result = new String(result.getBytes(), StandardCharsets.UTF_8);
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));
		
		Class clazz = t;
		// Gathers the declared view_ field names of t and registers them in the
		// insert_update_filter, as getJson_Insert_Update does for writes.
		Field[] fs = clazz.getDeclaredFields();
		List<String> view_campos = new ArrayList<>();
		for (Field f : fs) {
			if (f.getName().startsWith("view_")) {
				view_campos.add(f.getName());
			}
		}
		
		SimpleFilterProvider filter = new SimpleFilterProvider();
		filter.addFilter(
				"insert_update_filter", 
				SimpleBeanPropertyFilter.serializeAllExcept(new HashSet<String>(view_campos)));

		objectMapper.setFilterProvider(filter);
		T x = objectMapper.readValue(result, t);
	    return x;
	}

	protected String getJson_Insert_Update(Object objeto) throws Exception {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		objectMapper.setDateFormat(new StdDateFormat(TimeZone.getTimeZone("GMT-3"), Locale.US));
		
		Class clazz = objeto.getClass();
		// Only fields declared on the object's own class are scanned. The view_ names found become
		// the exclusion set, so for Talhao_geo the JSON holds every property except view_geom.
		Field[] fs = clazz.getDeclaredFields();
		List<String> view_campos = new ArrayList<>();
		for (Field f : fs) {
			if (f.getName().startsWith("view_")) {
				view_campos.add(f.getName());
			}
		}
		
		SimpleFilterProvider filter = new SimpleFilterProvider();
		filter.addFilter(
				"insert_update_filter", 
				SimpleBeanPropertyFilter.serializeAllExcept(new HashSet<String>(view_campos)));

		// The filter provider is needed because Jackson cannot serialize a class annotated
		// @JsonFilter without one. Classes without that annotation are written unfiltered.
		objectMapper.setFilterProvider(filter);
		return objectMapper.writeValueAsString(objeto);
	}
	
	private void verificaInsert(Object objeto) throws Exception {
		Class clazz = objeto.getClass();
		Method[] methods = clazz.getMethods();
		
		// Calls the first public method named verificaInsert with no arguments. A non-null return
		// becomes the exception message, and classes without such a method pass unchecked.
		for (Method metodo : methods) {
			if (metodo.getName().equals("verificaInsert")) {
				Class[] parametros = new Class[0];		
				String mensagem = (String) metodo.invoke(objeto, parametros);
				if (mensagem != null) {
					throw new Exception(mensagem);
				}
				break;
			}
		}		
	}
	
	private void verificaUpdate(Object objeto) throws Exception {
		Class clazz = objeto.getClass();
		Method[] methods = clazz.getMethods();
		
		for (Method metodo : methods) {
			if (metodo.getName().equals("verificaUpdate")) {
				Class[] parametros = new Class[0];		
				String mensagem = (String) metodo.invoke(objeto, parametros);
				if (mensagem != null) {
					throw new Exception(mensagem);
				}
				break;
			}
		}		
	}
	
	public String getJson(String query, Map<String, String> headers) throws Exception {
		return get("GET", query, null, true, headers, null);
	}
}
