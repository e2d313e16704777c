/*
 * Wraps an object so that its fields can be read and written by name through reflection. getField
 * returns a new wrapper around the field's value, which allows chained lookups such as
 * wrap(a).getField("b").getField("c").unwrap(). findField first tries public fields, including
 * inherited ones, and then walks the declared fields of each superclass. Reflection failures
 * surface as ReflectException. Equality, hashing and toString all delegate to the wrapped object.
 */
package kuaishou.perf.util.tool;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class ObjectReflector {
    /**
     * hashCode, equals and toString dereference this, so wrapping null makes them throw
     * NullPointerException.
     */
    private final Object target;
    private final boolean isStatic;

    private ObjectReflector(Object object) {
        this.target = object;
        this.isStatic = false;
    }

    public static ObjectReflector wrap(Object object) {
        return new ObjectReflector(object);
    }

    /**
     * Unchecked cast: a wrong T shows up as ClassCastException at the caller's assignment, not
     * here.
     */
    public final <T> T unwrap() {
        return (T) target;
    }

    public final ObjectReflector setField(String name, Object value) {
        try {
            Field field = findField(name);
            field.setAccessible(true);
            // A wrapper passed as the value is unwrapped first, so the result of getField can be
            // stored directly.
            field.set(target, value instanceof ObjectReflector ? ((ObjectReflector) value).unwrap() : (value));
            return this;
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    public final ObjectReflector getField(String name) {
        try {
            Field field = findField(name);
            // No setAccessible here: findField has already made non-public declared fields
            // accessible.
            return wrap(field.get(target));
        } catch (Exception e) {
            throw new ReflectException(target.getClass().getName(), e);
        }
    }

    private Field findField(String name) {
        Class clazz;
        // Always false from the only constructor, so the lookup uses the target's runtime class.
        if (isStatic) {
            clazz = (Class) this.target;
        } else {
            clazz = this.target.getClass();
        }
        try {
            // getField sees only public fields, inherited ones included; private or protected
            // fields fall through to the loop below.
            return clazz.getField(name);
        } catch (NoSuchFieldException e) {
            do {
                try {
                    Field field = clazz.getDeclaredField(name);
                    if (field != null) {
                        // Found field, but an additional security check is needed
                        if (field instanceof Member) {
                            Member member = (Member) field;
                            // A public field in a public class is returned without touching its
                            // accessibility.
                            if (Modifier.isPublic(member.getModifiers()) && Modifier
                                    .isPublic(member.getDeclaringClass().getModifiers())) {
                                return field;
                            }
                        }
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                    }
                    return field;
                } catch (NoSuchFieldException ignored) {
                }
                // Not found in current items, search in the parent ones then!
                clazz = clazz.getSuperclass();
            } while (clazz != null);
            // Reached when no class in the chain declares the name; the cause is the first
            // NoSuchFieldException from getField.
            throw new ReflectException(e);
        }
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their targets are equal, so wrap(x).equals(wrap(x)) holds.
        return obj instanceof ObjectReflector && target.equals(((ObjectReflector) obj).unwrap());
    }

    @Override
    public final String toString() {
        return target.toString();
    }
}
