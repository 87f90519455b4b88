/*
 * Drives the image picker activity against a fake media-store provider under Robolectric. Each
 * test fills the static path list of Store, which answers the picker's query on the external
 * images URI with one row per path. setUp empties that list and registers the provider under the
 * media authority. The open helper builds the picker from an intent, and grid waits until the
 * picker's list holds the expected rows, then lays it out so its view holders can be clicked.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import flc.ast.activity.*;
import loya.tupi.zhhu.R;

/** The picker over a test media store: edit mode, result mode, empty store and denied permission. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** Stands in for the device's media store: one image row per path. */
    public static class Store extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share the same rows; it
         * also lasts across tests, which is why setUp clears it.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the external images URI is answered; any other query gets no cursor.
            if (!uri.equals(Media.EXTERNAL_CONTENT_URI)) {
                return null;
            }
            // Columns are the id, the file name and the full path; the name is taken from the
            // path, so /x/b.png gives b.png.
            MatrixCursor cursor = new MatrixCursor(new String[]{Media._ID, Media.DISPLAY_NAME, Media.DATA});
            for (String path : paths) {
                // getCount is read before the row is added, so ids run 1, 2, ... in list order.
                cursor.addRow(new Object[]{cursor.getCount() + 1, new File(path).getName(), path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Store.paths.clear();
        // Registering under the media authority lets content-resolver queries for the media-store
        // URIs reach Store.
        Robolectric.setupContentProvider(Store.class, "media");
    }

    private static Activity open(Intent intent) {
        // setup runs create, start and resume and makes the activity visible, so the picker begins
        // loading as soon as it is returned.
        return Robolectric.buildActivity(SelectImgActivity.class, intent).setup().get();
    }

    private static RecyclerView grid(Activity picker, int count) {
        RecyclerView rv = picker.findViewById(R.id.rvSelPicList);
        // The adapter fills after background loading, so the looper is run until the row count
        // matches; a wrong count fails once the time limit passes.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count);
        // Without a layout pass the RecyclerView creates no view holders and isShown stays false,
        // so the checks below and findViewHolderForAdapterPosition would fail.
        TestSupport.layout(picker.getWindow().getDecorView(), 1080, 1920);
        assertTrue(rv.isShown());
        assertFalse(picker.findViewById(R.id.ivSelPicNoData).isShown());
        // The picker must lay its grid out in three columns.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        return rv;
    }

    @Test
    public void editToolsOpenTheirEditorWithThePickedImage() throws Exception {
        String a = TestSupport.writePng("a.png", 40, 30);
        String b = TestSupport.writePng("b.png", 30, 40);
        Store.paths.add(a);
        Store.paths.add(b);
        // Granting beforehand skips the permission request, so the picker goes straight to the
        // grid.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = StartAppTest.launch();
        // tools and editors are parallel arrays: the i-th button on the home screen must lead,
        // through the picker, to the i-th editor.
        int[] tools = {R.id.ivEditGraffiti, R.id.ivEditCut, R.id.ivEditSticker, R.id.ivEditAdjust, R.id.ivEditFilter};
        Class<?>[] editors = {GraffitiActivity.class, CutActivity.class, StickerActivity.class,
                AdjustActivity.class, FilterActivity.class};
        for (int i = 0; i < tools.length; i++) {
            home.findViewById(tools[i]).performClick();
            // The tool does not open the editor itself; it starts the picker, and that started
            // intent is used to build it.
            Intent sent = shadowOf(home).getNextStartedActivity();
            assertEquals(SelectImgActivity.class.getName(), sent.getComponent().getClassName());
            Activity picker = open(sent);
            RecyclerView rv = grid(picker, 2);
            // Alternates the picked row, 0, 1, 0, 1, 0, so both a and b reach an editor.
            int pos = i % 2;
            rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
            Intent editor = shadowOf(picker).getNextStartedActivity();
            assertEquals(editors[i].getName(), editor.getComponent().getClassName());
            // With these intents the picker hands the path to the editor under the ImgPath extra
            // and stays open.
            assertEquals(pos == 0 ? a : b, editor.getStringExtra("ImgPath"));
            assertFalse(picker.isFinishing());
            // Laid out again so the holders show the click; only the picked row shows its mark,
            // and the other is INVISIBLE rather than GONE.
            TestSupport.layout(rv, 1080, 1500);
            for (int j = 0; j < 2; j++) {
                View mark = rv.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.ivSelPicItemSel);
                assertEquals(j == pos ? View.VISIBLE : View.INVISIBLE, mark.getVisibility());
            }
        }
    }

    @Test
    public void pickerDeniedReturnsPathOrShowsNoData() throws Exception {
        String a = TestSupport.writePng("a.png", 40, 30);
        Store.paths.add(a);
        // A plain intent with no extras, reused for all three openings below.
        Intent asConvertSends = new Intent(app, SelectImgActivity.class);

        // Denied: the permission screen utilcodex starts is answered with a denial.
        Activity denied = open(asConvertSends);
        // With the permission missing, a separate request activity is started on the application;
        // it is built here from the started intent's class name.
        Intent ask = shadowOf(app).getNextStartedActivity();
        Activity trans = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(trans).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // Answering with a denial is what makes the picker show its no-permission image and a
        // toast.
        trans.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.idleUntil(() -> denied.findViewById(R.id.ivSelPicNoPermission).isShown());
        // Compares the toast's text exactly.
        assertEquals("未给予相关权限!", TestSupport.lastToast());
        assertFalse(denied.findViewById(R.id.rvSelPicList).isShown());

        // Granted, outside edit mode: a tap returns the path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Same intent, now with the permission granted: no request screen, straight to the grid.
        Activity picker = open(asConvertSends);
        grid(picker, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the plain intent a tap finishes the picker with RESULT_OK and the path in ImgPath
        // instead of starting an editor.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(a, shadowOf(picker).getResultIntent().getStringExtra("ImgPath"));
        assertFalse(picker.findViewById(R.id.ivSelPicNoPermission).isShown());

        // An empty store shows the no-data view.
        Store.paths.clear();
        Activity empty = open(asConvertSends);
        // Waits for the no-data image rather than an item count, since the grid helper asserts the
        // opposite state.
        TestSupport.idleUntil(() -> empty.findViewById(R.id.ivSelPicNoData).isShown());
        assertFalse(empty.findViewById(R.id.rvSelPicList).isShown());
    }
}
