/*
 * Strips accents, then every char outside A-Z, a-z, 0-9 and underscore: "São Paulo" gives
 * "SaoPaulo", and null stays null.
 */
package gardelia.utils;

import java.text.Normalizer;

public class RetiraAcento {

	public static String removeEspeciais(String texto) {
		if (texto == null) {
			return null;
		}
		String tmp = Normalizer.normalize(texto, Normalizer.Form.NFD);
		tmp = tmp.replaceAll("\\p{M}", "");
		return tmp.replaceAll("[^A-Za-z0-9_]", "");
	}
}
