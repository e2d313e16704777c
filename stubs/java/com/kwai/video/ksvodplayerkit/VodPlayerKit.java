/*
 * Stand-in for the vod player kit's entry point. The stand-in player needs no native set-up,
 * so init has nothing to do.
 */
package com.kwai.video.ksvodplayerkit;

import android.content.Context;

public final class VodPlayerKit {
  private VodPlayerKit() {}

  public static void init(Context appContext) {}
}
