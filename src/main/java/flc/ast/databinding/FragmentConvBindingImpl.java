/*
 * Finds the conversion screen's views in an inflated layout and supplies them to
 * FragmentConvBinding. Five view ids map to array slots 1 to 5, and mapBindings fills a six-slot
 * array with the root in slot 0. The private constructor casts each slot to its view type in the
 * parent's parameter order. With no bound variables, the remaining methods only set, test and
 * clear a dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConvBindingImpl extends FragmentConvBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number here must match the index cast in the private constructor. For example,
        // ivConvRecordNoData in slot 5 becomes the parent's second view argument.
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvConvList, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.tvConvRecord, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvConvRecordList, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivConvRecordNoData, 5);
    }

    public FragmentConvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentConvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind. The later executeBindings pass clears the
        // flag, after which hasPendingBindings returns false.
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
