/*
 * Connects the adjust screen's layout to typed view fields. The static table maps 22 view ids to
 * array slots, the public constructor has mapBindings fill a 23-slot array from the root, and the
 * private constructor casts each slot into the superclass. Nothing is bound to variables or
 * observables, so the rebind cycle only moves mDirtyFlags: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAdjustBindingImpl extends ActivityAdjustBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are R view ids and values are slots in the bindings array. Slot 0 is absent because
        // mapBindings fills it with the outer layout, found by its tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivAdjustBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivAdjustSave, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.imageViewTouch, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llBrightness, 5);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvBrightnessTitle, 6);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvBrightnessBottom, 7);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llContrast, 8);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvContrastTitle, 9);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvContrastBottom, 10);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llSaturation, 11);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvSaturationTitle, 12);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvSaturationBottom, 13);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llContrastSB, 14);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.sbAdjustContrast, 15);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvContrastNumber, 16);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llSaturationSB, 17);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.sbAdjustSaturation, 18);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvSaturationNumber, 19);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llBrightnessSB, 20);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.sbAdjustBrightness, 21);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvBrightnessNumber, 22);
    }

    public ActivityAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one slot for the root plus the 22 ids above. Adding a view to the layout means
        // keeping this count, the table and the casts below in step, or a slot is read past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ActivityAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the view ids, not slot order. For
        // example, bindings[20] (llBrightnessSB) comes right after bindings[5] (llBrightness). The
        // leading 0 is the number of observed local fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[20]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[14]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[11]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[17]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The tag on the outer layout is cleared first. setRootTag then records this binding on
        // root, so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings is true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because no variable or field is bound; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId without storing it, because the layout declares nothing to
            // bind.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a pass only clears the flags, under the same
            // lock as invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction; invalidateAll
     * then replaces it with 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
