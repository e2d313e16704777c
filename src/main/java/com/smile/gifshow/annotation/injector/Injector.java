/*
 * Static facade that forwards every call to delegate, which is set from outside; if delegate is
 * still null at the first call, that call throws NullPointerException. hasFieldName and
 * hasFieldType treat a null set from the delegate as false instead of throwing.
 */
package com.smile.gifshow.annotation.injector;

import java.util.Set;

public final class Injector {
  public static AbstractInjector delegate;

  public static <T> T getByType(Object target, Class<T> clazz) {
    return delegate.getByType(target, clazz);
  }

  public static <T> T getByName(Object target, String name) {
    return delegate.getByName(target, name);
  }

  public static boolean hasFieldName(Object target, String name) {
    Set<String> names = delegate.getFieldNames(target);
    return names != null && names.contains(name);
  }

  public static boolean hasFieldType(Object target, Class clazz) {
    Set<Class> types = delegate.getFieldTypes(target);
    return types != null && types.contains(clazz);
  }

  public static Set<Object> getTargets(Object target) {
    return delegate.getTargets(target);
  }

  public static <R extends ValueHolder> R getHolder(Object target, String name, Class<R> type) {
    return delegate.getHolder(target, name, type);
  }
}
