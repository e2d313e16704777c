/*
 * Stand-in for the vod player kit's progress listener. The stand-in player calls onProgress(info)
 * with its buffered and total length.
 */
package com.kwai.video.ksvodplayerkit;

import androidx.annotation.Nullable;

public interface ProgressListener {
  void onProgress(@Nullable ProgressInfo info);

  void onPaused(@Nullable ProgressInfo info);

  void onCompleted(@Nullable ProgressInfo info);

  void onFailed(@Nullable ProgressInfo info);
}
