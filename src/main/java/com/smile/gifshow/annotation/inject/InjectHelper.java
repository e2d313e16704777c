/*
 * Every lookup goes through resolver(), which picks the resolver for that call. Overloads with a
 * String key read a member by name through getByName. Overloads with a Class key read it by type
 * through getByClass. The three-argument overloads return a Holder through getHolder, so the
 * caller can read and write the member later. The boolean checks test the resolver's set of field
 * names. The many aliases exist so that generated injectors may call any of these names, and every
 * alias in a group behaves the same.
 */
package com.smile.gifshow.annotation.inject;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.MemberResolver;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.Set;

/**
 * Lookups used by generated injectors: a member of the binding source by name (String key) or by
 * type (Class key), its presence, or a holder to read and write it. Reads go through provider,
 * which MVPInitModule sets; until then through MemberResolverFacade's resolver.
 */
public final class InjectHelper {
  /**
   * When non-null, this resolver serves every lookup ahead of the facade's. Setting it back to
   * null falls back to MemberResolverFacade.resolver.
   */
  public static MemberResolver provider;

  private InjectHelper() {
  }

  /**
   * The resolver is chosen on each call, not cached, so a provider installed later takes effect on
   * the next lookup.
   */
  private static MemberResolver resolver() {
    return provider != null ? provider : MemberResolverFacade.resolver;
  }

  public static <T> T fetch(Object source, String name) {
    return resolver().getByName(source, name);
  }

  public static <T> T fetch(Object source, Class<T> type) {
    return resolver().getByClass(source, type);
  }

  public static <T> T get(Object source, String name) {
    return fetch(source, name);
  }

  public static <T> T get(Object source, Class<T> type) {
    return fetch(source, type);
  }

  public static <T> T find(Object source, String name) {
    return fetch(source, name);
  }

  public static <T> T find(Object source, Class<T> type) {
    return fetch(source, type);
  }

  public static <T> T fetchByKey(Object source, String name) {
    return fetch(source, name);
  }

  public static <T> T getByKey(Object source, String name) {
    return fetch(source, name);
  }

  public static <T> T fetchByName(Object source, String name) {
    return fetch(source, name);
  }

  public static <T> T fetchByType(Object source, Class<T> type) {
    return fetch(source, type);
  }

  public static <T> T fetchByClass(Object source, Class<T> type) {
    return fetch(source, type);
  }

  public static <T> T getByType(Object source, Class<T> type) {
    return fetch(source, type);
  }

  /**
   * If the resolver returns no name set (null), the member counts as absent and the result is
   * false, with no exception. For example, if the names are {"position"}, "position" gives true
   * and "adapter" gives false.
   */
  public static boolean contains(Object source, String name) {
    Set<String> names = resolver().getFieldNames(source);
    return names != null && names.contains(name);
  }

  public static boolean has(Object source, String name) {
    return contains(source, name);
  }

  public static boolean hasKey(Object source, String name) {
    return contains(source, name);
  }

  /**
   * Overload resolution separates this from the two-argument get: passing a Holder class returns a
   * reference to the member instead of its current value.
   */
  public static <R extends Holder> R get(Object source, String name, Class<R> holderType) {
    return resolver().getHolder(source, name, holderType);
  }

  public static <R extends Holder> R find(Object source, String name, Class<R> holderType) {
    return get(source, name, holderType);
  }

  public static <R extends Holder> R fetchAs(Object source, String name, Class<R> holderType) {
    return get(source, name, holderType);
  }

  public static <R extends Holder> R fetchTyped(Object source, String name, Class<R> holderType) {
    return get(source, name, holderType);
  }

  public static <R extends Holder> R getRef(Object source, String name, Class<R> holderType) {
    return get(source, name, holderType);
  }
}
