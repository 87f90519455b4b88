/*
 * Base for list adapters: subclasses build their view holders and bind each item, and the base
 * holds two lists that are created only on first access.
 */
package app.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class HolderAdapter<T, VH extends BaseViewHolder> {

    // 延迟创建的列表
    public final Lazy headersLazy;

    public final Lazy footersLazy;

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void convert(VH holder, T item);

    public HolderAdapter() {
        // NONE mode skips synchronization, so each lazy list must only be read from one thread;
        // each factory returns a new ArrayList per call, so the two lists are never the same
        // object.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.headersLazy = LazyKt.lazy(mode, DataListFactory.INSTANCE);
        this.footersLazy = LazyKt.lazy(mode, ItemListFactory.INSTANCE);
    }
}
