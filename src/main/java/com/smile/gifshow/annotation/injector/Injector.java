/*
 * Injector generated for a presenter class (see FieldInjector), and the static lookups the
 * generated code reads its values through. The lookups forward to MemberResolverFacade;
 * hasFieldName and hasFieldType treat a null set from the resolver as false instead of throwing.
 */
package com.smile.gifshow.annotation.injector;

import java.util.Set;

public interface Injector<T> extends FieldInjector<T> {

  static <T> T getByType(Object target, Class<T> clazz) {
    return MemberResolverFacade.getByClass(target, clazz);
  }

  static <T> T getByName(Object target, String name) {
    return MemberResolverFacade.getByName(target, name);
  }

  static boolean hasFieldName(Object target, String name) {
    return MemberResolverFacade.hasFieldName(target, name);
  }

  static boolean hasFieldType(Object target, Class clazz) {
    return MemberResolverFacade.hasClass(target, clazz);
  }

  static Set<Object> getTargets(Object target) {
    return MemberResolverFacade.getInjectedObjects(target);
  }

  static <R extends ValueHolder> R getHolder(Object target, String name, Class<R> type) {
    return (R) MemberResolverFacade.getHolder(target, name, (Class) type);
  }
}
