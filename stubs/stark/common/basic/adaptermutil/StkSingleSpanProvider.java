// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Provider registered beside an adapter's item provider. Its view type is one that no item takes,
 * so it is never bound or inflated; it only keeps the number the adapter gave it.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    /** View type no item ever takes (distinct from the item providers' types and BRVAH's own). */
    private static final int VIEW_TYPE = -0x5357;

    /** The number given by the adapter, kept as is. */
    protected final int size;

    public StkSingleSpanProvider(int size) {
        this.size = size;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
