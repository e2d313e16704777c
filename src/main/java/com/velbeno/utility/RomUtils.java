package com.velbeno.utility;

/**
 * Tells whether the device or its ROM draws extra space below a TextView's last line, which
 * ExtraSpaceFrameLayout then trims. No device or ROM is listed as one that does: both answer false,
 * and the layout measures normally.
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
