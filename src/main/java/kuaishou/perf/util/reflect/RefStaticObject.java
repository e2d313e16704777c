/*
 * Reads one declared static field of a hidden class, named like the mirror field; it offers no
 * setter.
 */
package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;

/** A static field of a hidden class, bound by RefClass. */
public final class RefStaticObject<T> {

    private final Field mField;

    public RefStaticObject(Class<?> realClass, Field field) throws NoSuchFieldException {
        mField = realClass.getDeclaredField(field.getName());
        mField.setAccessible(true);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        try {
            // Any failure returns null, so callers can't tell a failed read from a field that
            // holds null.
            return (T) mField.get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
