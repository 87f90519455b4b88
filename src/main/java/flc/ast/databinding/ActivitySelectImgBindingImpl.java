/*
 * Looks up the image-picker screen's five views by id and gives them to ActivitySelectImgBinding.
 * mapBindings fills six slots, and the private constructor casts slots 1 to 5 into the superclass.
 * No variables are bound, so the rebind cycle only sets and clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectImgBindingImpl extends ActivitySelectImgBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot, from 1 to 5; slot 0 is reserved for the outer layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivSelPicBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvSelPicList, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivSelPicNoData, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivSelPicNoPermission, 5);
    }

    public ActivitySelectImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five mapped ids; the count must change whenever the
        // table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySelectImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This follows the superclass order, not the slot order. For example, ivSelPicNoData comes
        // from slot 4 before ivSelPicNoPermission from slot 5, and the list comes last from slot
        // 3.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The outer layout's tag is cleared before setRootTag attaches this binding to root.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, which is enough because nothing is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; the layout has no variables to store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass just clears the flags, under the same lock as invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a fresh binding reports pending until executeBindings runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
