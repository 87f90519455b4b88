package compat.base;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base path for adding a suppressed throwable: calls Throwable.addSuppressed by reflection where
 * the runtime has it, and does nothing otherwise.
 */
public class ThrowableSuppressorBase {

    public void addSuppressed(Throwable t, Throwable suppressed) throws IllegalAccessException, InvocationTargetException {
        Method method;
        try {
            // Looked up at run time because older runtimes lack addSuppressed; there the
            // suppressed throwable is simply not recorded.
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        // An exception thrown by addSuppressed itself reaches the caller wrapped in
        // InvocationTargetException.
        method.invoke(t, suppressed);
    }
}
