/*
 * Formats an amount with two decimals and at least one integer digit: 3.5 becomes 3.50.
 */
package so.laodao.snd.util;

import java.text.DecimalFormat;

 /**
 * 金额格式转换
 */
public class MoneyFormatter {
    public static String moneyFormattoString(double money) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(money);
    }
}
