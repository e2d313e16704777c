package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** A static method of a hidden class, bound by RefClass; a failed call returns null. */
public final class RefStaticMethod<T> {

    private final Method mMethod;

    public RefStaticMethod(Class<?> realClass, Field field) throws NoSuchMethodException {
        mMethod = RefClass.findMethod(realClass, field);
    }

    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        try {
            return (T) mMethod.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
