package util;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display metrics.
 */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
