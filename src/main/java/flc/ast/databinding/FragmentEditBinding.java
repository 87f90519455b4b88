/*
 * Declares the view fields of the edit tab's binding. The generated Impl finds each view in the
 * layout and passes it to the constructor in field order. The fragment reaches the five tool
 * buttons, the works list, its empty image, the manage header and the delete button through these
 * fields. Each one is set once and never changes afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the edit tab: the five tools, My works with its manage header and the delete button.
 */
public abstract class FragmentEditBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivEditAdjust;
    @NonNull
    public final ImageView ivEditCut;
    @NonNull
    public final ImageView ivEditDelete;
    @NonNull
    public final ImageView ivEditFilter;
    @NonNull
    public final ImageView ivEditGraffiti;
    /**
     * The empty-list image is a separate view from the list, so the fragment must switch both when
     * the record count reaches zero.
     */
    @NonNull
    public final ImageView ivEditNoData;
    @NonNull
    public final ImageView ivEditSticker;
    /**
     * Two manage layouts exist, one linear and one relative, and code must use the field whose
     * type matches the call it makes.
     */
    @NonNull
    public final StkLinearLayout llEditManage;
    @NonNull
    public final StkRelativeLayout rlEditManage;
    @NonNull
    public final StkRelativeLayout rlEditShow;
    @NonNull
    public final StkRecycleView rvEditRecordList;
    /**
     * The select-all and cancel labels are TextViews, so their text can change with the selection
     * state.
     */
    @NonNull
    public final TextView tvEditAllSel;
    @NonNull
    public final TextView tvEditCancel;
    /**
     * Two count labels: tvEditManageNumber belongs to the manage header and tvEditNumber to the
     * normal header.
     */
    @NonNull
    public final TextView tvEditManageNumber;
    @NonNull
    public final TextView tvEditNumber;
    /**
     * The parameters are in field order, the order in which the Impl passes the views.
     */
    public FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivEditAdjust, ImageView ivEditCut, ImageView ivEditDelete, ImageView ivEditFilter, ImageView ivEditGraffiti, ImageView ivEditNoData, ImageView ivEditSticker, StkLinearLayout llEditManage, StkRelativeLayout rlEditManage, StkRelativeLayout rlEditShow, StkRecycleView rvEditRecordList, TextView tvEditAllSel, TextView tvEditCancel, TextView tvEditManageNumber, TextView tvEditNumber) {
        // The component, root view and observable-field count go on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final @NonNull field takes the view the Impl found for it, so a view missing from
        // the layout breaks this contract.
        this.container = container;
        this.ivEditAdjust = ivEditAdjust;
        this.ivEditCut = ivEditCut;
        this.ivEditDelete = ivEditDelete;
        this.ivEditFilter = ivEditFilter;
        this.ivEditGraffiti = ivEditGraffiti;
        this.ivEditNoData = ivEditNoData;
        this.ivEditSticker = ivEditSticker;
        this.llEditManage = llEditManage;
        this.rlEditManage = rlEditManage;
        this.rlEditShow = rlEditShow;
        this.rvEditRecordList = rvEditRecordList;
        this.tvEditAllSel = tvEditAllSel;
        this.tvEditCancel = tvEditCancel;
        this.tvEditManageNumber = tvEditManageNumber;
        this.tvEditNumber = tvEditNumber;
    }
}
