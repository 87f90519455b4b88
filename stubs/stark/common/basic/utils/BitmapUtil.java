// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Recycles the bitmap; a null or already recycled bitmap is left alone.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
