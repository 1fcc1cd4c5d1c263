/*
 * Half-up rounding through the value's decimal string: 2.675 to two places gives 2.68.
 */
package gardelia.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Estatistica {

	public static double arredondar(double valor, int casas) {
		return new BigDecimal(Double.toString(valor)).setScale(casas, RoundingMode.HALF_UP).doubleValue();
	}
}
