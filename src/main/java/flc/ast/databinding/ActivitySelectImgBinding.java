/*
 * Holds final references to the image-picker screen's container, back button, no-data and
 * no-permission images, and picture list. ViewDataBinding receives the component, root and local
 * field count first, and each view is then stored once. ActivitySelectImgBindingImpl passes in the
 * cast views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelectImgBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivSelPicBack;
    @NonNull
    public final ImageView ivSelPicNoData;
    @NonNull
    public final ImageView ivSelPicNoPermission;
    @NonNull
    public final StkRecycleView rvSelPicList;
    /**
     * The parameter order is container, ivSelPicBack, ivSelPicNoData, ivSelPicNoPermission,
     * rvSelPicList, and the casts in ActivitySelectImgBindingImpl must match it.
     */
    public ActivitySelectImgBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivSelPicBack, ImageView ivSelPicNoData, ImageView ivSelPicNoPermission, StkRecycleView rvSelPicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivSelPicBack = ivSelPicBack;
        this.ivSelPicNoData = ivSelPicNoData;
        this.ivSelPicNoPermission = ivSelPicNoPermission;
        this.rvSelPicList = rvSelPicList;
    }
}
