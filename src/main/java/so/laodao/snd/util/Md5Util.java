/*
 * Hashes a string with MD5 and writes the 16 digest bytes out as text.
 */
package so.laodao.snd.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * <li> @param inStr
     * <li> @return
     * <li> @throws NoSuchAlgorithmException
     */
    public static String getMD5(String inStr) throws NoSuchAlgorithmException {

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            messageDigest.update(inStr.getBytes());
            return digestToString(messageDigest.digest());
    }

    private static String digestToString(byte[] array){
        StringBuilder sb = new StringBuilder();
        // Each byte is appended as a signed decimal with no separator, e.g. 0x0F gives 15 and 0xF0
        // gives -16, so the result's length varies.
        for(byte b : array){
            sb.append(b);
        }
        return sb.toString();
    }
}
