/*
 * Drives the Convert tab end to end under Robolectric with native graphics. A tile opens
 * ConvActivity, a picture comes back through the SelectImgActivity result, and it is converted and
 * saved. The stored ConvRecord list is then checked against the files on disk and against the
 * record list on the home screen. A second test seeds records through SPUtil and walks the rename
 * and delete dialogs; a third pins FileSizeFormatter's unit boundaries.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bean.ConvRecord;
import flc.ast.activity.ConvActivity;
import flc.ast.activity.SelectImgActivity;
import loya.tupi.zhhu.R;
import com.google.gson.reflect.TypeToken;
import stark.common.basic.utils.SPUtil;
import util.FileSizeFormatter;

/** The Convert tab: format tiles, the convert screen, and the conversion records with their dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvTest {

    /**
     * Launches the app, switches to the Convert tab and lays the decor view out at 1080x1920.
     * Without this layout the RecyclerView binds no rows and row() would find no holder.
     */
    private static Activity convTab() throws Exception {
        Activity home = StartAppTest.launch();
        click(home.findViewById(R.id.tvHomeConv));
        TestSupport.layout(home.getWindow().getDecorView(), 1080, 1920);
        return home;
    }

    /**
     * Idling the main looper after performClick runs whatever the click posted, such as activity
     * starts or list updates, before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list must already be laid out; an unbound position gives a null holder, and this line
     * then throws a NullPointerException.
     */
    private static View row(Activity home, int list, int position) {
        return ((RecyclerView) home.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id Robolectric recorded when the ImageView's drawable was created, which
     * is how the on and off icons are told apart.
     */
    private static int drawableRes(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the tile's convert screen from the home screen's Convert tab. */
    private static ConvActivity open(Activity home, int tile) {
        // The tile click only records the started intent. The activity is then built from that
        // intent by hand and taken through setup.
        click(row(home, R.id.rvConvList, tile));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ConvActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ConvActivity.class, intent).setup().get();
    }

    /** Picks path through the picker, starts (label shows kind) and saves. */
    private static void pickAndSave(ConvActivity conv, String path, String kind) {
        click(conv.findViewById(R.id.ivSelPic));
        ShadowActivity.IntentForResult pick = shadowOf(conv).getNextStartedActivityForResult();
        // The picker must be started with request code 1001. Its result is delivered by hand, with
        // the path in the "ImgPath" extra.
        assertEquals(1001, pick.requestCode);
        assertEquals(SelectImgActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(conv).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("ImgPath", path));
        click(conv.findViewById(R.id.ivConvStart));
        // The kind label is read after the start button is pressed, and saving must finish the
        // activity.
        assertEquals("当前图片格式: " + kind, text(conv.getWindow().getDecorView(), R.id.ivConvKind));
        click(conv.findViewById(R.id.ivConvSave));
        assertTrue(conv.isFinishing());
    }

    @Test
    public void tilesConvertAndRecordsListNewestFirst() throws Exception {
        // One 300x200 PNG is the source for both conversions.
        String src = TestSupport.writePng("src.png", 300, 200);
        Activity home = convTab();
        // Tile 1 opens with kind "jpg" preselected. Pressing start before a picture is picked only
        // shows the please-select toast.
        ConvActivity conv = open(home, 1);
        assertEquals("jpg", conv.getIntent().getStringExtra("Kind"));
        assertEquals(R.drawable.iv_jpg_on, drawableRes(conv, R.id.ivConvJpg));
        assertEquals(R.drawable.iv_png_off, drawableRes(conv, R.id.ivConvPng));
        click(conv.findViewById(R.id.ivConvStart));
        assertEquals("请选择图片！", TestSupport.lastToast());
        pickAndSave(conv, src, "JPG");

        // Tile 0 preselects PNG. Tapping the WEBP icon moves the highlight, so the output format
        // follows the last tap, not the tile.
        conv = open(home, 0);
        assertEquals(R.drawable.iv_png_on, drawableRes(conv, R.id.ivConvPng));
        click(conv.findViewById(R.id.ivConvWebp));
        assertEquals(R.drawable.iv_webp_on, drawableRes(conv, R.id.ivConvWebp));
        assertEquals(R.drawable.iv_png_off, drawableRes(conv, R.id.ivConvPng));
        pickAndSave(conv, src, "WEBP");

        // Records are stored oldest first: index 0 is the JPG and index 1 the WEBP.
        List<ConvRecord> records = TestSupport.convRecords();
        assertEquals(2, records.size());
        String[] kinds = {"JPG", "WEBP"};
        for (int i = 0; i < 2; i++) {
            File file = new File(records.get(i).path);
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Each output keeps the source width of 300. Its file name is the record name plus the
            // lower-cased format, for example name + ".jpg".
            assertEquals(300, BitmapFactory.decodeFile(file.getPath()).getWidth());
            assertEquals(kinds[i], records.get(i).format);
            assertEquals(file.getName(), records.get(i).name + "." + kinds[i].toLowerCase());
            if (i == 0) {
                // The JPG must begin with the bytes FF D8 FF. The WEBP must begin with "RIFF" and
                // carry "WEBP" at bytes 8 to 11, so each file is really encoded in its format, not
                // just renamed.
                assertTrue(bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 && bytes[2] == (byte) 0xFF);
            } else {
                assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
                assertEquals("WEBP", new String(bytes, 8, 4, "US-ASCII"));
            }
        }
        // Back on the Convert tab: newest first.
        home = convTab();
        for (int i = 0; i < 2; i++) {
            // With two records, row 0 shows the WEBP (index 1) and row 1 the JPG (index 0). The
            // size label is FileSizeFormatter applied to the real file length.
            ConvRecord record = records.get(1 - i);
            View row = row(home, R.id.rvConvRecordList, i);
            assertEquals(record.name, text(row, R.id.tvConvRecordItemName));
            assertEquals("大小: " + FileSizeFormatter.format(new File(record.path).length()),
                    text(row, R.id.tvConvRecordItemSize));
            assertEquals("格式: " + kinds[1 - i], text(row, R.id.tvConvRecordItemKind));
        }
    }

    @Test
    public void recordRenameAndDelete() throws Exception {
        // Two 4x4 PNGs are seeded as records a then b. Because the list shows newest first, stored
        // record a appears at row 1.
        File a = new File(TestSupport.writePng("a.png", 4, 4));
        File b = new File(TestSupport.writePng("b.png", 4, 4));
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Arrays.asList(new ConvRecord("a", a.getPath(), 1, "PNG"),
                new ConvRecord("b", b.getPath(), 2, "PNG")), new TypeToken<List<ConvRecord>>() {
        }.getType());
        Activity home = convTab();
        // Tapping a row opens the edit dialog. Choosing rename closes it and opens the rename
        // dialog, prefilled with the current name "a".
        click(row(home, R.id.rvConvRecordList, 1));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit.isShowing());
        click(edit.findViewById(R.id.tvEditDialogReName));
        Dialog rename = ShadowDialog.getLatestDialog();
        assertFalse(edit.isShowing());
        EditText name = rename.findViewById(R.id.etReNameDialog);
        assertEquals("a", name.getText().toString());
        // An empty name is refused with a toast. The dialog stays open and the stored name is
        // still "a".
        name.setText("");
        click(rename.findViewById(R.id.tvReNameDialogConfirm));
        assertEquals("请输入名称！", TestSupport.lastToast());
        assertTrue(rename.isShowing());
        assertEquals("a", TestSupport.convRecords().get(0).name);
        name.setText("c");
        click(rename.findViewById(R.id.tvReNameDialogConfirm));
        assertFalse(rename.isShowing());
        // Confirming "c" renames the file in the same folder, with the record's format "PNG" as
        // its extension, giving c.PNG. The stored name and path and the visible row all follow the
        // rename.
        File c = new File(a.getParent(), "c.PNG");
        assertTrue(c.exists() && !a.exists());
        ConvRecord renamed = TestSupport.convRecords().get(0);
        assertEquals("c", renamed.name);
        assertEquals(c.getPath(), renamed.path);
        assertEquals("c", text(row(home, R.id.rvConvRecordList, 1), R.id.tvConvRecordItemName));

        // Deleting row 0 removes b, the newest record, leaving only c both in storage and in the
        // adapter.
        click(row(home, R.id.rvConvRecordList, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvEditDialogDelete));
        List<ConvRecord> left = TestSupport.convRecords();
        assertEquals(1, left.size());
        assertEquals("c", left.get(0).name);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvConvRecordList)).getAdapter().getItemCount());
    }

    @Test
    public void sizeFormatsWithUnits() {
        // 1023 still prints in bytes, while 1024 becomes 1.00KB and 1536 becomes 1.50KB. 3.2 MB
        // cast to a long still rounds to 3.20MB, and 2^30 is exactly 1.00GB.
        assertEquals("0B", FileSizeFormatter.format(0));
        assertEquals("1023B", FileSizeFormatter.format(1023));
        assertEquals("1.00KB", FileSizeFormatter.format(1024));
        assertEquals("1.50KB", FileSizeFormatter.format(1536));
        assertEquals("3.20MB", FileSizeFormatter.format((long) (3.2 * 1024 * 1024)));
        assertEquals("1.00GB", FileSizeFormatter.format(1L << 30));
    }
}
