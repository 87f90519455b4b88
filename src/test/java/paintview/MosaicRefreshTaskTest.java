/*
 * Checks MosaicRefreshTask on a MosaicPaintView whose bitmaps and canvas are set by hand. With
 * false it rebuilds the mosaic from the original and points the canvas at it; with true it points
 * the canvas at the original and leaves the mosaic alone.
 */
package paintview;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.stark.imgedit.view.MosaicPaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicRefreshTaskTest {
    @Test
    public void rebuildsTheMosaicOrPointsTheCanvasAtTheOriginal() {
        MosaicPaintView view = new MosaicPaintView(RuntimeEnvironment.getApplication());
        // 60x30: the first 30-px block is half red, half blue; the second is blue.
        Bitmap origin = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(origin);
        c.drawColor(Color.RED);
        // Columns 0..14 stay red and 15..59 turn blue, so the 30-px block over 0..29 averages 15
        // red and 15 blue columns: 255*15/30 = 127.5, truncated to 127 in red and blue.
        c.clipRect(15, 0, 60, 30);
        c.drawColor(Color.BLUE);
        Bitmap old = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        view.originBitmap = origin;
        view.mosaicBitmap = old;
        view.canvas = new Canvas(old);

        new MosaicRefreshTask(view, false).run();
        Bitmap mosaic = view.mosaicBitmap;
        // The old mosaic bitmap is recycled and replaced, not redrawn in place.
        assertTrue(old.isRecycled());
        assertNotSame(old, mosaic);
        assertEquals(Color.rgb(127, 0, 127), mosaic.getPixel(0, 0));
        assertEquals(Color.rgb(127, 0, 127), mosaic.getPixel(29, 29));
        assertEquals(Color.BLUE, mosaic.getPixel(30, 0));
        // Green lands on the new mosaic and not on origin, so the canvas now draws into the
        // mosaic.
        view.canvas.drawColor(Color.GREEN);
        assertEquals(Color.GREEN, mosaic.getPixel(0, 0));
        assertEquals(Color.RED, origin.getPixel(0, 0));

        new MosaicRefreshTask(view, true).run();
        // With true the canvas draws into origin, while the mosaic keeps the earlier green and is
        // not recycled.
        view.canvas.drawColor(Color.YELLOW);
        assertEquals(Color.YELLOW, origin.getPixel(0, 0));
        assertSame(mosaic, view.mosaicBitmap);
        assertFalse(mosaic.isRecycled());
        assertEquals(Color.GREEN, mosaic.getPixel(0, 0));
    }
}
