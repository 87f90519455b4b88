/*
 * Checks StickerBox: its icon bitmaps, which are read through static fields, and the rectangles
 * setImage derives from a bitmap and a 600x600 view.
 */
package paintview;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import loya.tupi.zhhu.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerBoxTest {
    @Test
    public void iconsComeFromTheDrawablesWhenNoneGiven() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap given = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new StickerBox(context, Color.WHITE, given, null, 3f);
        // A given delete icon is stored as is in the static field; the next constructor with null
        // replaces it, so the fields hold whatever the latest box set.
        assertSame(given, StickerBox.deleteIcon);
        new StickerBox(context, Color.WHITE, null, null, 3f);
        Bitmap delete = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete);
        Bitmap rotate = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_rotate);
        // Guards the checks below: if both drawables decoded to the same pixels, swapped icons
        // would still pass.
        assertFalse(delete.sameAs(rotate));
        assertTrue(StickerBox.deleteIcon.sameAs(delete));
        assertTrue(StickerBox.rotateIcon.sameAs(rotate));
    }

    @Test
    public void setImageCentresTheBoxAndItsCorners() {
        Context context = RuntimeEnvironment.getApplication();
        StickerBox box = new StickerBox(context, Color.WHITE, null, null, 3f);
        View view = new View(context);
        view.layout(0, 0, 600, 600);
        box.setImage(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888), view);
        assertTrue(box.initialized);
        // Worked case: the box is half the view wide, 300, so scale 300/800 = 0.375 gives height
        // 150; centred in 600x600 that is left 150, top (600-150)/2 = 225.
        assertEquals(new RectF(150, 225, 450, 375), box.bounds);
        assertEquals(300f, box.boxWidth, 0f);
        float[] corners = {0, 0, 800, 400};
        box.matrix.mapPoints(corners);
        assertArrayEquals(new float[]{150, 225, 450, 375}, corners, 0.01f);
        // The border is the box grown by 25 on each side; the delete and rotate rects are 60-px
        // squares centred on its top-left (125, 200) and bottom-right (475, 400) corners.
        assertEquals(new RectF(125, 200, 475, 400), box.borderRect);
        assertEquals(new RectF(95, 170, 155, 230), box.deleteRect);
        assertEquals(new RectF(445, 370, 505, 430), box.rotateRect);
        // Hit rects start equal to the drawn rects but are separate objects, so changing one
        // leaves the other.
        assertEquals(box.deleteRect, box.deleteHit);
        assertNotSame(box.deleteRect, box.deleteHit);
        assertEquals(box.rotateRect, box.rotateHit);
        assertNotSame(box.rotateRect, box.rotateHit);

        // A bitmap narrower than half the view keeps its own size.
        box.setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), view);
        // 100 wide is under 300, so the bitmap is centred unscaled: 250..350 by 275..325.
        assertEquals(new RectF(250, 275, 350, 325), box.bounds);
    }
}
