/*
 * Evaluates one arithmetic expression with JEL, exposing Math's static methods, and returns the
 * result as text.
 */
package gnu;

import gnu.jel.CompiledExpression;
import gnu.jel.Evaluator;
import gnu.jel.Library;

public class CalculatorCeres {

	private static final Library LIB = new Library(new Class[] { Math.class }, null, null, null, null);

	public static String resultado(String expressao) throws Exception {
		// Semicolons are dropped, so "3.25;*;2" compiles as "3.25*2".
		String exp = expressao.replace(";", "");
		Object valor;
		try {
			CompiledExpression compilada = Evaluator.compile(exp, LIB);
			valor = compilada.evaluate(null);
		} catch (Throwable t) {
			// Non-Exception throwables are wrapped, so callers handle a single checked type.
			throw t instanceof Exception ? (Exception) t : new Exception(t.getMessage(), t);
		}
		return valor == null ? "" : String.valueOf(valor);
	}
}
