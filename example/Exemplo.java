// Example of a caller: saves a client and an order through DAO_LAB, loads the order back and prints it.
// Needs the REST stand-in up (README); DAO_LAB's backend is the stand-in's port 3010.
import gardelia.analise.Pedido;
import gardelia.cadastro.Pessoa;
import gardelia.dao.DAO_LAB;

import java.time.Year;

public class Exemplo {
	public static void main(String[] args) throws Exception {
		DAO_LAB dao = new DAO_LAB("127.0.0.1", "3010");

		Pessoa cliente = new Pessoa();
		cliente.setId(dao.getSeq());
		cliente.setNome("Fazenda Boa Vista");
		dao.includeObject(cliente, "pessoa");

		int ano = Year.now().getValue();
		Pedido pedido = new Pedido();
		pedido.setId(dao.getSeq());
		pedido.setAno(ano);
		pedido.setNumero(dao.getProximoNumero(ano, "pedido"));
		pedido.setCliente(cliente.getId());
		pedido.setConvenio(1L);
		pedido.setAnalise(1L);
		dao.includeObject(pedido, "pedido");

		Pedido salvo = Pedido.carregaPedido(pedido.getId(), dao);
		salvo.carregaObj(dao);
		System.out.println("Pedido " + salvo + " (id " + salvo.getId() + "), cliente: " + salvo.getCliente_obj().getNome());
	}
}
