/*
 * Opens each of the five editors as the picker would, with a 200x100 PNG path in the "ImgPath"
 * extra, and lays the window out at 1080x1920. Each test drives the controls with clicks and
 * synthetic touch drags, then saves. The check is on the single stored ImageRecord and the decoded
 * PNG it points at. Every input is followed by idling the main looper so posted work settles. The
 * filter test shows the source is red at x 10 and blue at x 190, which the other pixel checks rely
 * on.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import bean.ImageRecord;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import flc.ast.activity.AdjustActivity;
import flc.ast.activity.CutActivity;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.StickerActivity;
import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;
import coloradjust.ColorAdjustUtil;
import loya.tupi.zhhu.R;

/** The five editors, opened as the picker opens them, used through their controls, then saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp") // the window is laid out at this size too
public class EditorsTest {

    /**
     * The same file name is written on each call; the adjust test calls writePng again to get the
     * identical input for its expected result.
     */
    private static <T extends Activity> T open(Class<T> type) throws Exception {
        String png = TestSupport.writePng("pick.png", 200, 100);
        T activity = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ImgPath", png)).setup().get();
        layout(activity);
        return activity;
    }

    private static void layout(Activity activity) {
        TestSupport.layout(activity.getWindow().getDecorView(), 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down time, event time and meta state are all 0. The event goes straight to the view's
     * dispatchTouchEvent.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger put down at (x0, y0), moved to (x1, y1) and lifted. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The midpoint move gives the view an intermediate step, so a gesture sees two moves
        // before the finger lifts.
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, this does not idle the looper; callers lay out or wait afterwards when they
     * need posted work done.
     */
    private static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles until the ImageView has a drawable, then lays out again so sizes reflect the loaded
     * picture.
     */
    private static void waitForPicture(Activity activity, int id) {
        TestSupport.idleUntil(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
        layout(activity);
    }

    /** Waits for the one stored record, checks it and returns the PNG it points at. */
    private static Bitmap saved() {
        TestSupport.idleUntil(() -> TestSupport.imageRecords() != null);
        List<ImageRecord> records = TestSupport.imageRecords();
        // Exactly one record must exist. Its path must end in its name, the name must end in .png,
        // the date must look like "2024.01.02  10:00" with two spaces, and it must not be
        // selected.
        assertEquals(1, records.size());
        ImageRecord record = records.get(0);
        assertTrue(record.path.endsWith("/" + record.name));
        assertTrue(record.name.endsWith(".png"));
        assertTrue(record.date, record.date.matches("\\d{4}\\.\\d{2}\\.\\d{2}  \\d{2}:\\d{2}"));
        assertFalse(record.selected);
        return BitmapFactory.decodeFile(record.path);
    }

    @Test
    public void graffitiDrawsInChosenColourErasesUndoesAndSaves() throws Exception {
        Activity activity = open(GraffitiActivity.class);
        waitForPicture(activity, R.id.ivDrawBG);
        View area = activity.findViewById(R.id.rlGraffitiSaveImg);
        View drawing = activity.findViewById(R.id.pvDrawPro);
        float y = drawing.getHeight() / 2f;

        // Picks position 7 of the twelve colours, and only that row may show the selection mark.
        clickItem(activity, R.id.rvGraffitiColorList, 7); // #43AF58
        layout(activity);
        RecyclerView colours = activity.findViewById(R.id.rvGraffitiColorList);
        for (int i = 0; i < 12; i++) {
            View mark = colours.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivColorItemSel);
            assertEquals(i == 7, mark.getVisibility() == View.VISIBLE);
        }
        // A horizontal stroke turns undo on and leaves redo off. Undo swaps the two icons, and
        // redo brings back the first state.
        drag(drawing, 100, y, 500, y);
        assertEquals(R.drawable.iv_previous_step_on, icon(activity, R.id.ivGraffitiPrevious));
        assertEquals(R.drawable.iv_next_step, icon(activity, R.id.ivGraffitiNext));
        click(activity, R.id.ivGraffitiPrevious);
        assertEquals(R.drawable.iv_previous_step, icon(activity, R.id.ivGraffitiPrevious));
        assertEquals(R.drawable.iv_next_step_on, icon(activity, R.id.ivGraffitiNext));
        click(activity, R.id.ivGraffitiNext);
        assertEquals(R.drawable.iv_previous_step_on, icon(activity, R.id.ivGraffitiPrevious));
        assertEquals(R.drawable.iv_next_step, icon(activity, R.id.ivGraffitiNext));

        // With the eraser on, the drag from 80 to 250 overlaps the start of the stroke, which
        // began at 100. The picture shows again at x 150, while x 400 keeps the green.
        click(activity, R.id.ivGraffitiEraser);
        assertEquals(R.drawable.iv_eraser_on, icon(activity, R.id.ivGraffitiEraser));
        drag(drawing, 80, y, 250, y);

        click(activity, R.id.ivGraffitiSave);
        Bitmap png = saved();
        // The PNG has the size of the area view, not of the 200x100 source. x 800 lies over the
        // blue side of the picture.
        assertEquals(area.getWidth(), png.getWidth());
        assertEquals(area.getHeight(), png.getHeight());
        assertEquals(Color.parseColor("#43AF58"), png.getPixel(400, (int) y));
        assertEquals(Color.RED, png.getPixel(150, (int) y));
        assertEquals(Color.BLUE, png.getPixel(800, (int) y));
    }

    @Test
    public void cutSavesTheBoxedPart() throws Exception {
        Activity activity = open(CutActivity.class);
        CropImageView crop = activity.findViewById(R.id.cropImgView);
        ImageViewTouch image = activity.findViewById(R.id.imageViewTouch);
        // At first the crop box covers the whole displayed bitmap rect.
        RectF full = image.getBitmapRect();
        assertEquals(full, crop.getCropRect());

        // The top-left corner to the middle, then the box half its width to the left.
        drag(crop, full.left, full.top, full.centerX(), full.centerY());
        // After the first drag, the box is the bottom-right quarter. Dragging from 30 px inside
        // its corner, a quarter of the full width to the left, shifts the box so it straddles the
        // red and blue halves. The saved PNG is therefore about 100x50, red on its left and blue
        // on its right.
        drag(crop, full.right - 30, full.bottom - 30, full.right - 30 - full.width() / 4, full.bottom - 30);
        click(activity, R.id.ivCutSave);

        Bitmap png = saved();
        assertEquals(100, png.getWidth(), 1);
        assertEquals(50, png.getHeight(), 1);
        assertEquals(Color.RED, png.getPixel(10, 25));
        assertEquals(Color.BLUE, png.getPixel(90, 25));
        // After saving, the crop box is reset to the full rect.
        assertEquals(full, crop.getCropRect());
    }

    @Test
    public void stickerAddedMovedAndSaved() throws Exception {
        Activity activity = open(StickerActivity.class);
        waitForPicture(activity, R.id.ivStickerBG);
        // Saving with no sticker does nothing: even after two seconds no dialog has appeared.
        click(activity, R.id.ivStickerSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog()); // no saving started

        StickerView stickers = activity.findViewById(R.id.ivStickerView);
        clickItem(activity, R.id.rvStickerList, 0);
        // Tapping the first sticker adds exactly one. Dragging from its centre by (200, 20) must
        // shift its bounds by exactly that offset.
        assertEquals(1, stickers.stickers.size());
        RectF box = new RectF(stickers.stickers.get(0).bounds);
        drag(stickers, box.centerX(), box.centerY(), box.centerX() + 200, box.centerY() + 20);
        box.offset(200, 20);
        assertEquals(box, stickers.stickers.get(0).bounds);

        click(activity, R.id.ivStickerSave);
        Bitmap png = saved();
        Bitmap tz1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.tz1);
        // The centre pixel of tz1 must appear at the moved box's centre.
        assertEquals(tz1.getPixel(tz1.getWidth() / 2, tz1.getHeight() / 2), png.getPixel((int) box.centerX(), (int) box.centerY()));
        // No frame: the picture shows where the border line was.
        assertEquals(Color.BLUE, png.getPixel((int) box.left - 25, (int) box.centerY()));
    }

    @Test
    public void adjustSlidersShowPerCentAndSave() throws Exception {
        Activity activity = open(AdjustActivity.class);
        int[] tabs = {R.id.llBrightness, R.id.llContrast, R.id.llSaturation};
        int[] panels = {R.id.llBrightnessSB, R.id.llContrastSB, R.id.llSaturationSB};
        int[] bars = {R.id.sbAdjustBrightness, R.id.sbAdjustContrast, R.id.sbAdjustSaturation};
        int[] labels = {R.id.tvBrightnessNumber, R.id.tvContrastNumber, R.id.tvSaturationNumber};
        // Progress 75 shows 150%, 60 shows 20% and 0 shows 0%.
        int[] progress = {75, 60, 0};
        String[] shown = {"150%", "20%", "0%"};
        for (int i = 0; i < 3; i++) {
            click(activity, tabs[i]);
            // Each tab shows only its own slider panel and hides the other two.
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j, activity.findViewById(panels[j]).getVisibility() == View.VISIBLE);
            }
            ((SeekBar) activity.findViewById(bars[i])).setProgress(progress[i]);
            assertEquals(shown[i], ((TextView) activity.findViewById(labels[i])).getText().toString());
        }
        click(activity, R.id.ivAdjustSave);
        Bitmap png = saved();
        // Rewriting pick.png recreates the activity's source, so the expected result can be
        // computed directly with 1.5, 0 and 72. Since that result is grey, red equals green in the
        // saved pixel.
        Bitmap picture = BitmapFactory.decodeFile(TestSupport.writePng("pick.png", 200, 100));
        assertTrue(png.sameAs(ColorAdjustUtil.adjust(picture, 1.5f, 0f, 72f)));
        int grey = png.getPixel(10, 10);
        assertNotEquals(Color.RED, grey);
        assertEquals(Color.red(grey), Color.green(grey));
    }

    @Test
    public void filterSavesThePickedEffectAndOriginalSavesTheOriginal() throws Exception {
        Activity activity = open(FilterActivity.class);
        ImageViewTouch image = activity.findViewById(R.id.imageViewTouch);
        // The list has twelve entries, and entry 3 inverts. The preview's first pixel turns from
        // red to cyan, and the saved 200x100 PNG is cyan on the left and yellow on the right.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.rvFilterList)).getAdapter().getItemCount());
        clickItem(activity, R.id.rvFilterList, 3); // invert
        TestSupport.idleUntil(() -> shown(image).getPixel(0, 0) == Color.CYAN);
        click(activity, R.id.ivFilterSave);
        Bitmap png = saved();
        assertEquals(200, png.getWidth());
        assertEquals(100, png.getHeight());
        assertEquals(Color.CYAN, png.getPixel(10, 50));
        assertEquals(Color.YELLOW, png.getPixel(190, 50));

        // Entry 0 shows the original again. Saving adds a second record at index 1 that keeps the
        // original red and blue.
        clickItem(activity, R.id.rvFilterList, 0);
        assertEquals(Color.RED, shown(image).getPixel(0, 0));
        click(activity, R.id.ivFilterSave);
        TestSupport.idleUntil(() -> TestSupport.imageRecords().size() == 2);
        png = BitmapFactory.decodeFile(TestSupport.imageRecords().get(1).path);
        assertEquals(Color.RED, png.getPixel(10, 50));
        assertEquals(Color.BLUE, png.getPixel(190, 50));
    }

    /**
     * Returns the bitmap behind the zoom view's drawable, so preview pixels can be checked.
     */
    private static Bitmap shown(ImageViewTouch image) {
        return ((IBitmapDrawable) image.getDrawable()).getBitmap();
    }
}
