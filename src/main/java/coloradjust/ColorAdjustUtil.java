package coloradjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Applies brightness, saturation and contrast to a bitmap through one ColorMatrix.
 */
public final class ColorAdjustUtil {

    private ColorAdjustUtil() {
    }

    /**
     * Returns a new ARGB_8888 bitmap with the adjustments applied; src is left unchanged.
     *
     * @param src        source bitmap; null gives null
     * @param brightness factor on R, G and B: 1 unchanged, 0 black, 2 doubled
     * @param saturation factor: 1 unchanged, 0 grey
     * @param contrast   -360..360, 0 unchanged: R, G and B are scaled by 1 + contrast / 360
     *                   about the middle value 128
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);

        // Example: contrast 180 gives s = 1.5 and t = -64, so 200 maps to 236, 100 to 86, and 128
        // stays 128.
        float s = 1 + contrast / 360f;
        float t = 128f * (1 - s);
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                s, 0, 0, 0, t,
                0, s, 0, 0, t,
                0, 0, s, 0, t,
                0, 0, 0, 1, 0});
        // postConcat applies contrast after saturation, so the greyed or boosted colours are then
        // stretched about 128.
        matrix.postConcat(contrastMatrix);

        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1);
        // Brightness is applied last, on the contrast result; channel results outside 0..255 are
        // clamped by the filter.
        matrix.postConcat(brightnessMatrix);

        // Always ARGB_8888 whatever the source config, so the output keeps alpha and full colour
        // depth.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        // Same density as the source, so drawing it at (0, 0) does not rescale it.
        out.setDensity(src.getDensity());
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }
}
