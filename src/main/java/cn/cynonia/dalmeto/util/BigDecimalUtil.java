package cn.cynonia.dalmeto.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on money and weight values, which the screens keep as strings. An
 * empty or null string counts as 0, and so does "null" (the screens pass unset fields as
 * field + ""). Divisions round half up, to 10 places unless a scale is given.
 */
public class BigDecimalUtil {

    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).doubleValue();
    }

    /**
     * Sum of two decimal strings as a plain string, e.g. "" + "12.5" gives "12.5" and "12.5" + "3"
     * gives "15.5".
     */
    public static String add4StrResult(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).toPlainString();
    }

    public static double sub(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).doubleValue();
    }

    /** Product as a plain string, e.g. "12.5" × "2" gives "25.0". */
    public static String mul(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2)).toPlainString();
    }

    /** Product as a plain string rounded half up to the given scale. */
    public static String mul(String v1, String v2, int scale) {
        return toDecimal(v1).multiply(toDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static int mul(int v1, int v2) {
        return v1 * v2;
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double div(String v1, String v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    public static double div(String v1, String v2, int scale) {
        return toDecimal(v1).divide(toDecimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double div(String v1, double v2) {
        return toDecimal(v1).divide(BigDecimal.valueOf(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Quotient as a plain string with the given scale, e.g. "1" / "3" to 2 places gives "0.33". */
    public static String divStr(String v1, String v2, int scale) {
        return toDecimal(v1).divide(toDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value rounded half up to the given scale, e.g. 12.345 to 2 places gives "12.35". */
    public static String formatStr(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().length() == 0 || "null".equals(value.trim())) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}
