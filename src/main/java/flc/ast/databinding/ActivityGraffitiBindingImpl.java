/*
 * Connects the graffiti screen's layout to typed fields in ActivityGraffitiBinding. Ten view ids
 * get slots in an 11-slot array filled by mapBindings. The private constructor casts each slot to
 * its class, including a DrawingView and a colour-list StkRecycleView. With nothing bound,
 * invalidateAll marks mDirtyFlags and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are keyed by view id; slot 0 is taken by the outer layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivGraffitiBack, 1);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivGraffitiSave, 2);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.container, 3);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rlGraffitiSaveImg, 4);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivDrawBG, 5);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.pvDrawPro, 6);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivGraffitiEraser, 7);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivGraffitiPrevious, 8);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.ivGraffitiNext, 9);
        sViewsWithIds.put(loya.tupi.zhhu.R.id.rvGraffitiColorList, 10);
    }

    public ActivityGraffitiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 counts slot 0 plus the ten ids in the table; the three have to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityGraffitiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow alphabetical id order. container (slot 3) is first, then ivDrawBG (5),
        // the four graffiti buttons, pvDrawPro (6) as a DrawingView, rlGraffitiSaveImg (4), and
        // rvGraffitiColorList (10). Reordering them without changing the superclass would put
        // views in the wrong fields.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.vilyever.drawingview.DrawingView) bindings[6]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The tag on the outer layout is cleared first; setRootTag then attaches this binding to
        // root.
        setRootTag(root);
        // Schedules the first rebind so a pending pass exists after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, since no expressions are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-bits starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered; the local field count passed to
        // super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags; there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at creation and replaced by 0x1L in invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
