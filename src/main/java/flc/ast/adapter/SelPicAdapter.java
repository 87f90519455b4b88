/*
 * Shows MediaItem thumbnails in item_sel_pic rows, loaded by Glide from each item's path. Each
 * row's selection mark is visible only when that item's selected flag is set. The constructor
 * registers a span provider before the row provider.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.MediaItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPicAdapter extends StkProviderMultiAdapter<MediaItem> {

    public class SelPicItemProvider extends BaseItemProvider<MediaItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MediaItem item) {
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            boolean isSelected = item.selected;
            // INVISIBLE, unlike GONE, keeps the mark's space in the layout, so toggling selection
            // does not change the row's measured size.
            helper.getView(R.id.ivSelPicItemSel).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(122));
        addItemProvider(new SelPicItemProvider());
    }
}
