/*
 * Loads bot protocols through DAO_CERES_BOT, along with their messages in time order and the lab
 * contact linked to each by phone number. One RestStandIn serves the bot rows and another serves
 * the lab rows.
 */
package gardelia.bot;

import static org.junit.jupiter.api.Assertions.*;

import gardelia.dao.DAO_CERES_BOT;
import gardelia.dao.DAO_LAB;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import stubs.RestStandIn;

public class ProtocoloTest {

	@Test // J30
	void protocoloMensagensEContatos() throws Exception {
		RestStandIn bot = RestStandIn.start(3003), lab = RestStandIn.start(4306);
		bot.clear();
		lab.clear();
		bot.insere("view_protocolo", Map.of("id", 1, "numero_protocolo", "2024-1", "numero_usuario", " 5543990001 ", "status", "aberto"),
				Map.of("id", 2, "numero_protocolo", "2024-2", "numero_usuario", "5543990002"));
		bot.insere("mensagem_bot", Map.of("id", 1, "protocolo", 1, "timestamp", "2024-05-01T10:05:00", "mensagem", "segunda"),
				Map.of("id", 2, "protocolo", 1, "timestamp", "2024-05-01T10:00:00", "mensagem", "primeira"),
				Map.of("id", 3, "protocolo", 2, "timestamp", "2024-05-01T09:00:00", "mensagem", "outra"));
		lab.insere("view_pessoa", Map.of("id", 7, "nome", "Carlos", "celular3", "5543990001"));
		DAO_CERES_BOT dao = new DAO_CERES_BOT("127.0.0.1");

		Protocolo p = Protocolo.carregaProtocolo(1, dao), p2 = Protocolo.carregaProtocolo(2, dao);
		assertEquals("2024-1", p.getNumero_protocolo());
		assertNull(Protocolo.carregaProtocolo(3, dao));
		p.carregaMensagens(dao);
		// Protocol 1's messages are sorted by timestamp, so the earlier "primeira" comes before
		// "segunda"; message 3 belongs to protocol 2.
		assertEquals(List.of("primeira", "segunda"), p.getMensagens().stream().map(MensagemBot::getMensagem).collect(Collectors.toList()));

		ProtocoloUtil.carregaContatosVinculados(List.of(p, p2), new DAO_LAB("127.0.0.1", "4306"));
		// The protocol's user number has surrounding spaces yet matches the person's celular3, so
		// spaces are ignored when matching.
		assertEquals("Carlos", p.getView_contato_nome());
		// No person has protocol 2's number, so its contact name stays null.
		assertNull(p2.getView_contato_nome());
	}
}
