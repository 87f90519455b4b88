/*
 * Builds the filter list from FilterItem entries. Each row shows the item's drawable and name, and
 * the index field is left for the caller to read on click.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.FilterItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for the filter list: a preview drawable and the filter's name per entry.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {

    /**
     * View type 1 is the key this adapter uses to look up this provider among those it holds.
     */
    public class FilterItemProvider extends BaseItemProvider<FilterItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FilterItem item) {
            // icon must be a drawable resource id. setImageResource is handed it as it is.
            helper.setImageResource(R.id.ivFilterItemImg, item.icon);
            helper.setText(R.id.tvFilterItemName, item.name);
        }
    }

    /**
     * The spacing provider is added before the row provider, the same order as in the other
     * adapters.
     */
    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new FilterItemProvider());
    }
}
