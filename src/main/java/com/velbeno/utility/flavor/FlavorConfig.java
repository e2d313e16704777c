package com.velbeno.utility.flavor;

import com.velbeno.utility.build.BuildInfo;

/**
 * Facts about the product flavor of this build, taken from BuildInfo.FLAVOR (which
 * App.attachBaseContext fills before any reader of this class is loaded).
 */
public final class FlavorConfig {
  /** Whether this is the "mercury" flavor, whose external files live under "mercury". */
  public static final boolean isMercury = "mercury".equalsIgnoreCase(BuildInfo.FLAVOR);

  private FlavorConfig() {
  }
}
