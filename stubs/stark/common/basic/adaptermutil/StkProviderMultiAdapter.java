// Stand-in for the maker's framework class (not available from any registry): only the members this app calls.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Multi-provider adapter in which every item takes the view type of the registered item provider
 * that is not a {@link StkSingleSpanProvider}.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** View type of the last registered item provider; 0 until one is added. */
    private int itemViewType;

    public StkProviderMultiAdapter() {
        super(null);
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            itemViewType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return itemViewType;
    }
}
