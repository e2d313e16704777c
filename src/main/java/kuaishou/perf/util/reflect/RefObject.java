/*
 * Reads and writes one declared instance field of a hidden class, matched by the mirror field's
 * name; failures are swallowed, so callers see null or an unchanged field.
 */
package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;

/** An instance field of a hidden class, bound by RefClass. */
public final class RefObject<T> {

    private final Field mField;

    public RefObject(Class<?> realClass, Field field) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on realClass itself, not inherited ones.
        mField = realClass.getDeclaredField(field.getName());
        mField.setAccessible(true);
    }

    @SuppressWarnings("unchecked")
    public T get(Object receiver) {
        try {
            // A null receiver or one of the wrong type ends here as null.
            return (T) mField.get(receiver);
        } catch (Exception e) {
            return null;
        }
    }

    public void set(Object receiver, T value) {
        try {
            mField.set(receiver, value);
        } catch (Exception ignored) {
            // Left as it was.
        }
    }
}
