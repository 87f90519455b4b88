/*
 * Builds the sticker list from StickerItem entries, showing one drawable per row. The selected
 * flag is not drawn here.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.StickerItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for the sticker list: one drawable per entry.
 */
public class StickerAdapter extends StkProviderMultiAdapter<StickerItem> {

    /**
     * View type 1 is the key under which the adapter finds this provider.
     */
    public class StickerItemProvider extends BaseItemProvider<StickerItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StickerItem item) {
            // Only the icon is bound, so a change to the selected field alone changes nothing on
            // screen.
            helper.setImageResource(R.id.ivStickerItemImg, item.icon);
        }
    }

    public StickerAdapter() {
        // As in the colour and filter adapters, the spacing provider goes in before the row
        // provider.
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new StickerItemProvider());
    }
}
