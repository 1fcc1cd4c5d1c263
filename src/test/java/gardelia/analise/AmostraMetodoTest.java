/*
 * Checks the two comparators of AmostraMetodo and the position comparator of RotinaControles, by
 * sorting generated lists and by comparing pairs directly. A shuffled 400-item list is sorted and
 * then checked pair by pair. Hand-built objects show two things: items with equal keys but
 * different ids compare as equal, and the order key outranks the sample key.
 */
package gardelia.analise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** J17: sorting a sample's methods and a routine's controls. */
public class AmostraMetodoTest {

	/** 400 methods of 40 samples (10 each) spread over 7 orders, shuffled. */
	private static List<AmostraMetodo> metodos() {
		List<AmostraMetodo> lista = new ArrayList<>();
		long id = 1;
		for (int i = 0; i < 400; i++) {
			AmostraMetodo am = new AmostraMetodo();
			am.setId(id++);
			// The sample is i mod 40, so each of the 40 samples gets 10 methods. The order is that
			// sample mod 7, so sample 12 gets order 5, and all of a sample's methods share one
			// order.
			am.setAmostra((long) (i % 40));
			am.setView_pedido((i % 40) % 7);
			lista.add(am);
		}
		// A fixed seed makes the shuffle, and so any failure, repeatable.
		Collections.shuffle(lista, new Random(7));
		return lista;
	}

	/**
	 * Checks only neighbouring pairs. Without porPedido the sample must not decrease; with it the
	 * order comes first and the sample breaks ties. Equal pairs pass.
	 */
	private static void assertOrdenado(List<AmostraMetodo> lista, boolean porPedido) {
		for (int i = 1; i < lista.size(); i++) {
			AmostraMetodo a = lista.get(i - 1), b = lista.get(i);
			if (porPedido) {
				assertTrue(a.getView_pedido() < b.getView_pedido()
						|| (a.getView_pedido() == b.getView_pedido() && a.getAmostra() <= b.getAmostra()));
			} else {
				assertTrue(a.getAmostra() <= b.getAmostra());
			}
		}
	}

	@Test
	public void ordenaMetodosPorAmostraEPorPedidoAmostra() {
		List<AmostraMetodo> lista = metodos();
		lista.sort(AmostraMetodo.getComparador());
		assertOrdenado(lista, false);
		assertEquals(400, lista.size());

		lista = metodos();
		lista.sort(AmostraMetodo.getComparadorPedidoAmostra());
		assertOrdenado(lista, true);
	}

	@Test
	public void comparadoresSimetricosParaMesmaAmostra() {
		AmostraMetodo a = new AmostraMetodo(), b = new AmostraMetodo(), c = new AmostraMetodo();
		a.setId(1); a.setAmostra(5L); a.setView_pedido(2);
		b.setId(2); b.setAmostra(5L); b.setView_pedido(2);
		c.setId(3); c.setAmostra(4L); c.setView_pedido(3);
		for (Comparator<AmostraMetodo> cmp : List.of(AmostraMetodo.getComparador(), AmostraMetodo.getComparadorPedidoAmostra())) {
			// a and b differ only in id, so both comparators must ignore id and return exactly 0
			// in either direction.
			assertEquals(0, cmp.compare(a, b));
			assertEquals(0, cmp.compare(b, a));
			assertEquals(0, cmp.compare(a, a));
		}
		// the order described stays: by sample, or by order first
		assertEquals(1, AmostraMetodo.getComparador().compare(a, c));
		// Sample 5 against sample 4 gives exactly 1. Order 2 against order 3 gives exactly -1,
		// even though a has the larger sample.
		assertEquals(-1, AmostraMetodo.getComparadorPedidoAmostra().compare(a, c));
	}

	@Test
	public void ordenaControlesPorPosicao() {
		List<RotinaControles> controles = new ArrayList<>();
		for (int p : new int[] {3, 1, 2, 1}) {
			RotinaControles rc = new RotinaControles();
			rc.setId(controles.size() + 1);
			rc.setPosicao(p);
			controles.add(rc);
		}
		controles.sort(RotinaControles.getComparadorPosicao());
		assertEquals(List.of(1, 1, 2, 3), controles.stream().map(RotinaControles::getPosicao).toList());
		// Ids follow insertion, so positions 3, 1, 2, 1 belong to ids 1 to 4. Id 2 must come
		// before id 4, the other control at position 1.
		assertEquals(2L, controles.get(0).getId());
		RotinaControles igual = new RotinaControles();
		igual.setId(2);
		// A fresh control carrying only id 2 is found in the set, so equals and hashCode go by id.
		assertTrue(new HashSet<>(controles).contains(igual));
	}
}
