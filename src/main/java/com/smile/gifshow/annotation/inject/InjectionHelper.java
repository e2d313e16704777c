package com.smile.gifshow.annotation.inject;

/**
 * The lookups of InjectHelper under the name some generated injectors use.
 */
public final class InjectionHelper {
  private InjectionHelper() {
  }

  public static <T> T fetch(Object source, String name) {
    return InjectHelper.fetch(source, name);
  }

  public static <T> T fetch(Object source, Class<T> type) {
    return InjectHelper.fetch(source, type);
  }
}
