/*
 * Fits a straight line to calibration points and checks its intercept A, slope B and R².
 */
package gardelia.analise;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class CurvaCalibracaoTest {

	private static CurvaCalibracaoPonto ponto(float x, float y) {
		CurvaCalibracaoPonto p = new CurvaCalibracaoPonto();
		p.setX(x);
		p.setY(y);
		return p;
	}

	@Test
	public void calculaCurvaDaRetaPelosPontos() {
		List<CurvaCalibracaoPonto> pontos = new ArrayList<>();
		pontos.add(ponto(1, 3));
		pontos.add(ponto(2, 5));
		pontos.add(ponto(4, 9));
		CurvaCalibracao curva = new CurvaCalibracao();
		curva.calculaCurva(pontos);
		// The points lie on y = 2x + 1, so A is the intercept 1, B is the slope 2, and R² is 1.
		assertEquals(1f, curva.getA(), 1e-4);
		assertEquals(2f, curva.getB(), 1e-4);
		assertEquals(1f, curva.getR2(), 1e-4);

		// a falling, scattered set: r = -0.5, so r2 = 0.25
		pontos.clear();
		pontos.add(ponto(1, 2));
		pontos.add(ponto(2, 3));
		pontos.add(ponto(3, 1));
		curva.calculaCurva(pontos);
		assertEquals(0.25f, curva.getR2(), 1e-4);

		// An empty point list leaves B at 0 instead of failing.
		curva.calculaCurva(new ArrayList<>());
		assertEquals(0f, curva.getB());
	}
}
