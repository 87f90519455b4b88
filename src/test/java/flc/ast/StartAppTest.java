/*
 * Starts the app's launcher activity under Robolectric and checks its home screen. launch resolves
 * and builds the activity, start renders it to a PNG, and the last test switches to the convert
 * tab. PickerTest reuses launch to reach the home screen's edit tools.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import loya.tupi.zhhu.R;

/**
 * Starts the app as a tap on its icon does: the manifest's launcher activity. {@link #start()} is the
 * README's start command and saves the screen as target/screen.png (or the path in -Dscreen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    static Activity launch() throws Exception {
        // Setting the package limits the query to this app's own MAIN/LAUNCHER activities; the
        // first match is taken.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs work the activity posted during setup, so the screen is settled when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        // Drawing needs measured views; 1080x1920 matches the bitmap below, so the whole screen
        // fits.
        TestSupport.layout(root, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(screen));
        // The screen system property overrides the output path.
        File file = new File(System.getProperty("screen", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivEditGraffiti).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHomeTab).getVisibility());
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }

    @Test
    public void convertTabShowsFourFormats() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.tvHomeConv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = activity.findViewById(R.id.rvConvList);
        assertTrue(tiles.isShown());
        assertEquals(4, tiles.getAdapter().getItemCount());
        // The edit tools must be hidden once the convert tab is shown, so the two tabs never show
        // together.
        assertTrue(!activity.findViewById(R.id.ivEditGraffiti).isShown());
    }
}
