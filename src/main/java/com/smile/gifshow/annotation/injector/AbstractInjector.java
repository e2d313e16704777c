/*
 * Contract behind Injector's static calls: reads a target's values by field name or type, hands
 * out typed value holders, and exposes the target's field names, field types and related targets.
 */
package com.smile.gifshow.annotation.injector;

import java.util.Set;

public abstract class AbstractInjector {
  public abstract <T> T getByName(Object target, String name);

  public abstract <T> T getByType(Object target, Class<T> clazz);

  public abstract <R extends ValueHolder> R getHolder(Object target, String name, Class type);

  public abstract Set<String> getFieldNames(Object target);

  public abstract Set<Class> getFieldTypes(Object target);

  public abstract Set<Object> getTargets(Object target);
}
