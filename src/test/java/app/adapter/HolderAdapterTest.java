/*
 * Checks that a HolderAdapter builds its header and footer lists lazily. Neither list exists
 * before its first access, and each becomes an empty ArrayList on its own first getValue. Later
 * accesses return that same instance, and two adapters never share a list.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import org.junit.Test;

public class HolderAdapterTest {
    /**
     * A minimal subclass is enough here: holder creation returns null and convert does nothing,
     * because only the lazy lists are exercised.
     */
    private static HolderAdapter<String, BaseViewHolder> adapter() {
        return new HolderAdapter<String, BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void convert(BaseViewHolder holder, String item) {
            }
        };
    }

    @Test
    public void headerAndFooterListsAreBuiltOnFirstAccessAndKept() {
        HolderAdapter<String, BaseViewHolder> a = adapter();
        assertFalse(a.headersLazy.isInitialized());
        assertFalse(a.footersLazy.isInitialized());
        Object headers = a.headersLazy.getValue();
        assertTrue(a.headersLazy.isInitialized());
        // Reading the headers must leave the footers uninitialized, so the two lazies are
        // independent of each other.
        assertFalse(a.footersLazy.isInitialized());
        Object footers = a.footersLazy.getValue();
        assertTrue(a.footersLazy.isInitialized());
        assertEquals(new ArrayList<>(), headers);
        assertEquals(new ArrayList<>(), footers);
        assertNotSame(headers, footers);
        assertSame(headers, a.headersLazy.getValue());
        assertSame(footers, a.footersLazy.getValue());
        // A fresh adapter gets fresh lists, so the lists belong to each instance rather than being
        // shared statically.
        assertNotSame(headers, adapter().headersLazy.getValue());
        assertNotSame(footers, adapter().footersLazy.getValue());
    }
}
