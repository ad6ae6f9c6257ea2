/*
 * Tests strings against two anchored patterns with full-string matches; a null argument throws
 * NullPointerException.
 */
package so.laodao.snd.util;

import java.util.regex.Pattern;

/**
 * 手机号和邮箱格式校验
 */
public class ValidateUtil {
    /**
     * Eleven digits: a 1, then 3 to 9, then nine more.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A local part of word characters, dots, plus and hyphen, then a domain with at least one dot.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isPhoneNum(String phone) {
        return PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }
}
