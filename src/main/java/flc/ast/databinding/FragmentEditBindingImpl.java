/*
 * Finds the edit screen's views in an inflated layout and supplies them to FragmentEditBinding.
 * Sixteen view ids map to array slots 1 to 16, with the root in slot 0. The private constructor
 * casts each slot to the view type the parent expects. The layout has no bound variables, so
 * invalidation, pending-binding checks and binding execution only set, test and clear one dirty
 * flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditBindingImpl extends FragmentEditBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a distinct slot. mapBindings stores the view carrying that id at the slot,
        // and the private constructor reads the slot back by the same number.
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditGraffiti, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditCut, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditSticker, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditAdjust, 5);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditFilter, 6);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rlEditShow, 7);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvEditNumber, 8);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.llEditManage, 9);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rlEditManage, 10);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvEditCancel, 11);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvEditManageNumber, 12);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvEditAllSel, 13);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvEditRecordList, 14);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditNoData, 15);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivEditDelete, 16);
    }

    public FragmentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are allocated: the root layout plus sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. After the container from slot
        // 1 come ivEditAdjust from slot 5 and ivEditCut from slot 3, so reordering either list
        // requires adjusting the other.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the binding dirty, because hasPendingBindings
                // only tests for a nonzero value.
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
        // No views depend on bound data, so executing bindings just clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
