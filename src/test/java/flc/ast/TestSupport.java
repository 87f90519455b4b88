package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bean.ConvRecord;
import bean.ImageRecord;
import com.google.gson.reflect.TypeToken;
import stark.common.basic.utils.SPUtil;

/**
 * Shared steps of the tests: waiting for the main looper, test pictures, stored records and toasts.
 */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper (and lets background work go on) until the condition holds, 10 s at most. */
    static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's fake clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before the first check, so a condition that is already met returns without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a success on the last round still passes.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Moves the fake clock 100 ms so delayed posts run, then sleeps so background threads
            // get real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes a PNG of the given size, left half red and right half blue, and returns its path. */
    static String writePng(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        // Integer halving: with width 40, x 20 to 39 is blue; with width 5, three of the five
        // columns are blue.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static List<ImageRecord> imageRecords() {
        // The Gson type token keeps the element type, so entries come back as ImageRecord rather
        // than maps.
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<ImageRecord>>() {
        }.getType());
    }

    static List<ConvRecord> convRecords() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<ConvRecord>>() {
        }.getType());
    }

    /** The text of the latest toast (utilcodex shows its toasts with a custom view). */
    static String lastToast() {
        // Throws NullPointerException when no toast has been shown.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** Lays the view out at the given size, as a screen would. */
    static void layout(View view, int width, int height) {
        // EXACTLY forces the given size, whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
