/*
 * Provides one shared zero-argument Kotlin function that returns a fresh, empty ArrayList on each
 * invoke, serving as a lazy list initializer.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ItemListFactory extends Lambda implements Function0 {
    public static final ItemListFactory INSTANCE = new ItemListFactory();

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    public ItemListFactory() {
        super(0);
    }
}
