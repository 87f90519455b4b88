/*
 * Looks up the filter screen's views by id and gives them to ActivityFilterBinding with their view
 * classes. mapBindings fills a 6-slot array, and the private constructor casts slots 1 to 5. No
 * variables exist, so the binding cycle only moves mDirtyFlags between set and cleared.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFilterBindingImpl extends ActivityFilterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot; the id of a view not listed here is not looked up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivFilterBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivFilterSave, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.imageViewTouch, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvFilterList, 5);
    }

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the tagged root at index 0 and the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ActivityFilterBinding's constructor, not the slots. For example,
        // rvFilterList comes last from slot 5, and container comes first from slot 3.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Clears the outer layout's tag and then attaches this binding to root, in that order.
        setRootTag(root);
        // Ensures a rebind is requested once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty; no other flags are defined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so the id is ignored and true is
            // returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work in a pass is clearing the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set, so the binding reads as pending before invalidateAll narrows the flags to
     * 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
