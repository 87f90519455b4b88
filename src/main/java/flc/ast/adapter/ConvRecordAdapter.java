/*
 * Shows ConvRecord entries as item_conv_record rows. The constructor registers a span provider and
 * then the row provider. For each record, convert loads the image from the record's path with
 * Glide and fills in the name, formatted size and format text.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import loya.tupi.zhhu.R;

import bean.ConvRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import util.FileSizeFormatter;

public class ConvRecordAdapter extends StkProviderMultiAdapter<ConvRecord> {

    public class ConvRecordItemProvider extends BaseItemProvider<ConvRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_conv_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ConvRecord item) {
            // The row's context comes from the provider's getContext(). Glide loads the file at
            // item.path into the ImageView that this row reuses.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivConvRecordItemImg));
            helper.setText(R.id.tvConvRecordItemName, item.name);
            // The raw size passes through FileSizeFormatter before the label prefix is added, so
            // the row never shows the bare number.
            helper.setText(R.id.tvConvRecordItemSize, "大小: " + FileSizeFormatter.format(item.size));
            helper.setText(R.id.tvConvRecordItemKind, "格式: " + item.format);
        }
    }

    public ConvRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new ConvRecordItemProvider());
    }
}
