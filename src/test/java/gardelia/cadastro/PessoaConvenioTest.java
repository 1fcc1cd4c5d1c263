/*
 * Checks the HTML name block built for individual and company people. It also checks agreement
 * prices per package and per package group, including placeholders for items the agreement has no
 * price for. Both tests share one RestStandIn on port 4300 that is cleared once before all tests,
 * so rows inserted by one test remain for the other.
 */
package gardelia.cadastro;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.analise.GrupoPacote;
import gardelia.analise.PacotePreco;
import gardelia.dao.DAO_LAB;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class PessoaConvenioTest {
	static DAO_LAB dao = new DAO_LAB("127.0.0.1", "4300");
	static RestStandIn lab;

	@BeforeAll
	static void seed() {
		lab = RestStandIn.start(4300);
		lab.clear();
	}

	@Test // J18
	void pessoaFisicaEJuridicaEmHTML() {
		lab.insere("view_pessoa",
				Map.of("id", 1, "nome", "Ana", "tipo", "F", "view_pessoa_cpf_cnpj", "123.456.789-00"),
				Map.of("id", 2, "nome", "Agro", "razaosocial", "Agro Ltda", "tipo", "J", "view_pessoa_cpf_cnpj", "12.345.678/0001-90"));
		// Type F gives a name line and a CPF line.
		assertEquals("<b>Nome: </b>Ana<br><b>CPF: </b>123.456.789-00", Pessoa.carregaPessoa(1, dao).getNomeHTML());
		// Type J adds the company name first and labels the number CNPJ.
		assertEquals("<b>Razão Social: </b>Agro Ltda<br><b>Nome: </b>Agro<br><b>CNPJ: </b>12.345.678/0001-90",
				Pessoa.carregaPessoa(2, dao).getNomeHTML());
		assertNull(Pessoa.carregaPessoa(3, dao));
		lab.insere("view_pessoa", Map.of("id", 4, "nome", "Silva & Filhos", "razaosocial", "S&F <Matriz>", "tipo", "J"));
		// Text is HTML-escaped, and a missing number leaves the CNPJ label with nothing after it.
		assertEquals("<b>Razão Social: </b>S&amp;F &lt;Matriz&gt;<br><b>Nome: </b>Silva &amp; Filhos<br><b>CNPJ: </b>",
				Pessoa.carregaPessoa(4, dao).getNomeHTML());
	}

	@Test // J19
	void precosDoConvenioComMarcadorParaPacoteSemPreco() throws Exception {
		lab.insere("view_conveniopreco",
				Map.of("id", 50, "convenio", 5, "pacotepreco", 10, "valor", 120.0, "view_pacotepreco_nome", "Fertilidade"),
				Map.of("id", 51, "convenio", 6, "pacotepreco", 11, "valor", 99.0));
		lab.insere("view_convenioprecogrupo", Map.of("id", 60, "convenio", 5, "grupopacote", 20, "valor", 300.0, "view_grupopacote_nome", "Rotina"));
		PacotePreco p10 = new PacotePreco(), p11 = new PacotePreco();
		p10.setId(10);
		p11.setId(11);
		p11.setDescricao("Textura");
		GrupoPacote g20 = new GrupoPacote(), g21 = new GrupoPacote();
		g20.setId(20);
		g21.setId(21);
		Convenio c = new Convenio();
		c.setId(5);
		// Prices load only for the given packages and groups, and the row for agreement 6 does not
		// count for agreement 5.
		c.carregaConvenioPrecos(dao, List.of(p10, p11));
		c.carregaConvenioPrecosGrupo(dao, List.of(g20, g21));

		assertEquals(50, c.getConvenioPreco(p10).getId());
		assertEquals(120f, c.getConvenioPreco(p10).getValor());
		// Package 11 has no price for agreement 5, so a placeholder is returned with a negative
		// id, value -1 and the package's description as its name.
		assertEquals(-6, c.getConvenioPreco(p11).getId());
		assertEquals(-1f, c.getConvenioPreco(p11).getValor());
		assertEquals("Textura", c.getConvenioPreco(p11).getView_pacotepreco_nome());
		assertEquals(300f, c.getConvenioPrecoGrupo(g20).getValor());
		// Group 21 has no price either, so it also gets a -1 value.
		assertEquals(-1f, c.getConvenioPrecoGrupo(g21).getValor());
	}
}
