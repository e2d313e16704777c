package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** An instance method of a hidden class, bound by RefClass; a failed call returns null. */
public final class RefMethod<T> {

    private final Method mMethod;

    public RefMethod(Class<?> realClass, Field field) throws NoSuchMethodException {
        mMethod = RefClass.findMethod(realClass, field);
    }

    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            return (T) mMethod.invoke(receiver, args);
        } catch (Exception e) {
            return null;
        }
    }
}
