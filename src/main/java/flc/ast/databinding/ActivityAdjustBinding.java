/*
 * Declares the view fields of the adjust screen's binding. The generated Impl subclass finds each
 * view and passes it to the constructor, which stores it in a final field. The screen then reads
 * the picture view, the three SeekBars and their label views through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the adjust screen: the picture, the three tabs and the slider row each tab shows.
 */
public abstract class ActivityAdjustBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivAdjustBack;
    @NonNull
    public final ImageView ivAdjustSave;
    /**
     * Each adjustment has two layouts, one with the SB suffix and one without, and both are stored
     * whichever of them is visible. The suffix names follow the same pattern for brightness,
     * contrast and saturation.
     */
    @NonNull
    public final StkLinearLayout llBrightness;
    @NonNull
    public final StkLinearLayout llBrightnessSB;
    @NonNull
    public final StkLinearLayout llContrast;
    @NonNull
    public final StkLinearLayout llContrastSB;
    @NonNull
    public final StkLinearLayout llSaturation;
    @NonNull
    public final StkLinearLayout llSaturationSB;
    /**
     * Nothing in this class sets a range, progress or listener on the three SeekBars. Their values
     * mean only what the screen gives them.
     */
    @NonNull
    public final SeekBar sbAdjustBrightness;
    @NonNull
    public final SeekBar sbAdjustContrast;
    @NonNull
    public final SeekBar sbAdjustSaturation;
    /**
     * Each adjustment has three TextViews: Bottom, Number and Title. That makes nine, in
     * brightness, contrast, saturation order.
     */
    @NonNull
    public final TextView tvBrightnessBottom;
    @NonNull
    public final TextView tvBrightnessNumber;
    @NonNull
    public final TextView tvBrightnessTitle;
    @NonNull
    public final TextView tvContrastBottom;
    @NonNull
    public final TextView tvContrastNumber;
    @NonNull
    public final TextView tvContrastTitle;
    @NonNull
    public final TextView tvSaturationBottom;
    @NonNull
    public final TextView tvSaturationNumber;
    @NonNull
    public final TextView tvSaturationTitle;
    /**
     * The parameters are in field order, the order in which the Impl passes the views.
     */
    public ActivityAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivAdjustBack, ImageView ivAdjustSave, StkLinearLayout llBrightness, StkLinearLayout llBrightnessSB, StkLinearLayout llContrast, StkLinearLayout llContrastSB, StkLinearLayout llSaturation, StkLinearLayout llSaturationSB, SeekBar sbAdjustBrightness, SeekBar sbAdjustContrast, SeekBar sbAdjustSaturation, TextView tvBrightnessBottom, TextView tvBrightnessNumber, TextView tvBrightnessTitle, TextView tvContrastBottom, TextView tvContrastNumber, TextView tvContrastTitle, TextView tvSaturationBottom, TextView tvSaturationNumber, TextView tvSaturationTitle) {
        // ViewDataBinding keeps the component, the root view and the number of observable fields.
        // The Impl decides that count.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and marked @NonNull, so each view is set once here, and the Impl
        // must find every one in the layout.
        this.container = container;
        this.imageViewTouch = imageViewTouch;
        this.ivAdjustBack = ivAdjustBack;
        this.ivAdjustSave = ivAdjustSave;
        this.llBrightness = llBrightness;
        this.llBrightnessSB = llBrightnessSB;
        this.llContrast = llContrast;
        this.llContrastSB = llContrastSB;
        this.llSaturation = llSaturation;
        this.llSaturationSB = llSaturationSB;
        this.sbAdjustBrightness = sbAdjustBrightness;
        this.sbAdjustContrast = sbAdjustContrast;
        this.sbAdjustSaturation = sbAdjustSaturation;
        this.tvBrightnessBottom = tvBrightnessBottom;
        this.tvBrightnessNumber = tvBrightnessNumber;
        this.tvBrightnessTitle = tvBrightnessTitle;
        this.tvContrastBottom = tvContrastBottom;
        this.tvContrastNumber = tvContrastNumber;
        this.tvContrastTitle = tvContrastTitle;
        this.tvSaturationBottom = tvSaturationBottom;
        this.tvSaturationNumber = tvSaturationNumber;
        this.tvSaturationTitle = tvSaturationTitle;
    }
}
