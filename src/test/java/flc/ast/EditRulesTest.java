/*
 * Checks two rules under native graphics. ImageMatrix's inverse must match
 * android.graphics.Matrix.invert for a scale-and-translate matrix. ColorAdjustUtil.adjust is run
 * on a 2x2 picture of known colours, and the input bitmap must stay unchanged.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import coloradjust.ColorAdjustUtil;
import matrix.ImageMatrix;

/** The rules the editors rest on: the crop's matrix inverse and the colour adjustment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditRulesTest {

    /**
     * These four colours fill the 2x2 picture row by row. White already has equal channels, so it
     * is left out of the grey check.
     */
    private static final int[] COLOURS = {Color.RED, Color.BLUE, Color.rgb(100, 150, 200), Color.WHITE};

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(COLOURS, 0, 2, 0, 0, 2, 2);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[4];
        bitmap.getPixels(pixels, 0, 2, 0, 0, 2, 2);
        return pixels;
    }

    @Test
    public void inverseMatchesMatrixInvert() {
        Matrix fit = new Matrix();
        // A non-uniform scale followed by a translation gives distinct diagonal and offset
        // entries. All nine values are compared within 1e-5.
        fit.setScale(2.7f, 0.4f);
        fit.postTranslate(140, -32);
        float[] values = new float[9];
        fit.getValues(values);
        Matrix inverse = new Matrix();
        fit.invert(inverse);
        float[] expected = new float[9];
        inverse.getValues(expected);
        assertArrayEquals(expected, new ImageMatrix(values).inverse().getValues(), 1e-5f);
    }

    @Test
    public void adjustKeepsNeutralAndChangesExtremes() {
        Bitmap picture = picture();
        // Arguments (1, 1, 0) keep every pixel; a first argument of 0 turns every pixel black.
        assertArrayEquals(COLOURS, pixels(ColorAdjustUtil.adjust(picture, 1, 1, 0)));
        for (int pixel : pixels(ColorAdjustUtil.adjust(picture, 0, 1, 0))) {
            assertEquals(Color.BLACK, pixel);
        }
        // A second argument of 0 changes the first three colours to greys: red equals green, and
        // blue is within one step of green.
        int[] grey = pixels(ColorAdjustUtil.adjust(picture, 1, 0, 0));
        for (int i = 0; i < 3; i++) {
            assertNotEquals(COLOURS[i], grey[i]);
            assertEquals(Color.red(grey[i]), Color.green(grey[i]));
            assertEquals(Color.green(grey[i]), Color.blue(grey[i]), 1);
        }
        // After all three calls the source bitmap must still hold the original colours.
        assertArrayEquals(COLOURS, pixels(picture));
    }
}
