/*
 * Binds ConvFormat items to rows of the item_conv layout, each showing only an image resource. The
 * constructor registers a span provider and then the row provider, which reports view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.ConvFormat;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ConvAdapter extends StkProviderMultiAdapter<ConvFormat> {

    public class ConvItemProvider extends BaseItemProvider<ConvFormat> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_conv;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ConvFormat item) {
            // Only imgResId is read, so other ConvFormat state has no effect on how the row looks.
            helper.setImageResource(R.id.ivConvItemImg, item.imgResId);
        }
    }

    public ConvAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(180));
        addItemProvider(new ConvItemProvider());
    }
}
