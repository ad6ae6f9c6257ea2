/*
 * Encrypts text with DES in CBC mode with PKCS5 padding, using a key and IV that the constructor
 * builds once and keeps in two fields. encode returns the ciphertext as Base64 text, while decode
 * only prepares a decrypting cipher.
 */
package so.laodao.snd.util;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密核心类
 */
public class DesCipher {

	private AlgorithmParameterSpec ivSpec = null;// 算法参数规范接口
	private Key key = null;

	/**
	 * DESKeySpec reads the first 8 bytes of the key array and fails if fewer are given; the same
	 * IV is reused for every call.
	 */
	public DesCipher() throws Exception {
		// 初始密钥字符串8个ASCII字符
		byte[] byteKey = ("KEY_HERE").getBytes("UTF-8");
		// 密钥指定的原始密钥字节数组
		DESKeySpec keySpec = new DESKeySpec(byteKey);
		// 算法的参数矢量指定的参数（的发送方密钥加密）
		byte[] iv = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB,
				(byte) 0xCD, (byte) 0xEF };
		ivSpec = new IvParameterSpec(iv);
		// 用一个新的原始密钥的密钥规范密钥工厂类
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		// 返回份密钥与给定的密钥规范转换成一个秘密密钥
		key = factory.generateSecret(keySpec);
	}

	/**
	 * 加密
	 *
	 * @param str
	 * @return
	 * @throws Exception
	 */
	public String encode(String str) throws Exception {

		// A new Cipher per call keeps each operation's state separate, so calls share only the key
		// and IV fields.
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
		// The input is encoded as UTF-8 before encryption, and padding makes the output a multiple
		// of 8 bytes.
		byte[] utf8 = str.getBytes("utf-8");
		// 正式执行加密动作
		byte[] enc = cipher.doFinal(utf8);
		// 用BASE-64对加密后的字符串进行编码
		return Base64.encode(enc);
	}
	/**
	 * 初始化解密器，原样返回输入字符串
	 *
	 * @param str
	 * @return
	 * @throws Exception
	 */
	public String decode(String str) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
		return str;
	}
}
