/*
 * Checks that including a FaturaCaixaMovimento through DAO_LAB on port 4304 refuses zero and
 * negative values and stores a debit (tipo 1) as a negative value. It also checks the text labels
 * for the movement type and for the installment's boleto state, and, in a second test, that
 * installments and register types are equal by id. mov builds a movement from an id, a type and a
 * value.
 */
package gardelia.fatura;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_LAB;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class FaturaCaixaMovimentoTest {

	static FaturaCaixaMovimento mov(long id, int tipo, float valor) {
		FaturaCaixaMovimento m = new FaturaCaixaMovimento();
		m.setId(id);
		m.setTipo(tipo);
		m.setValor(valor);
		return m;
	}

	@Test // J24
	void movimentoVerificadoNaInclusaoERotulos() throws Exception {
		RestStandIn lab = RestStandIn.start(4304);
		lab.clear();
		DAO_LAB dao = new DAO_LAB("127.0.0.1", "4304");
		// A zero value is refused with this exact message, a negative value is refused as well,
		// and the table must stay empty.
		Exception zero = assertThrows(Exception.class, () -> dao.includeObject(mov(1, 0, 0f), "faturacaixamovimento"));
		assertEquals("Valor não pode ser zero!", zero.getMessage());
		assertThrows(Exception.class, () -> dao.includeObject(mov(2, 0, -5f), "faturacaixamovimento"));
		assertTrue(lab.tabela("faturacaixamovimento").isEmpty());

		// The debit of 50 is stored as -50 and the credit of 20 as 20; the rows are read in the
		// order they were included.
		FaturaCaixaMovimento debito = mov(3, 1, 50f);
		dao.includeObject(debito, "faturacaixamovimento");
		dao.includeObject(mov(4, 0, 20f), "faturacaixamovimento");
		assertEquals(-50.0, ((Number) lab.tabela("faturacaixamovimento").get(0).get("valor")).doubleValue());
		assertEquals(20.0, ((Number) lab.tabela("faturacaixamovimento").get(1).get("valor")).doubleValue());
		assertEquals("Debito", debito.tipoTXT());
		assertEquals("Credito", mov(5, 0, 1f).tipoTXT());

		FaturaParcela p = new FaturaParcela();
		assertEquals("Não solicitado.", p.situacaoBoleto());
		// An empty boletoid reads the same as none, "Não solicitado.", while the id bol-1 gives
		// "Gerado.".
		p.setBoletoid("");
		assertEquals("Não solicitado.", p.situacaoBoleto());
		p.setBoletoid("bol-1");
		assertEquals("Gerado.", p.situacaoBoleto());
	}

	@Test // J24: an installment and a register type equal by id are one entry of a hash set
	void iguaisPeloIdNumHashSet() {
		FaturaParcela p1 = new FaturaParcela(), p2 = new FaturaParcela();
		p1.setId(7);
		p2.setId(7);
		FaturaCaixaTipo c1 = new FaturaCaixaTipo(), c2 = new FaturaCaixaTipo();
		c1.setId(30);
		c2.setId(30);
		assertEquals(1, new HashSet<>(List.of(p1, p2)).size());
		assertEquals(1, new HashSet<>(List.of(c1, c2)).size());
	}
}
