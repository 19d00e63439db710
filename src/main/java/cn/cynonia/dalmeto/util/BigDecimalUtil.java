package cn.cynonia.dalmeto.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on money and weight strings. An empty or null string counts as 0.
 */
public class BigDecimalUtil {

    /**
     * Sum of two decimal strings as a plain string, e.g. "" + "12.5" gives "12.5" and "12.5" + "3"
     * gives "15.5".
     */
    public static String add4StrResult(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}
