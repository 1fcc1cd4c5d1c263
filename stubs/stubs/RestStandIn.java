// Stand-in for the PostgREST backends, the recommendation service and the CEP/CNPJ/RUC/DNI look-ups that the DAO classes call; not the product: one in-memory backend per port, for tests and local runs.
package stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RestStandIn {

	private static final Map<Integer, RestStandIn> backends = new HashMap<>();
	// DAO keeps one token for all backends: a token issued by one port is good on every port
	private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
	private static final ObjectMapper json = new ObjectMapper()
			.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
			.setDateFormat(new StdDateFormat().withTimeZone(TimeZone.getTimeZone("GMT-3")))
			.setFilterProvider(new SimpleFilterProvider().setFailOnUnknownId(false));
	/**
	 * Only these four operators are known here; any other, such as gt, lt, in or like, makes the
	 * filter fail with 400, whereas PostgREST would apply it.
	 */
	private static final Set<String> operadores = Set.of("eq", "neq", "ilike", "is");
	private static final SecureRandom aleatorio = new SecureRandom();

	private final Map<String, List<Map<String, Object>>> tabelas = new HashMap<>();
	private final Map<String, Long> contadores = new HashMap<>();

	private static class Erro extends RuntimeException {
		final int status;

		Erro(int status, String mensagem) {
			super(mensagem);
			this.status = status;
		}
	}

	public static synchronized RestStandIn start(int port) {
		RestStandIn backend = backends.get(port);
		if (backend == null) {
			RestStandIn novo = new RestStandIn();
			try {
				HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
				servidor.createContext("/", novo::atende);
				servidor.setExecutor(Executors.newCachedThreadPool());
				servidor.start();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			backends.put(port, novo);
			backend = novo;
		}
		return backend;
	}

	public synchronized void clear() {
		tabelas.clear();
	}

	public synchronized List<Map<String, Object>> tabela(String nome) {
		return tabelas.computeIfAbsent(nome.startsWith("view_") ? nome.substring(5) : nome, k -> new ArrayList<>());
	}

	@SuppressWarnings("unchecked")
	public synchronized void insere(String tabela, Object... linhas) {
		for (Object linha : linhas) {
			Map<String, Object> m;
			if (linha instanceof Map) {
				m = new LinkedHashMap<>((Map<String, Object>) linha);
			} else {
				m = json.convertValue(linha, new TypeReference<LinkedHashMap<String, Object>>() {});
				m.values().removeIf(Objects::isNull);
			}
			tabela(tabela).add(m);
		}
	}

	public static void main(String[] args) throws Exception {
		for (String porta : args) {
			start(Integer.parseInt(porta));
			System.out.println("RestStandIn: http://127.0.0.1:" + porta + "/");
		}
		Thread.currentThread().join();
	}

	private void atende(HttpExchange ex) throws IOException {
		int status = 200;
		Object resposta;
		String tipo = "application/json; charset=utf-8";
		try {
			String uri = ex.getRequestURI().toString();
			int q = uri.indexOf('?');
			String caminho = decodifica(q < 0 ? uri : uri.substring(0, q)).substring(1);
			List<String[]> params = new ArrayList<>();
			for (String p : q < 0 ? new String[0] : uri.substring(q + 1).split("&")) {
				int i = p.indexOf('=');
				if (!p.isEmpty()) {
					params.add(new String[] { decodifica(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : decodifica(p.substring(i + 1)) });
				}
			}
			String metodo = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
			metodo = (metodo != null ? metodo : ex.getRequestMethod()).toUpperCase();
			String corpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
			Matcher m;
			if ((m = Pattern.compile("ws/([^/]+)/json").matcher(caminho)).matches()) {
				resposta = consulta("cep", "cep", m.group(1));
				resposta = resposta != null ? resposta : Map.of("erro", true);
			} else if ((m = Pattern.compile("v1/cnpj/([^/]+)").matcher(caminho)).matches()) {
				resposta = consulta("cnpj", "cnpj", m.group(1));
				resposta = resposta != null ? resposta : Map.of("status", "ERROR");
			} else if (caminho.equals("v1/ruc") || caminho.equals("v1/dni")) {
				resposta = consulta(caminho.substring(3), "numeroDocumento", valor(params, "numero"));
				if (resposta == null) {
					throw new Erro(404, "não encontrado");
				}
			} else if (caminho.equals("authenticate")) {
				resposta = novoToken();
				tipo = "text/plain; charset=utf-8";
			} else if (caminho.equals("rpc/login")) {
				resposta = Map.of("token", novoToken());
			} else {
				String auth = ex.getRequestHeaders().getFirst("Authorization");
				// Tokens are random UUIDs checked only against the issued set, with none of the
				// signature, claim or expiry checks PostgREST makes on a JWT.
				if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7).trim())) {
					throw new Erro(401, "JWT inválido ou ausente");
				}
				if (caminho.equals("gerar_recomendacoes")) {
					resposta = recomendacoes(le(corpo));
				} else if (caminho.startsWith("rpc/")) {
					Map<String, Object> argumentos = corpo.isEmpty() ? new LinkedHashMap<>() : le(corpo);
					for (String[] p : params) {
						argumentos.put(p[0], p[1]);
					}
					synchronized (this) {
						resposta = funcao(caminho.substring(4), argumentos);
					}
				} else {
					synchronized (this) {
						// Any path names a table here, created empty on first use, so an unknown
						// table reads as an empty list; PostgREST answers 404 for a relation it
						// does not know.
						List<Map<String, Object>> linhas = tabela(caminho);
						List<List<String[]>> filtros = filtros(params);
						switch (metodo) {
						case "GET":
							List<Map<String, Object>> achadas = new ArrayList<>();
							for (Map<String, Object> linha : linhas) {
								if (casa(linha, filtros)) {
									achadas.add(linha);
								}
							}
							ordena(achadas, valor(params, "order"));
							int total = achadas.size(), de = 0, ate = total - 1;
							String range = ex.getRequestHeaders().getFirst("Range");
							if (range != null && range.matches("\\d+-\\d*")) {
								de = Integer.parseInt(range.substring(0, range.indexOf('-')));
								if (!range.endsWith("-")) {
									ate = Math.min(ate, Integer.parseInt(range.substring(range.indexOf('-') + 1)));
								}
							}
							resposta = de <= ate ? new ArrayList<>(achadas.subList(de, ate + 1)) : new ArrayList<>();
							String prefer = ex.getRequestHeaders().getFirst("Prefer");
							ex.getResponseHeaders().set("Content-Range", (de <= ate ? de + "-" + ate : "*") + "/"
									+ (prefer != null && prefer.contains("count=exact") ? String.valueOf(total) : "*"));
							break;
						case "POST":
							Object novas = json.readValue(corpo, Object.class);
							for (Object nova : novas instanceof List ? (List<?>) novas : List.of(novas)) {
								if (!(nova instanceof Map)) {
									throw new Erro(400, "corpo inválido: " + corpo);
								}
								insere(caminho, nova);
							}
							// The Prefer header is ignored on insert, so the new rows are never
							// returned, whereas PostgREST sends them back for Prefer:
							// return=representation.
							status = 201;
							resposta = null;
							break;
						// PUT is taken as a PATCH of every matching row; PostgREST treats PUT as
						// an upsert of one row named by primary-key filters.
						case "PUT":
						case "PATCH":
							Map<String, Object> mudancas = le(corpo);
							for (Map<String, Object> linha : linhas) {
								if (casa(linha, filtros)) {
									linha.putAll(mudancas);
								}
							}
							status = 204;
							resposta = null;
							break;
						case "DELETE":
							linhas.removeIf(linha -> casa(linha, filtros));
							status = 204;
							resposta = null;
							break;
						default:
							throw new Erro(405, "método não suportado: " + metodo);
						}
					}
				}
			}
		} catch (Erro e) {
			status = e.status;
			// Error bodies carry only message, without the code, details and hint fields PostgREST
			// sends.
			resposta = Map.of("message", e.getMessage());
		} catch (Exception e) {
			status = 400;
			resposta = Map.of("message", String.valueOf(e.getMessage()));
		}
		byte[] saida = resposta == null ? new byte[0]
				: (resposta instanceof String && tipo.startsWith("text") ? (String) resposta : json.writeValueAsString(resposta)).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", tipo);
		ex.sendResponseHeaders(status, saida.length == 0 ? -1 : saida.length);
		ex.getResponseBody().write(saida);
		ex.close();
	}

	private Object funcao(String nome, Map<String, Object> args) {
		switch (nome) {
		case "getseq":
		case "getlogseq":
		case "getlocker":
			return conta(nome);
		case "proximonumero":
			return 1 + maximo(String.valueOf(args.get("ptabela")), "ano", args.get("pano"));
		case "proximaamostra":
		case "proximaamostra_controle":
			return 1 + maximo("amostra", "ano", args.get("pano"), "analise", args.get("panalise"));
		case "nanoid":
			String letras = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-";
			StringBuilder id = new StringBuilder();
			for (int i = Integer.parseInt(texto(args.getOrDefault("size", 21))); i > 0; i--) {
				id.append(letras.charAt(aleatorio.nextInt(letras.length())));
			}
			return id.toString();
		case "func_server_time":
			return Map.of("func_server_time", agora());
		case "fnc_pedido_atualizar_previsao":
		case "fnc_atualiza_geracao_pedido":
			return agora();
		case "func_get_grupo":
		case "func_get_user":
		case "func_get_analise":
		case "func_get_usuario":
			Map<String, Object> colunas = new LinkedHashMap<>();
			args.forEach((k, v) -> colunas.put(k.endsWith("_") ? k.substring(0, k.length() - 1) : k, v));
			String tabela = nome.substring(9);
			for (Map<String, Object> linha : tabela(tabela)) {
				if (colunas.entrySet().stream().allMatch(e -> igual(linha.get(e.getKey()), e.getValue()))) {
					return linha.get("id");
				}
			}
			Map<String, Object> nova = new LinkedHashMap<>();
			nova.put("id", conta("getseq"));
			nova.putAll(colunas);
			tabela(tabela).add(nova);
			return nova.get("id");
		case "fnc_substituir_laudo":
			for (Map<String, Object> laudo : tabela("laudo")) {
				if (igual(laudo.get("id"), args.get("laudo_antigo_id"))) {
					Map<String, Object> copia = new LinkedHashMap<>(laudo);
					copia.put("id", conta("getseq"));
					tabela("laudo").add(copia);
					return copia.get("id");
				}
			}
			throw new Erro(400, "laudo não encontrado: " + args.get("laudo_antigo_id"));
		case "fnc_add_laudo_pedido":
		case "fnc_add_laudo_pedido_talhao":
			Map<String, Object> laudo = new LinkedHashMap<>();
			laudo.put("id", conta("getseq"));
			laudo.put("pedido", args.get("p_idpedido"));
			tabela("laudo").add(laudo);
			return String.valueOf(laudo.get("id"));
		case "fnc_exclui_amostra_log":
			List<?> ids = args.get("p_idamostra") instanceof List ? (List<?>) args.get("p_idamostra") : List.of();
			tabela("amostra").removeIf(a -> ids.stream().anyMatch(i -> igual(a.get("id"), i)));
			return "Amostra(s) excluída(s)";
		case "func_limpar_campoconfiguracaoparametro":
			tabela("campoconfiguracaoparametro").removeIf(p -> igual(p.get("campoconfiguracao"), args.get("campoconfigura_id")));
			return true;
		case "func_atualizar_campo_configuracao_produtos":
		case "func_atualizar_campo_configuracao_equipamentos":
		case "func_atualizar_campo_configuracao_solucoes":
			// p_produto_ids, p_equipamento_ids or p_solucao_ids: the field's rows become exactly these ids
			String chave = args.keySet().stream().filter(k -> k.endsWith("_ids")).findFirst().get();
			String item = chave.substring(2, chave.length() - 4);
			Object campo = args.get("p_campoconfiguracao_id");
			List<Map<String, Object>> ligacoes = tabela("campoconfiguracao_" + item);
			ligacoes.removeIf(l -> igual(l.get("campoconfiguracao_id"), campo));
			for (Object itemId : (List<?>) args.get(chave)) {
				ligacoes.add(new LinkedHashMap<>(Map.of("campoconfiguracao_id", new BigDecimal(texto(campo)), item + "_id", itemId)));
			}
			return true;
		default:
			// An unknown function name never fails here: the call is recorded in rpc_chamada and
			// answers true, or the rows of the table of that name, whereas PostgREST answers 404
			// for a function it cannot find.
			Map<String, Object> chamada = new LinkedHashMap<>();
			chamada.put("funcao", nome);
			chamada.putAll(args);
			tabela("rpc_chamada").add(chamada);
			List<Map<String, Object>> linhas = tabela(nome);
			if (linhas.isEmpty()) {
				return true;
			}
			List<Map<String, Object>> resultado = new ArrayList<>();
			for (Map<String, Object> linha : linhas) {
				Map<String, Object> copia = new LinkedHashMap<>(linha);
				boolean casa = true;
				// a list argument matches a row whose column of that name holds one of its items
				for (Map.Entry<String, Object> arg : args.entrySet()) {
					if (!(arg.getValue() instanceof Map)) {
						List<?> valores = arg.getValue() instanceof List ? (List<?>) arg.getValue() : Arrays.asList(arg.getValue());
						casa &= valores.stream().anyMatch(v -> igual(linha.get(arg.getKey()), v));
						copia.remove(arg.getKey());
					}
				}
				if (casa) {
					resultado.add(copia);
				}
			}
			return resultado;
		}
	}

	private long conta(String nome) {
		return contadores.merge(nome, 1L, Long::sum);
	}

	// highest numero of the rows of tabela whose columns equal the pairs given
	private long maximo(String tabela, Object... pares) {
		long max = 0;
		for (Map<String, Object> linha : tabela(tabela)) {
			boolean casa = true;
			for (int i = 0; i < pares.length; i += 2) {
				casa &= igual(linha.get((String) pares[i]), pares[i + 1]);
			}
			if (casa && linha.get("numero") != null) {
				max = Math.max(max, new BigDecimal(texto(linha.get("numero"))).longValue());
			}
		}
		return max;
	}

	private static String agora() {
		return OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
	}

	private static String novoToken() {
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return token;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> recomendacoes(Map<String, Object> pedido) {
		List<Map<String, Object>> resultado = new ArrayList<>();
		Object recomendacao = pedido.get("recomendacao") instanceof Map ? ((Map<String, Object>) pedido.get("recomendacao")).get("id") : null;
		for (Object solo : pedido.get("resultados_solo") instanceof List ? (List<?>) pedido.get("resultados_solo") : List.of()) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("resultado_solo", solo instanceof Map ? ((Map<String, Object>) solo).get("id") : solo);
			item.put("recomendacao", recomendacao);
			item.put("parametros", pedido.get("parametros"));
			resultado.add(item);
		}
		return resultado;
	}

	private synchronized Object consulta(String tabela, String coluna, String numero) {
		String digitos = String.valueOf(numero).replaceAll("\\D", "");
		for (Map<String, Object> linha : tabela(tabela)) {
			if (linha.get(coluna) != null && texto(linha.get(coluna)).replaceAll("\\D", "").equals(digitos)) {
				return linha;
			}
		}
		return null;
	}

	private static Map<String, Object> le(String corpo) throws IOException {
		Object o = json.readValue(corpo.isEmpty() ? "null" : corpo, Object.class);
		if (!(o instanceof Map)) {
			throw new Erro(400, "corpo JSON inválido: " + corpo);
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> m = (Map<String, Object>) o;
		return m;
	}

	private static String valor(List<String[]> params, String nome) {
		for (String[] p : params) {
			if (p[0].equals(nome)) {
				return p[1];
			}
		}
		return null;
	}

	// %-escapes and '+' are decoded; raw characters (read by the server as ISO-8859-1) are taken as UTF-8 bytes
	private static String decodifica(String s) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9a-fA-F]{2}")) {
				b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '+') {
				b.write(' ');
			} else if (c < 256) {
				b.write(c);
			} else {
				b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
			}
		}
		return b.toString(StandardCharsets.UTF_8);
	}

	// each entry is a disjunction: a plain col=op.value is a list of one, or=(…) a list of its terms
	private static List<List<String[]>> filtros(List<String[]> params) {
		List<List<String[]>> filtros = new ArrayList<>();
		for (String[] p : params) {
			// Only order and select are set aside, and select never narrows the columns returned;
			// limit, offset and similar parameters are read as filters and fail with 400.
			if (p[0].equals("order") || p[0].equals("select")) {
				continue;
			}
			List<String[]> ou = new ArrayList<>();
			if (p[0].equals("or")) {
				if (!p[1].matches("\\(.+\\)")) {
					throw new Erro(400, "failed to parse logic tree (" + p[1] + ")");
				}
				// Terms are split on every comma, so nested and/or groups and quoted values
				// holding a comma, which PostgREST accepts, break here.
				for (String termo : p[1].substring(1, p[1].length() - 1).split(",")) {
					int i = termo.indexOf('.');
					ou.add(filtro(i < 0 ? "" : termo.substring(0, i), termo.substring(i + 1)));
				}
			} else {
				ou.add(filtro(p[0], p[1]));
			}
			filtros.add(ou);
		}
		return filtros;
	}

	private static String[] filtro(String coluna, String opValor) {
		int i = opValor.indexOf('.');
		String op = i < 0 ? opValor : opValor.substring(0, i);
		String valor = opValor.substring(i + 1);
		if (coluna.isEmpty() || i < 0 || !operadores.contains(op) || (op.equals("is") && !Set.of("null", "true", "false").contains(valor))) {
			throw new Erro(400, "failed to parse filter (" + coluna + "=" + opValor + ")");
		}
		return new String[] { coluna, op, valor };
	}

	private static boolean casa(Map<String, Object> linha, List<List<String[]>> filtros) {
		for (List<String[]> ou : filtros) {
			boolean algum = false;
			for (String[] f : ou) {
				algum |= testa(linha.get(f[0]), f[1], f[2]);
			}
			if (!algum) {
				return false;
			}
		}
		return true;
	}

	private static boolean testa(Object v, String op, String valor) {
		if (op.equals("is")) {
			return valor.equals("null") ? v == null : v != null && v.toString().equals(valor);
		}
		if (v instanceof Number && !valor.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) {
			throw new Erro(400, "invalid input syntax for type numeric: \"" + valor + "\"");
		}
		if (v == null) {
			return false;
		}
		if (op.equals("ilike")) {
			StringBuilder padrao = new StringBuilder("(?is)");
			for (char c : valor.toCharArray()) {
				padrao.append(c == '*' || c == '%' ? ".*" : c == '_' ? "." : (Character.isLetterOrDigit(c) ? "" : "\\") + c);
			}
			return texto(v).matches(padrao.toString());
		}
		if (v instanceof Number) {
			return (new BigDecimal(v.toString()).compareTo(new BigDecimal(valor)) == 0) == op.equals("eq");
		}
		return v.toString().equals(valor) == op.equals("eq");
	}

	private static boolean igual(Object a, Object b) {
		return a == null || b == null ? a == b : texto(a).equals(texto(b));
	}

	// a value as text: numbers without trailing zeros, so 5, 5.0 and "5" are equal
	private static String texto(Object v) {
		if (v instanceof Number) {
			return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
		}
		return String.valueOf(v);
	}

	private static void ordena(List<Map<String, Object>> linhas, String ordem) {
		if (ordem == null || ordem.isEmpty()) {
			return;
		}
		Comparator<Map<String, Object>> comparador = (a, b) -> 0;
		for (String item : ordem.split(",")) {
			String[] partes = item.trim().split("\\.");
			// Only asc and desc are honoured; nullsfirst and nullslast are ignored, and text sorts
			// by Java code-unit order rather than by a database collation.
			boolean desc = Arrays.asList(partes).contains("desc");
			comparador = comparador.thenComparing((a, b) -> {
				Object x = a.get(partes[0]), y = b.get(partes[0]);
				// nulls come last ascending and first descending, as in PostgreSQL
				int c = x == null || y == null ? (x == null ? 1 : 0) - (y == null ? 1 : 0)
						: x instanceof Number && y instanceof Number ? new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString()))
						: x.toString().compareTo(y.toString());
				return desc ? -c : c;
			});
		}
		linhas.sort(comparador);
	}
}
