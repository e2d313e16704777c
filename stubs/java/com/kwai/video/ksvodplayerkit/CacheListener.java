/*
 * Stand-in for the vod player kit's cache listener. The stand-in player caches nothing, so it
 * reports the whole media as cached once it is prepared.
 */
package com.kwai.video.ksvodplayerkit;

import androidx.annotation.Nullable;

public abstract class CacheListener {
  public abstract void onProgress(@Nullable CacheInfo info);

  public abstract void onCompleted(@Nullable CacheInfo info);

  public abstract void onCancelled(@Nullable CacheInfo info);

  public abstract void onFailed(@Nullable CacheInfo info);
}
