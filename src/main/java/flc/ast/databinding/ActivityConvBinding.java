/*
 * Declares the view fields of the conversion screen's binding. The generated Impl finds each view
 * in the layout and passes it to the constructor in field order. The screen then reaches the
 * picture, the four format buttons and the start and save controls through these final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the conversion screen: the picked picture, the format buttons, start and save.
 */
public abstract class ActivityConvBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivConvBack;
    @NonNull
    public final ImageView ivConvChange;
    /**
     * RoundImageView is the support library's image view, not the framework class.
     */
    @NonNull
    public final RoundImageView ivConvImg;
    /**
     * The four format views are plain ImageViews. Which format is chosen is kept by the screen,
     * not here.
     */
    @NonNull
    public final ImageView ivConvJpeg;
    @NonNull
    public final ImageView ivConvJpg;
    /**
     * Despite its prefix, this field is a TextView, so the screen must set text on it rather than
     * an image.
     */
    @NonNull
    public final TextView ivConvKind;
    @NonNull
    public final ImageView ivConvPng;
    @NonNull
    public final ImageView ivConvSave;
    @NonNull
    public final ImageView ivConvStart;
    @NonNull
    public final ImageView ivConvWebp;
    @NonNull
    public final ImageView ivSelPic;
    /**
     * The start and save actions each have a layout and an image view, and both are kept so either
     * can take a click or be hidden.
     */
    @NonNull
    public final StkLinearLayout llConvSave;
    @NonNull
    public final StkLinearLayout llConvStart;
    /**
     * The parameters are in field order, the order in which the Impl passes the views.
     */
    public ActivityConvBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivConvBack, ImageView ivConvChange, RoundImageView ivConvImg, ImageView ivConvJpeg, ImageView ivConvJpg, TextView ivConvKind, ImageView ivConvPng, ImageView ivConvSave, ImageView ivConvStart, ImageView ivConvWebp, ImageView ivSelPic, StkLinearLayout llConvSave, StkLinearLayout llConvStart) {
        // Passes the component, root view and observable-field count on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and @NonNull, so the Impl must supply every view, and none can be
        // swapped afterwards.
        this.container = container;
        this.ivConvBack = ivConvBack;
        this.ivConvChange = ivConvChange;
        this.ivConvImg = ivConvImg;
        this.ivConvJpeg = ivConvJpeg;
        this.ivConvJpg = ivConvJpg;
        this.ivConvKind = ivConvKind;
        this.ivConvPng = ivConvPng;
        this.ivConvSave = ivConvSave;
        this.ivConvStart = ivConvStart;
        this.ivConvWebp = ivConvWebp;
        this.ivSelPic = ivSelPic;
        this.llConvSave = llConvSave;
        this.llConvStart = llConvStart;
    }
}
