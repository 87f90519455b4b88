/*
 * Lists ImageRecord entries with a thumbnail, the name without its extension, and the date. A
 * selection mark appears on each row only while the adapter-wide selectMode flag is on. convert
 * reads that flag at bind time, so a change shows only on rows bound afterwards.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.ImageRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class EditRecordAdapter extends StkProviderMultiAdapter<ImageRecord> {

    /**
     * Shared by all rows and read in each convert call; flipping it alone does not redraw rows
     * already on screen.
     */
    public boolean selectMode;

    public class EditRecordItemProvider extends BaseItemProvider<ImageRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_edit_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ImageRecord item) {
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivEditRecordImg));
            // The name is cut at its last dot, so "trip.final.jpg" becomes "trip.final". The name
            // must contain a dot, since index -1 is not a valid substring end.
            int index = item.name.lastIndexOf(".");
            helper.setText(R.id.tvEditRecordName, item.name.substring(0, index));
            helper.setText(R.id.tvEditRecordDate, item.date);
            if (selectMode) {
                helper.getView(R.id.ivEditRecordSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivEditRecordSel).setVisibility(View.GONE);
            }
            // The icon follows item.selected even while the mark is GONE, so it is already correct
            // when selectMode turns on.
            helper.setImageResource(R.id.ivEditRecordSel, item.selected ? R.drawable.iv_select_on : R.drawable.iv_select_off);
        }
    }

    public EditRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(160));
        addItemProvider(new EditRecordItemProvider());
    }
}
