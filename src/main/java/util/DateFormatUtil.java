package util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the current time.
 */
public final class DateFormatUtil {

    private DateFormatUtil() {
    }

    /** Returns the current time in the given format. */
    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
