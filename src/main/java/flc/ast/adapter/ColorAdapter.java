/*
 * Builds the pen colour list from ColorItem entries: each row fills a view with the item's parsed
 * colour and shows the selection marker only on the selected item. Swatch rows come from one item
 * provider, registered after a spacing provider.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.ColorItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for the graffiti pen colours: each swatch shows its colour, with a marker on the
 * selected one.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorItem> {

    /**
     * View type 1 is the key the multi-provider adapter uses to pick this provider.
     */
    public class ColorItemProvider extends BaseItemProvider<ColorItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ColorItem item) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as a colour without its leading #.
            helper.setBackgroundColor(R.id.ivColorItem, Color.parseColor(item.color));
            // INVISIBLE rather than GONE keeps the marker's space, so selecting a colour does not
            // shift the swatch.
            helper.getView(R.id.ivColorItemSel).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new ColorItemProvider());
    }
}
