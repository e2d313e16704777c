/*
 * Static shortcuts onto the single MemberResolver held in resolver, which must be assigned before
 * any call, or each method throws NullPointerException.
 */
package com.smile.gifshow.annotation.injector;

import java.util.Set;

public final class MemberResolverFacade {

    /**
     * Shared by all callers, so reassigning it switches every later lookup.
     */
    public static MemberResolver resolver;

    public static <T> T getByClass(Object object, Class<T> clazz) {
        return resolver.getByClass(object, clazz);
    }

    public static <T> T getByName(Object object, String name) {
        return resolver.getByName(object, name);
    }

    /**
     * A null name set from the resolver counts as absent, so this returns false instead of
     * throwing; hasClass treats a null class set the same way.
     */
    public static boolean hasFieldName(Object object, String name) {
        final Set<String> fieldNames = resolver.getFieldNames(object);
        return fieldNames != null && fieldNames.contains(name);
    }

    public static boolean hasClass(Object object, Class clazz) {
        final Set<Class> classes = resolver.getInjectedClasses(object);
        return classes != null && classes.contains(clazz);
    }

    public static Set<Object> getInjectedObjects(Object object) {
        return resolver.getInjectedObjects(object);
    }

    public static <R extends Holder> R getHolder(Object object, String name, Class<R> holderClass) {
        return resolver.getHolder(object, name, holderClass);
    }
}
