/*
 * Where the preference library reports what it does: each preferences file it opens is logged as
 * a name/value pair. The app installs its own logger during init; until then lines are dropped.
 */
package com.velbeno.preferences;

public final class PreferenceLog {
  public static Logger logger = (name, value) -> {
  };

  private PreferenceLog() {
  }

  public interface Logger {
    void log(String name, String value);
  }
}
