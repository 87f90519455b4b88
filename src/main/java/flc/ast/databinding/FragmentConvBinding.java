/*
 * Holds typed references to the conversion screen's container, its format list, its record list
 * and the image shown when there are no records. A concrete subclass passes in the views it finds
 * in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentConvBinding extends ViewDataBinding {

  @NonNull public final StkRelativeLayout container;
  @NonNull public final ImageView ivConvRecordNoData;
  @NonNull public final StkRecycleView rvConvList;
  @NonNull public final StkRecycleView rvConvRecordList;

  /**
   * Stores the view arguments in the same-named fields and passes the first three arguments to
   * ViewDataBinding.
   */
  public FragmentConvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivConvRecordNoData, StkRecycleView rvConvList,
      StkRecycleView rvConvRecordList, TextView tvConvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivConvRecordNoData = ivConvRecordNoData;
    this.rvConvList = rvConvList;
    this.rvConvRecordList = rvConvRecordList;
  }
}
