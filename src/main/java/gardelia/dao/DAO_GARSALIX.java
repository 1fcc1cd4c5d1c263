/*
 * Sends a recommendation request to a second service on port 7620 of the configured host, while
 * the inherited DAO methods use port 9090 of the same host. Each call logs in to that service for
 * a fresh token, posts the request serialized by getJson_Insert_Update, and returns the response
 * text.
 */
package gardelia.dao;

import garsalix.RecomendacaoRequest;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DAO_GARSALIX extends DAO {

	public static final String BUCKET = "ceresfert";
	public static final String HOST = "http://" + SERVIDOR + ":7620/";

	private static final String username = "app@mail.example";
	private static final String password = "CHANGE_ME";

	public DAO_GARSALIX() {
		urlBase = "http://" + SERVIDOR + ":9090/";
		email = username;
		pass = password;
	}

	/**
	 * This method is private and static, so it does not replace the DAO token handling that get
	 * uses. The whole response body is taken as the token text, with no parsing or caching.
	 */
	private static String getToken() throws Exception {
		OkHttpClient client = new OkHttpClient();

		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, "{\n" + "    \"username\": \"" + username + "\",\n"
				+ "    \"password\": \"" + password + "\"\n" + "}\n");
		Request request = new Request.Builder().url(HOST + "authenticate").post(body).addHeader("Accept", "*/*")
				.addHeader("Content-Type", "application/json").build();

		Response response = client.newCall(request).execute();

		return response.body().string();
	}

	public String gerarRecomendacoes(RecomendacaoRequest request) throws Exception {
		String URL = HOST + "gerar_recomendacoes";
		// Allows 30 seconds to connect and two minutes each to send the request and read the
		// reply.
		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(2, TimeUnit.MINUTES).writeTimeout(2, TimeUnit.MINUTES).build();

		// Converte a requisição para JSON
		ObjectMapper objectMapper = new ObjectMapper();
		// Serialized through the inherited filter, so any view_ fields of the request are left
		// out.
		String jsonRequest = getJson_Insert_Update(request);

		String token = getToken();

		// Configura o corpo da requisição
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonRequest);

		// Configura a requisição HTTP
		Request httpRequest = new Request.Builder().url(URL).post(body)
				.addHeader("Authorization", "Bearer " + token).build();

		// Executa a requisição e processa a resposta
		try (Response response = client.newCall(httpRequest).execute()) {
			// Any non-2xx status or missing body becomes an exception carrying the status code and
			// message. The try block closes the response either way.
			if (!response.isSuccessful() || response.body() == null) {
				throw new Exception("Erro ao chamar o endpoint: " + response.code() + " - " + response.message());
			}

			// Retorna a resposta como string
			return response.body().string();
		}
	}

	public static void main(String[] args) {
		try {
			System.out.println("Testando...");
			RecomendacaoRequest request = new RecomendacaoRequest();
			// Sends a default-constructed request and prints either the reply or the stack trace.
			String resposta = new DAO_GARSALIX().gerarRecomendacoes(request);
			System.out.println("Resposta do servidor: " + resposta);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
