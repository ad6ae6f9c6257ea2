/*
 * Normalises text for mixed Chinese and English layout by turning full-width forms into half-width
 * ones and Chinese brackets and quotes into ASCII ones.
 */
package so.laodao.snd.util;

/**
 * 让中英文混排的文字在 TextView 里排得整齐
 */
public class StringUtils {

    /** 全角字符转半角（DBC） */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                // Full-width forms U+FF01 to U+FF5E sit exactly 0xFEE0 above ASCII 0x21 to 0x7E,
                // so U+FF21 becomes 'A' (0x41).
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /** 把中文括号、引号换成英文的 */
    public static String stringFilter(String input) {
        return input.replace('【', '[').replace('】', ']').replace('“', '"').replace('”', '"')
                .replace('‘', '\'').replace('’', '\'');
    }
}
