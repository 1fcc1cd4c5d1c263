/*
 * Tests users, clients, groups, cash boxes and report-server accounts. Three RestStandIn servers
 * act as the lab, ceres and sig stores and are seeded with ceres users in a setup that runs once.
 * Each test adds its own rows and checks that lookups filter by active flags, links and
 * permissions and keep the expected order. The last test checks through the sig server's call log
 * which functions were called and with which arguments.
 */
package gardelia.users;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_CERES;
import gardelia.dao.DAO_LAB;
import gardelia.dao.DAO_SIG;
import gardelia.fatura.FaturaCaixaTipo;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class UsuarioClienteTest {
	static RestStandIn lab, ceres, sig;
	static DAO_LAB dao_lab = new DAO_LAB("127.0.0.1", "4305");
	static DAO_CERES dao_ceres = new DAO_CERES("127.0.0.1");

	@BeforeAll
	static void seed() {
		lab = RestStandIn.start(4305);
		ceres = RestStandIn.start(3001);
		sig = RestStandIn.start(9100);
		lab.clear();
		ceres.clear();
		sig.clear();
		// joao is active and ana is not, which later decides who appears in a group's active-only
		// list.
		ceres.insere("usuario", Map.of("login", "joao", "nome", "João", "ativo", true),
				Map.of("login", "ana", "nome", "Ana", "ativo", false));
	}

	static Usuario usuario(String login, boolean ceres) {
		Usuario u = new Usuario();
		u.setLogin(login);
		u.setNome(login);
		u.setEmail(login + "@lab.example");
		u.setAtivo(true);
		u.setCeres(ceres);
		return u;
	}

	static List<String> nomes(List<?> l) {
		return l.stream().map(String::valueOf).collect(Collectors.toList());
	}

	@Test // J25
	void laboratoriosDoUsuarioEUsuariosDoLaboratorio() throws Exception {
		ceres.insere("cliente", Map.of("nome", "lab_b", "label", "B", "ativo", true, "codlab_nome", "LB"),
				Map.of("nome", "lab_a", "label", "A", "ativo", true, "codlab_nome", "LA"),
				Map.of("nome", "lab_x", "label", "X", "ativo", false, "codlab_nome", "LX"));
		ceres.insere("func_obter_clientes_por_usuario", Map.of("p_login", "maria", "nome", "lab_b", "label", "B"),
				Map.of("p_login", "pedro", "nome", "lab_a", "label", "A"));
		ceres.insere("func_obter_usuarios_por_cliente",
				Map.of("p_cliente", "lab_a", "login", "joao", "nome", "João", "analista", true),
				Map.of("p_cliente", "lab_a", "login", "ana", "nome", "Ana"),
				Map.of("p_cliente", "lab_b", "login", "rui", "nome", "Rui", "analista", true));
		// A ceres user sees every active client ordered by label, so inactive lab_x is excluded.
		// Other users see only the clients the per-user function returns for their login.
		assertEquals(List.of("A", "B"), nomes(usuario("staff", true).getClientes(dao_ceres)));
		assertEquals(List.of("B"), nomes(usuario("maria", false).getClientes(dao_ceres)));

		Cliente a = Cliente.carregaCliente("lab_a", dao_ceres);
		assertEquals("A", a.getLabel());
		a.carregaUsuarios(dao_ceres);
		// Users come back in the order the function rows give them.
		assertEquals(List.of("João", "Ana"), nomes(a.getUsuarios()));
		// With true and an empty search, only analysts come back. "AN" matches Ana despite the
		// case difference.
		assertEquals(List.of("João"), nomes(a.pesquisaUsuarios(true, "", dao_ceres)));
		assertEquals(List.of("Ana"), nomes(a.pesquisaUsuarios(false, "AN", dao_ceres)));
		// An unknown client name gives null.
		assertNull(Cliente.carregaCliente("lab_z", dao_ceres));
	}

	@Test // J26
	void gruposEPermissoes() throws Exception {
		// joao belongs to groups 10 and 11, but 11 is inactive, so only "Lab" loads. rui has no
		// membership rows and gets an empty list.
		lab.insere("usuariogrupousuario", Map.of("id", 1, "login", "joao", "usuariogrupo", 10),
				Map.of("id", 2, "login", "joao", "usuariogrupo", 11), Map.of("id", 3, "login", "ana", "usuariogrupo", 10));
		lab.insere("usuariogrupo", Map.of("id", 10, "ativo", true, "nome", "Lab", "permissoes", "laudo;fatura"),
				Map.of("id", 11, "ativo", false, "nome", "Antigo"), Map.of("id", 12, "ativo", true, "nome", "Outro"));
		Usuario joao = usuario("joao", false);
		joao.carregaGrupos(dao_lab);
		assertEquals(List.of("Lab"), nomes(joao.getGrupos()));
		Usuario sem = usuario("rui", false);
		sem.carregaGrupos(dao_lab);
		assertTrue(sem.getGrupos().isEmpty());

		Usuariogrupo g = joao.getGrupos().get(0);
		// Group 10 has joao and ana. With true, ana is left out as inactive in ceres. With false,
		// both come back in alphabetical order.
		assertEquals(List.of("João"), nomes(g.getUsuarios(dao_ceres, dao_lab, true)));
		assertEquals(List.of("Ana", "João"), nomes(g.getUsuarios(dao_ceres, dao_lab, false)));
		// Permissions are stored as one ';'-separated string, which valorPermissoes splits and
		// joins.
		assertEquals(List.of("laudo", "fatura"), g.valorPermissoes());
		g.valorPermissoes(List.of("a", "b"));
		assertEquals("a;b", g.getPermissoes());
	}

	@Test // J27, and the mend: no permission rows sent or=()
	void caixasDoUsuario() throws Exception {
		// Only joao has a permission row, and it is for restricted box 30.
		lab.insere("faturacaixatipopermissao", Map.of("id", 1, "usuario", "joao", "caixatipo", 30));
		lab.insere("faturacaixatipo",
				Map.of("id", 30, "nome", "Restrito", "restrito", true, "bloquear", false, "desativado", false),
				Map.of("id", 31, "nome", "Outro restrito", "restrito", true, "bloquear", false, "desativado", false),
				Map.of("id", 32, "nome", "Geral", "restrito", false, "bloquear", false, "desativado", false),
				Map.of("id", 33, "nome", "Bloqueado", "restrito", false, "bloquear", true, "desativado", false));
		Usuario joao = usuario("joao", false), ana = usuario("ana", false);
		joao.carregaCaixas(dao_lab);
		ana.carregaCaixas(dao_lab);
		// joao gets his permitted restricted box plus the open one. Box 31 is restricted without
		// his permission and box 33 is blocked, so neither appears. ana has no permission rows and
		// still gets the open box.
		assertEquals(List.of("Restrito", "Geral"), nomes(joao.getCaixas()));
		assertEquals(List.of("Geral"), nomes(ana.getCaixas()));
	}

	@Test // J31
	void usuariosEGruposDoServidorDeRelatorios() throws Exception {
		DAO_SIG dao = new DAO_SIG();
		// Asking twice for the same group returns the same id, and a different group gets a new
		// one.
		Long g = dao.func_get_grupo("lab_a", "Lab A");
		assertEquals(g, dao.func_get_grupo("lab_a", "Lab A"));
		assertNotEquals(g, dao.func_get_grupo("lab_b", "Lab B"));
		Usuario joao = usuario("joao", false);
		Long u = dao.func_get_user("joao", "joao", "joao@lab.example", true);
		// loadSig must find the same report-server id that func_get_user returned for this login.
		joao.loadSig(dao);
		assertEquals(u.longValue(), joao.getSig_id());
		assertNotEquals(u, dao.func_get_user("ana", "Ana", "ana@lab.example", true));

		dao.func_grupo_add_user(u, g);
		dao.func_grupo_dell_user(u, g);
		dao.func_inserir_permissoes_relatorios(List.of(1L, 2L), g);
		dao.func_user_set_pw(u, "s3\"gredo");
		dao.func_grupo_exclui(g);
		// The sig server records each call in rpc_chamada. The func_get_ lookups are filtered out
		// so that only the five changes are compared, in call order.
		List<Map<String, Object>> calls = sig.tabela("rpc_chamada").stream()
				.filter(r -> !String.valueOf(r.get("funcao")).startsWith("func_get_")).collect(Collectors.toList());
		assertEquals(List.of("func_grupo_add_user", "func_grupo_dell_user", "func_inserir_permissoes_relatorios",
				"func_user_set_pw", "func_grupo_exclui"), calls.stream().map(r -> r.get("funcao")).collect(Collectors.toList()));
		assertEquals(String.valueOf(u), String.valueOf(calls.get(0).get("user_id_")));
		// Arguments are recorded under their parameter names, and the password's double quote
		// reaches the server unchanged.
		assertEquals("s3\"gredo", calls.get(3).get("pw_"));
	}
}
