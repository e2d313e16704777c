/*
 * Wraps one declared constructor of a hidden class, chosen by the parameter types in the mirror
 * field's MethodParams annotation.
 */
package kuaishou.perf.util.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** A constructor of a hidden class, bound by RefClass. */
public final class RefConstructor<T> {

    private final Constructor<?> mCtor;

    public RefConstructor(Class<?> realClass, Field field) throws NoSuchMethodException {
        Class<?>[] types = RefClass.paramTypes(field);
        // Without a MethodParams annotation the no-argument constructor is looked up; if it is
        // missing this throws, and RefClass leaves the mirror field null.
        mCtor = realClass.getDeclaredConstructor(types == null ? new Class<?>[0] : types);
        mCtor.setAccessible(true);
    }

    @SuppressWarnings("unchecked")
    public T newInstance(Object... args) {
        try {
            // Any failure, including an exception thrown by the constructor itself, returns null.
            return (T) mCtor.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }
}
