/*
 * Looks up the crop screen's five views by id through mapBindings and hands them, cast to their
 * view classes, to ActivityCutBinding. No variables are bound, so the rebind cycle only sets and
 * clears mDirtyFlags: invalidateAll marks it, hasPendingBindings checks it, and executeBindings
 * resets it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCutBindingImpl extends ActivityCutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views are found by these ids and stored in slots 1 to 5; slot 0 holds the outer layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivCutBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivCutSave, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.imageViewTouch, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.cropImgView, 5);
    }

    public ActivityCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots means the root plus five ids. Adding a view means changing this count, the
        // table and the super call together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches ActivityCutBinding's constructor: container from slot 3,
        // cropImgView from 5, imageViewTouch from 4, then ivCutBack and ivCutSave from 1 and 2. A
        // mismatch would store the wrong view or fail a cast.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (com.stark.imgedit.view.CropImageView) bindings[5]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The outer layout's tag is cleared first; then setRootTag ties this binding to root.
        setRootTag(root);
        // Leaves a pending rebind at the end of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is still set, whether from the initial value or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-bits initial value makes a new binding report pending work until executeBindings
     * clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
