package crypto;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 上报数据的编码与签名。No key is known, so the data is only encoded, not encrypted.
 */
public class CryptoUtil {

	/**
	 * ENCODE_DATA字段：UTF-8字节的Base64，不换行。
	 */
	public static String encode(String data) {
		return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/**
	 * sign字段：同一字符串的MD5，小写十六进制。
	 */
	public static String sign(String data) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
