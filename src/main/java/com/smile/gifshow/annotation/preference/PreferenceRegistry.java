/*
 * Looks up a preference store by name through the installed PreferenceDelegate.
 */
package com.smile.gifshow.annotation.preference;

public final class PreferenceRegistry {
  private PreferenceRegistry() {
  }

  public static Object get(String name) {
    return PreferenceHolder.delegate.getDefaultPreference(name);
  }
}
