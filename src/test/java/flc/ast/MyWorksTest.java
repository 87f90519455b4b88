/*
 * Tests the My works list on the home screen's Edit tab, with records seeded through SPUtil. It
 * covers the order, the count label, manage mode with its selection count, select-all toggling,
 * cancel and delete. It also checks how the home tab bar hides and returns, and that an empty list
 * refuses manage mode. Each test sets home before any helper uses it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bean.ConvRecord;
import bean.ImageRecord;
import loya.tupi.zhhu.R;
import com.google.gson.reflect.TypeToken;
import stark.common.basic.utils.SPUtil;

/** My works on the Edit tab: the list, manage mode, selection, delete and the home tab bar. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

    private Activity home;

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Lays the window out again on every call, so rows are bound even after the list has changed.
     */
    private RecyclerView.ViewHolder holder(int position) {
        TestSupport.layout(home.getWindow().getDecorView(), 1080, 1920);
        return ((RecyclerView) home.findViewById(R.id.rvEditRecordList)).findViewHolderForAdapterPosition(position);
    }

    private void click(int... ids) {
        for (int id : ids) {
            home.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Row taps do not idle the looper, unlike click.
     */
    private void tap(int... positions) {
        for (int position : positions) {
            holder(position).itemView.performClick();
        }
    }

    /**
     * Checks the "已选择 (n)" count, the select-all label and which delete icon resource is shown.
     */
    private void selection(int count, String allLabel, int deleteIcon) {
        assertEquals("已选择 (" + count + ")", text(R.id.tvEditManageNumber));
        assertEquals(allLabel, text(R.id.tvEditAllSel));
        ImageView delete = home.findViewById(R.id.ivEditDelete);
        assertEquals(deleteIcon, shadowOf(delete.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void manageSelectsDeletesAndHidesTheTabBar() throws Exception {
        // Three records, w1 to w3, are stored oldest first.
        List<ImageRecord> saved = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            saved.add(new ImageRecord("w" + i + ".png", "/w/w" + i + ".png", "2024.01.02  10:00", false));
        }
        // A conversion record is seeded as well, to show it does not reach this list or its count.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), saved, new TypeToken<List<ImageRecord>>() {
        }.getType());
        // Conversion records are kept apart and never listed here.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Collections.singletonList(new ConvRecord("c.png", "/c.png", 9,
                "PNG")), new TypeToken<List<ConvRecord>>() {
        }.getType());
        home = StartAppTest.launch();
        View tab = home.findViewById(R.id.llHomeTab);
        // Rows are newest first, so row i shows w(3-i), without the .png ending.
        assertEquals("我的作品(3)", text(R.id.tvEditNumber));
        for (int i = 0; i < 3; i++) {
            TextView name = holder(i).itemView.findViewById(R.id.tvEditRecordName);
            assertEquals("w" + (3 - i), name.getText().toString());
        }

        // Entering manage mode hides the home tab bar and shows the manage panel.
        click(R.id.llEditManage);
        assertEquals(View.GONE, tab.getVisibility());
        assertTrue(home.findViewById(R.id.rlEditManage).isShown());
        // One of three selected leaves the select-all label; all three switches it to the
        // cancel-all label; deselecting one switches it back.
        tap(0);
        selection(1, "全选", R.drawable.iv_edit_delete_on);
        tap(1, 2);
        selection(3, "取消全选", R.drawable.iv_edit_delete_on);
        tap(2);
        selection(2, "全选", R.drawable.iv_edit_delete_on);
        // Select-all selects all three. Pressing it again clears the selection to zero and turns
        // the delete icon off.
        click(R.id.tvEditAllSel);
        selection(3, "取消全选", R.drawable.iv_edit_delete_on);
        click(R.id.tvEditAllSel);
        selection(0, "全选", R.drawable.iv_edit_delete_off);
        // Row 1 is still selected when cancel is pressed. Cancel restores the tab bar, and
        // re-entering shows zero selected.
        tap(1);
        click(R.id.tvEditCancel);
        assertEquals(View.VISIBLE, tab.getVisibility());
        assertTrue(home.findViewById(R.id.rlEditShow).isShown());

        click(R.id.llEditManage);
        selection(0, "全选", R.drawable.iv_edit_delete_off);
        // Rows 0 and 2 hold w3 and w1, so only w2 survives. The store, the adapter and the count
        // label all drop to one, and the tab bar returns.
        tap(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(R.id.ivEditDelete);
        List<ImageRecord> left = TestSupport.imageRecords();
        assertEquals(1, left.size());
        assertEquals("w2.png", left.get(0).name);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvEditRecordList)).getAdapter().getItemCount());
        assertEquals("我的作品(1)", text(R.id.tvEditNumber));
        assertEquals(View.VISIBLE, tab.getVisibility());
    }

    @Test
    public void manageOnEmptyListIsRefused() throws Exception {
        // With no records stored, the count is 0 and the no-data image shows. Manage is refused
        // with a toast, and neither the tab bar nor the view changes.
        home = StartAppTest.launch();
        assertEquals("我的作品(0)", text(R.id.tvEditNumber));
        assertTrue(home.findViewById(R.id.ivEditNoData).isShown());
        click(R.id.llEditManage);
        assertEquals("暂无数据可编辑！", TestSupport.lastToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHomeTab).getVisibility());
        assertTrue(!home.findViewById(R.id.rlEditManage).isShown());
    }
}
