/*
 * Supplies the preference stores that generated preference classes read by name, and parses
 * the JSON values they keep. The app installs its own in PreferenceHolder during init.
 */
package com.smile.gifshow.annotation.preference;

import java.lang.reflect.Type;

public abstract class PreferenceDelegate {
  /** The store registered under the name, or null when there is none. */
  public abstract Object getDefaultPreference(String name);

  /** The value the JSON string holds, as the given type; null when it cannot be parsed. */
  public abstract <D> D parseJson(String string, Type type);
}
