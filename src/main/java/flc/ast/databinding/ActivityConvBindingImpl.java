/*
 * Connects the format-conversion screen's layout to typed fields. A static id table gives 14 views
 * their slots, mapBindings fills a 15-slot array from the root, and the private constructor casts
 * each slot into ActivityConvBinding. No variables are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConvBindingImpl extends ActivityConvBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 are keyed by view id; slot 0 is the tagged outer layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivSelPic, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvImg, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvChange, 5);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llConvStart, 6);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvPng, 7);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvJpg, 8);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvJpeg, 9);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvWebp, 10);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvStart, 11);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llConvSave, 12);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvKind, 13);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvSave, 14);
    }

    public ActivityConvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the 14 mapped ids; it has to grow together with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityConvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go in alphabetical id order, from container (slot 2) through llConvStart (slot
        // 6). Slot 4 is cast to RoundImageView and slot 13 to TextView, so the layout must declare
        // those view classes or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The binding is attached to the root after the outer layout's tag is cleared, so the view
        // can find its binding later.
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; bit 0 is the only one in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so that a check racing with invalidateAll or executeBindings sees a
        // consistent value.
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
            // Returns true for any id, since there are no layout variables to reject or store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view values are written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at construction keeps hasPendingBindings true until invalidateAll resets the
     * flags to 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
