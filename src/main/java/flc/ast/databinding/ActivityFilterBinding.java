/*
 * Holds final references to the filter screen's container, zoomable image view, back and save
 * buttons, and the StkRecycleView filter list. The constructor first gives ViewDataBinding the
 * component, root and field count, then stores each view once. ActivityFilterBindingImpl supplies
 * the views after casting them from mapped slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivFilterBack;
    @NonNull
    public final ImageView ivFilterSave;
    @NonNull
    public final StkRecycleView rvFilterList;
    /**
     * The parameters arrive in field order: container, imageViewTouch, ivFilterBack, ivFilterSave,
     * rvFilterList. ActivityFilterBindingImpl has to pass its casts in this same sequence.
     */
    public ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivFilterBack, ImageView ivFilterSave, StkRecycleView rvFilterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageViewTouch = imageViewTouch;
        this.ivFilterBack = ivFilterBack;
        this.ivFilterSave = ivFilterSave;
        this.rvFilterList = rvFilterList;
    }
}
