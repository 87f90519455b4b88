/*
 * Finds the sticker screen's views in an inflated layout and supplies them to
 * ActivityStickerBinding. The id table maps each view id to a slot in the array that mapBindings
 * fills. The public constructor builds that array, and the private one casts the slots into the
 * parent's fields. The layout binds no variables, so the dirty-flag methods only track whether a
 * rebind is pending.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStickerBindingImpl extends ActivityStickerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root layout. The private constructor
        // reads views back by these numbers, so changing one here means changing the matching
        // cast.
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivStickerBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivStickerSave, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rlStickerSaveImg, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivStickerBG, 5);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivStickerView, 6);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.txtStickerView, 7);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvStickerList, 8);
    }

    public ActivityStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the parent's
        // first view is the container taken from slot 3.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.stark.imgedit.view.StickerView) bindings[6]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (com.stark.imgedit.view.TextStickerView) bindings[7]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass runs. executeBindings then clears the flag,
        // after which hasPendingBindings returns false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
