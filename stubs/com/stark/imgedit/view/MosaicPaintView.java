// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds the picture, its mosaic version and the canvas that paints into one of them.
 */
public class MosaicPaintView extends View {
    /** Side of one mosaic block, in bitmap pixels. */
    public static int DEFAULT_SIZE = 30;

    public Canvas canvas;
    public Bitmap originBitmap;
    public Bitmap mosaicBitmap;

    public MosaicPaintView(Context context) {
        super(context);
    }

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a new mutable ARGB_8888 bitmap: {@link #originBitmap} cut into DEFAULT_SIZE x
     * DEFAULT_SIZE blocks, each filled with the average colour of its pixels.
     */
    public Bitmap createMosaicBitmap() {
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        int[] pixels = new int[width * height];
        originBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int size = DEFAULT_SIZE;
        for (int top = 0; top < height; top += size) {
            int bottom = Math.min(top + size, height);
            for (int left = 0; left < width; left += size) {
                int right = Math.min(left + size, width);
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int c = pixels[y * width + x];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                }
                int n = (bottom - top) * (right - left);
                int color = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        pixels[y * width + x] = color;
                    }
                }
            }
        }
        Bitmap mosaic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mosaic.setPixels(pixels, 0, width, 0, 0, width, height);
        return mosaic;
    }
}
