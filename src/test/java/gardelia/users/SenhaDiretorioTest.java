/*
 * Checks the password hashing and the directory name built from a client's name.
 */
package gardelia.users;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

public class SenhaDiretorioTest {

	@Test
	public void senhaEmMd5HexEDiretorioS3SemEspeciais() {
		// Expects the lowercase hex digest the test name gives for "abc". An empty password gives
		// null instead of a hash.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Usuario.criptografaSenha("abc"));
		assertNull(Usuario.criptografaSenha(""));

		Cliente cliente = new Cliente();
		cliente.setNome("Laboratório São João & Cia");
		// Trace: accents are stripped, letters are lowercased, and spaces become '_'. "&" is
		// dropped, so " & " leaves two underscores, as in "joao__cia".
		assertEquals("laboratorio_sao_joao__cia", cliente.nome4DiretorioS3());
	}
}
