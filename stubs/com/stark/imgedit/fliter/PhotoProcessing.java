// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * Colour filters applied to a bitmap in place.
 */
public final class PhotoProcessing {

    private PhotoProcessing() {
    }

    /**
     * Changes the bitmap's pixels in place by one filter: 1 grey, 2 sepia, 3 invert, 4 warm,
     * 5 cool, 6 high contrast, 7 brighter, 8 darker, 9 posterize, 10 faded vintage, 11 black and
     * white. Any other index leaves it as it is.
     *
     * @return the same bitmap
     */
    public static Bitmap a(Bitmap bitmap, int index) {
        if (index < 1 || index > 11) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filter(pixels[i], index);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Returns one ARGB colour through filter index; alpha is kept. */
    private static int filter(int color, int index) {
        int a = color >>> 24;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int luma = (r * 299 + g * 587 + b * 114) / 1000;
        int nr;
        int ng;
        int nb;
        switch (index) {
            case 1: // grey
                nr = ng = nb = luma;
                break;
            case 2: // sepia
                nr = (int) (r * 0.393f + g * 0.769f + b * 0.189f);
                ng = (int) (r * 0.349f + g * 0.686f + b * 0.168f);
                nb = (int) (r * 0.272f + g * 0.534f + b * 0.131f);
                break;
            case 3: // invert
                nr = 255 - r;
                ng = 255 - g;
                nb = 255 - b;
                break;
            case 4: // warm
                nr = r + 40;
                ng = g + 10;
                nb = b - 40;
                break;
            case 5: // cool
                nr = r - 40;
                ng = g + 5;
                nb = b + 40;
                break;
            case 6: // high contrast
                nr = (int) ((r - 128) * 1.6f + 128);
                ng = (int) ((g - 128) * 1.6f + 128);
                nb = (int) ((b - 128) * 1.6f + 128);
                break;
            case 7: // brighter
                nr = r + 50;
                ng = g + 50;
                nb = b + 50;
                break;
            case 8: // darker
                nr = r * 3 / 5;
                ng = g * 3 / 5;
                nb = b * 3 / 5;
                break;
            case 9: // posterize to four levels per channel
                nr = r / 64 * 85;
                ng = g / 64 * 85;
                nb = b / 64 * 85;
                break;
            case 10: // faded vintage: less contrast, lifted blacks, yellowish
                nr = 60 + r * 2 / 3;
                ng = 50 + g * 2 / 3;
                nb = 30 + b * 3 / 5;
                break;
            default: // 11, black and white threshold
                nr = ng = nb = luma >= 128 ? 255 : 0;
                break;
        }
        return a << 24 | clamp(nr) << 16 | clamp(ng) << 8 | clamp(nb);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
