package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type through an anonymous subclass, e.g.
 * {@code new TypeCapture<List<ImageRecord>>(){}.getType()} gives {@code List<ImageRecord>}.
 */
public abstract class TypeCapture<T> {

    /** Returns the type argument given to the anonymous subclass. */
    public Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
