package com.velbeno.utility;

/** Features this client offers. */
public final class ClientUtils {
  private ClientUtils() {
  }

  /**
   * Whether date pickers also let the user choose hours and minutes. This client picks whole
   * days only (birthdays), so they do not.
   */
  public static boolean isTimeSelectorEnabled() {
    return false;
  }
}
