package cc.dradebex.foundation.util;

/**
 * String checks. Nothing is trimmed: callers trim themselves.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Number of digits after the decimal point: "2" gives 0, "2.5" gives 1, "2.55" gives 2.
     */
    public static int getStrDecimalDigits(String s) {
        int dot = s.indexOf('.');
        return dot < 0 ? 0 : s.length() - dot - 1;
    }
}
