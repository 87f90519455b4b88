/*
 * Holds non-null references to the crop screen's container, crop view, zoomable image view, and
 * back and save buttons. All five are final and assigned once, after ViewDataBinding receives the
 * binding component, root and local field count. ActivityCutBindingImpl casts its mapped views and
 * passes them in here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCutBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final CropImageView cropImgView;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivCutBack;
    @NonNull
    public final ImageView ivCutSave;
    /**
     * Parameter order is the field order above, and the casts in ActivityCutBindingImpl must
     * follow it exactly.
     */
    public ActivityCutBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, CropImageView cropImgView, ImageViewTouch imageViewTouch, ImageView ivCutBack, ImageView ivCutSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cropImgView = cropImgView;
        this.imageViewTouch = imageViewTouch;
        this.ivCutBack = ivCutBack;
        this.ivCutSave = ivCutSave;
    }
}
