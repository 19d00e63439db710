package cc.dradebex.foundation.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class TimeUtils {

    public static String getTimeformat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The full "yyyy-MM-dd HH:mm:ss" form that requests use.
     */
    public static String getTimeformatYMDHMS(Date date) {
        return getTimeformat(date, "yyyy-MM-dd HH:mm:ss");
    }
}
