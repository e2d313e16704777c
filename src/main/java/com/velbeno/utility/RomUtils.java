package com.velbeno.utility;

/**
 * Tells whether the device or its ROM draws extra space below a TextView's last line, which
 * ExtraSpaceFrameLayout then trims. Stand-in: no device or ROM list is known here, so both answer
 * false and the layout measures normally.
 */
public final class RomUtils {
  private RomUtils() {
  }

  public static boolean isExtraSpaceDevice() {
    return false;
  }

  public static boolean isExtraSpaceRom() {
    return false;
  }
}
