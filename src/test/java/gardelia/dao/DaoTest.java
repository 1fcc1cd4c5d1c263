/*
 * Covers the shared sign-in token and DAO_LAB's generic reads, writes, paging, sequence numbers
 * and server clock against a RestStandIn on port 4100, cleared before each test. The server starts
 * when the class loads, and each test instance builds its own DAO_LAB on that port. The token
 * lives in the static DAO.token, so every DAO and every test share it; entraUmaVezEReusaOToken
 * puts a valid token back after forcing failures. nomes joins names with commas so that both
 * content and order can be compared as one string.
 */
package gardelia.dao;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.analise.Pedido;
import gardelia.cadastro.Pessoa;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class DaoTest {
	static RestStandIn lab = RestStandIn.start(4100);
	/**
	 * JUnit creates a new test instance for each test, so each test gets a new DAO_LAB.
	 */
	DAO_LAB dao = new DAO_LAB("127.0.0.1", "4100");

	@BeforeEach
	void limpa() {
		lab.clear();
	}

	static Pessoa pessoa(long id, String nome) {
		Pessoa p = new Pessoa();
		p.setId(id);
		p.setNome(nome);
		return p;
	}

	/**
	 * An empty array gives an empty string, and a comma goes only between names.
	 */
	static String nomes(Pessoa[] ps) {
		String s = "";
		for (Pessoa p : ps) {
			s += (s.isEmpty() ? "" : ",") + p.getNome();
		}
		return s;
	}

	@Test // J1
	void entraUmaVezEReusaOToken() throws Exception {
		// Clearing the token makes the first call sign in.
		DAO.token = null;
		dao.getSeq();
		String token = DAO.token;
		assertNotNull(token);
		dao.getSeq();
		RestStandIn.start(4101);
		// assertSame checks that the DAO_LAB on port 4101 reuses the same String object, not just
		// text that happens to be equal.
		new DAO_LAB("127.0.0.1", "4101").getJson("pessoa", null); // the same token on another backend
		assertSame(token, DAO.token);
		// A rejected token must give an error that starts with "Erro de dados" and mentions JWT;
		// the good token is put back before asserting, so later calls still work if the assertion
		// fails.
		DAO.token = "recusado";
		Exception e = assertThrows(Exception.class, dao::getSeq);
		DAO.token = token;
		assertTrue(e.getMessage().startsWith("Erro de dados") && e.getMessage().contains("JWT"), e.getMessage());
		// An expiry of 0 makes the token count as expired, so the next request has to sign in
		// before it can make the call.
		DAO.token = "vencido";
		DAO.token_expired = 0;
		assertThrows(Exception.class, new DAO_LAB("127.0.0.1", "1")::getSeq); // the sign-in fails: nothing listens there
		dao.getSeq(); // the next request signs in again
	}

	@Test // J2
	void leComFiltrosEOrdem() throws Exception {
		lab.insere("pessoa", pessoa(1, "Ana Lima"), pessoa(2, "Bruno"), pessoa(3, "Carla Lima"));
		// The or filter picks ids 1 and 3, and nome.desc puts Carla Lima before Ana Lima.
		assertEquals("Carla Lima,Ana Lima", nomes(dao.listObject(Pessoa[].class, "view_pessoa?or=(id.eq.1,id.eq.3)&order=nome.desc")));
		assertEquals("Bruno", nomes(dao.listObjectLight(Pessoa[].class, "view_pessoa?id=eq.2")));
		// ilike with *lima matches names that end in lima regardless of case, and neq.1 drops Ana
		// Lima, leaving only Carla Lima.
		String json = dao.getJson("pessoa?nome=ilike.*lima&id=neq.1", null);
		assertTrue(json.contains("Carla Lima") && !json.contains("Ana"), json);
	}

	@Test // J3
	void incluiUmEVarios() throws Exception {
		dao.includeObject(pessoa(1, "Ana"), "pessoa");
		dao.includeObjects(List.of(pessoa(2, "Bruno"), pessoa(3, "Carla")), "pessoa");
		assertEquals("Ana,Bruno,Carla", nomes(dao.listObject(Pessoa[].class, "pessoa?order=id")));
		// A Pedido without cliente, convenio and analise must be refused with a message about
		// required fields, and nothing must be written.
		Exception e = assertThrows(Exception.class, () -> dao.includeObject(new Pedido(), "pedido"));
		assertTrue(e.getMessage().contains("obrigatórios"));
		assertTrue(lab.tabela("pedido").isEmpty());
	}

	@Test // J4
	void alteraEExclui() throws Exception {
		Pedido pedido = new Pedido();
		pedido.setId(1);
		pedido.setCliente(1L);
		pedido.setConvenio(1L);
		pedido.setAnalise(1L);
		dao.includeObject(pedido, "pedido");
		// Row 2 is written as raw JSON, so the delete below can be shown to remove only row 1.
		dao.post("pedido", "{\"id\": 2, \"numero\": 5}");
		pedido.setValorbruto(100);
		pedido.setDesconto(10);
		// The stored valor is derived from the values set here: valorbruto 100 minus desconto 10
		// gives 90.
		dao.updateObject(pedido, "pedido?id=eq.1");
		assertEquals(90.0, ((Number) lab.tabela("pedido").get(0).get("valor")).doubleValue());
		pedido.setFrete(-1);
		// A negative frete is refused, and the stored frete stays 0.
		assertThrows(Exception.class, () -> dao.updateObject(pedido, "pedido?id=eq.1"));
		assertEquals(0.0, ((Number) lab.tabela("pedido").get(0).get("frete")).doubleValue());
		dao.excludeObject(pedido, "pedido?id=eq.1");
		assertEquals(List.of(2), lab.tabela("pedido").stream().map(l -> l.get("id")).toList());
	}

	@Test // J5
	void paginaDeDoisEmDois() throws Exception {
		for (long i = 1; i <= 5; i++) {
			lab.insere("pessoa", pessoa(i, "P" + i));
		}
		// A page size of 2 over five rows gives the pages P1,P2 then P3,P4 then P5, followed by
		// null.
		Paginador pg = new Paginador(dao, 2, "view_pessoa?order=id", Pessoa[].class);
		assertEquals("P1,P2", nomes((Pessoa[]) pg.getNext()));
		assertTrue(pg.existeMaisRegistros());
		// The label counts the rows fetched so far against the total, so after the first page it
		// reads "Exibindo 2 de 5".
		assertEquals("Exibindo 2 de 5", pg.getTotal_label());
		pg.getNext();
		assertEquals("P5", nomes((Pessoa[]) pg.getNext()));
		assertFalse(pg.existeMaisRegistros());
		assertNull(pg.getNext());
		// load fetches every page of size 2 and returns all five rows as one List.
		assertEquals(5, ((List<?>) Paginador.load(dao, Pessoa[].class, "view_pessoa", 2)).size());
	}

	@Test // J6
	void numerosERelogioDoServidor() throws Exception {
		long seq = dao.getSeq();
		// Two calls in a row must return consecutive values.
		assertEquals(seq + 1, dao.getSeq());
		assertTrue(dao.getLogSeq() > 0 && dao.getLocker() > 0);
		lab.insere("pedido", Map.of("id", 1, "ano", 2024, "numero", 7), Map.of("id", 2, "ano", 2023, "numero", 9));
		// The next number is counted per year: the year whose highest numero is 7 gives 8, the
		// other year's 9 does not count, and a year with no rows gives 1.
		assertEquals(8, dao.getProximoNumero(2024, "pedido"));
		assertEquals(1, dao.getProximoNumero(2025, "pedido"));
		lab.insere("amostra", Map.of("id", 3, "ano", 2024, "analise", 5, "numero", 40));
		// The sample number is counted per year and analysis, so 40 gives 41; analysis 6 has no
		// rows, so the control count starts at 1.
		assertEquals(41, dao.getProximaamostra(2024, 5));
		assertEquals(1, dao.getProximaamostra_controle(2024, 6));
		assertTrue(Math.abs(dao.func_server_time().getTime() - System.currentTimeMillis()) < 5000);
	}

	@Test // the stand-in's rules the reads rest on: bad filters are errors, raw and encoded values alike
	void regrasDosFiltros() throws Exception {
		lab.insere("cidade", Map.of("id", 1, "nome", "São Paulo"), Map.of("id", 2, "nome", "Goiânia"));
		// A filter eq.null must be rejected with an error that starts with "Erro de dados" and
		// names null.
		Exception e = assertThrows(Exception.class, () -> dao.getJson("cidade?id=eq.null", null));
		assertTrue(e.getMessage().startsWith("Erro de dados") && e.getMessage().contains("null"), e.getMessage());
		assertThrows(Exception.class, () -> dao.getJson("cidade?or=()", null));
		assertTrue(dao.getJson("view_cidade?nome=eq.Goiânia", null).contains("\"id\":2"));
		// The percent-encoded ã and the + for a space must decode to "São Paulo" and match row 1.
		assertTrue(dao.getJson("view_cidade?nome=eq.S%C3%A3o+Paulo&id=neq.2", null).contains("\"id\":1"));
	}
}
