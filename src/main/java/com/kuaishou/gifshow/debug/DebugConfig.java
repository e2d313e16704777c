package com.kuaishou.gifshow.debug;

import com.velbeno.utility.build.BuildInfo;

/**
 * Whether the app runs as a debug build, as App records it in BuildInfo before start-up.
 */
public class DebugConfig {
  public boolean isDebug() {
    return BuildInfo.DEBUG;
  }
}
