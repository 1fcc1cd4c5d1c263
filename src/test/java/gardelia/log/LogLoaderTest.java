/*
 * Tests LogLoader against a RestStandIn on port 4601, refilled before each test with log rows
 * whose links look alike. It checks that an object's audit trail matches its link exactly and
 * comes back in time order, and that reading history filters by both link and type. A last test
 * writes through LogUtils and reads the entry back with LogLoader.
 */
package gardelia.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gardelia.analise.Amostra;
import gardelia.analise.Pedido;
import gardelia.dao.DAO_LAB;
import gardelia.fatura.Fatura;
import gardelia.users.Usuario;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.RestStandIn;

/** J42: an object's audit trail and a reading's history, read back in date order. */
public class LogLoaderTest {

	/**
	 * The server is static and shared by every test instance, while each instance builds its own
	 * DAO against it.
	 */
	private static final RestStandIn rest = RestStandIn.start(4601);
	private final DAO_LAB dao = new DAO_LAB("127.0.0.1", "4601");

	/**
	 * Every row has the same user and the same day, so the hour argument alone sets the order.
	 */
	private static Map<String, Object> log(long id, String link, String tipo, String hora) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", id);
		m.put("usuario", "ana");
		m.put("data", "2024-03-01T" + hora + ":00.000-03:00");
		m.put("tipo", tipo);
		m.put("link", link);
		m.put("log", "entrada " + id);
		return m;
	}

	private static List<Long> ids(List<Log> logs) {
		return logs.stream().map(Log::getId).collect(Collectors.toList());
	}

	@BeforeEach
	public void limpa() {
		rest.clear();
		// Near misses are seeded on purpose: pedido=100, login=ana2, amostra_leitura=300-10, and
		// entry 12, which has a reading link but type AMOSTRA.
		rest.insere("log", log(1, "pedido=10", "PEDIDO", "11:00"), log(2, "amostra=10", "AMOSTRA", "09:00"),
				log(3, "pedido=10", "PEDIDO", "08:00"), log(4, "pedido=100", "PEDIDO", "07:00"), log(5, "fatura=10", "FATURA", "10:00"),
				log(6, "login=ana", "LOGIN", "12:00"), log(7, "amostra=10", "AMOSTRA", "06:00"), log(8, "login=ana2", "LOGIN", "05:00"),
				log(9, "amostra_leitura=30-10", "AMOSTRA_LEITURA", "10:30"), log(10, "amostra_leitura=30-11", "AMOSTRA_LEITURA", "09:30"),
				log(11, "amostra_leitura=300-10", "AMOSTRA_LEITURA", "08:30"), log(12, "amostra_leitura=30-10", "AMOSTRA", "08:15"));
	}

	@Test
	public void getDevolveATrilhaDoObjetoEmOrdemDeData() throws Exception {
		Pedido p = new Pedido();
		p.setId(10);
		Amostra a = new Amostra();
		a.setId(10);
		Fatura f = new Fatura();
		f.setId(10);
		Usuario u = new Usuario();
		u.setLogin("ana");

		// Order 10 gets entries 3 then 1, at 08:00 then 11:00, and not entry 4, so links are
		// matched exactly and sorted by time. A user is found by login, and an unknown object type
		// gives an empty list.
		List<Log> pedido = LogLoader.get(p, dao);
		assertEquals(List.of(3L, 1L), ids(pedido));
		assertEquals("entrada 3", pedido.get(0).getLog());
		assertEquals(List.of(7L, 2L), ids(LogLoader.get(a, dao)));
		assertEquals(List.of(5L), ids(LogLoader.get(f, dao)));
		assertEquals(List.of(6L), ids(LogLoader.get(u, dao)));
		assertTrue(LogLoader.get("outro", dao).isEmpty());
	}

	@Test
	public void getAmostraLeiturasDevolveOHistoricoDaLeitura() throws Exception {
		// Only entry 9 matches link 30-10 with type AMOSTRA_LEITURA: entry 12 is excluded by type,
		// and entry 11 by the routine 300. A null sample takes every 30-* link, giving 10 at 09:30
		// and then 9 at 10:30.
		assertEquals(List.of(9L), ids(LogLoader.getAmostraLeituras(10L, 30, dao)));
		assertEquals(List.of(10L, 9L), ids(LogLoader.getAmostraLeituras(null, 30, dao)), "every sample of the routine item");
	}

	@Test
	public void trilhaGravadaPeloLogUtilsVoltaPeloLogLoader() throws Exception {
		// The store is emptied so the only entry is the one fatura_incluir writes. Its time must
		// fall within a minute of now.
		rest.clear();
		Fatura f = new Fatura();
		f.setId(50);
		f.setNumero(3);
		f.setAno(2024);
		LogUtils.fatura_incluir(f, "caixa", dao);
		List<Log> logs = LogLoader.get(f, dao);
		assertEquals(1, logs.size());
		assertEquals("caixa", logs.get(0).getUsuario());
		assertTrue(Math.abs(logs.get(0).getData().getTime() - System.currentTimeMillis()) < 60_000, "server time kept");
	}
}
