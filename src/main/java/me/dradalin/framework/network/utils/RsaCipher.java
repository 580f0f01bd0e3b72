/*
 * Wraps RSA with PKCS#1 v1.5 padding around a public key given as an encoded string, and adds a
 * helper for random alphanumeric strings. Each cipher method rebuilds the key and Cipher on every
 * call, so the methods share no state and need no call order.
 */
package me.dradalin.framework.network.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public final class RsaCipher {
	/**
	 * The bytes of "#PART#" in the platform default charset, since getBytes() is called without a
	 * charset.
	 */
	public static final byte[] partMarker = "#PART#".getBytes();

	/**
	 * Decodes the key string through EncodingUtils into X.509 SubjectPublicKeyInfo bytes. It then
	 * runs the whole input through one doFinal call, so content must be a single RSA block and not
	 * several joined ones.
	 */
	public static byte[] decrypt(byte[] content, String publicKey) throws Exception {
		byte[] keyBytes = EncodingUtils.decode(publicKey);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PublicKey key = keyFactory.generatePublic(keySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		int inputLen = content.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] cache = cipher.doFinal(content, 0, inputLen);
		out.write(cache, 0, cache.length);
		byte[] output = out.toByteArray();
		out.close();
		return output;
	}

	public static byte[] encrypt(byte[] content, String publicKey) throws Exception {
		byte[] keyBytes = EncodingUtils.decode(publicKey);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PublicKey key = keyFactory.generatePublic(keySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		int inputLen = content.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int i = 0;
		byte[] cache;

		// encrypt in blocks of at most 117 bytes
		while (inputLen - i * 117 > 0) {
            // Example: 300 bytes give blocks at offsets 0, 117 and 234, of 117, 117 and 66 bytes.
            // Each doFinal emits one modulus-sized block, so the output is three blocks long.
            if (inputLen - i * 117 > 117) {
                cache = cipher.doFinal(content, i * 117, 117);
			} else {
				cache = cipher.doFinal(content, i * 117, inputLen - i * 117);
			}
			out.write(cache, 0, cache.length);
			i++;
		}
		byte[] output = out.toByteArray();
		out.close();
		return output;
	}

	/**
	 * Picks each of length characters independently and uniformly from the 62 letters and digits
	 * using SecureRandom; a length of zero or less yields an empty string.
	 */
	public static String randomString(int length) {
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
		int len = str.length();
		for (int i = 0; i < length; i++) {
			int n = random.nextInt(len);
			sb.append(str.charAt(n));
		}
		return sb.toString();
	}
}
