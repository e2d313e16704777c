package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Binds a mirror class to a real one: each static field of the mirror whose type is a Ref* type is
 * set to an accessor of the member of the same name in the real class. A member that is not found
 * leaves its field null.
 */
public final class RefClass {

    private RefClass() {
    }

    public static Class<?> load(Class<?> mirrorClass, String realClassName) {
        try {
            return load(mirrorClass, Class.forName(realClassName));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Class<?> load(Class<?> mirrorClass, Class<?> realClass) {
        for (Field field : mirrorClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object accessor = create(field.getType(), realClass, field);
                if (accessor != null) {
                    field.setAccessible(true);
                    field.set(null, accessor);
                }
            } catch (Exception ignored) {
                // The member is missing on this system: the mirror field stays null.
            }
        }
        return realClass;
    }

    private static Object create(Class<?> type, Class<?> realClass, Field field) throws Exception {
        if (type == RefConstructor.class) {
            return new RefConstructor(realClass, field);
        } else if (type == RefMethod.class) {
            return new RefMethod(realClass, field);
        } else if (type == RefStaticMethod.class) {
            return new RefStaticMethod<>(realClass, field);
        } else if (type == RefObject.class) {
            return new RefObject<>(realClass, field);
        } else if (type == RefStaticObject.class) {
            return new RefStaticObject<>(realClass, field);
        }
        return null;
    }

    static Class<?>[] paramTypes(Field field) {
        MethodParams params = field.getAnnotation(MethodParams.class);
        return params == null ? null : params.value();
    }

    static java.lang.reflect.Method findMethod(Class<?> realClass, Field field) throws NoSuchMethodException {
        Class<?>[] types = paramTypes(field);
        java.lang.reflect.Method method;
        if (types != null) {
            method = realClass.getDeclaredMethod(field.getName(), types);
        } else {
            method = null;
            for (java.lang.reflect.Method m : realClass.getDeclaredMethods()) {
                if (m.getName().equals(field.getName())) {
                    method = m;
                    break;
                }
            }
            if (method == null) {
                throw new NoSuchMethodException(field.getName());
            }
        }
        method.setAccessible(true);
        return method;
    }
}
