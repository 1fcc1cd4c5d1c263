/*
 * Static helpers that hash bytes by algorithm name, render bytes as hex and build random
 * alphanumeric strings.
 */
package gardelia.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;

public class Cripto {

	private static final String CARACTERES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	public static byte[] digest(byte[] data, String algorithm) throws Exception {
		MessageDigest md = MessageDigest.getInstance(algorithm);
		return md.digest(data);
	}

	public static String byteArrayToHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			// Masking gives 0..255, so byte -1 prints "ff".
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Draws n characters from the 62-character set with SecureRandom; an n of 0 or less gives "".
	 */
	public static String randomPass(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(CARACTERES.charAt(random.nextInt(CARACTERES.length())));
		}
		return sb.toString();
	}
}
