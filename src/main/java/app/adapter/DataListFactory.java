/*
 * Provides one shared zero-argument Kotlin function whose each invoke call returns a new, empty
 * ArrayList, used as a lazy list initializer.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class DataListFactory extends Lambda implements Function0 {
    public static final DataListFactory INSTANCE = new DataListFactory();

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }

    public DataListFactory() {
        super(0);
    }
}
