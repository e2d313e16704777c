/*
 * Computes a playback start position for a detail parameter: the position remembered for its
 * photo by PlayProgressPositionManager, never below zero.
 */
package com.velbeno.gifshow.detail.controller.impl;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PlayProgressPositionManager;
import com.velbeno.utility.singleton.SingletonManager;

public final class PlayPositionHelper {

  public static long getStartPosition(@NonNull PhotoDetailActivity.PhotoDetailParam param) {
    PlayProgressPositionManager manager = SingletonManager.get(PlayProgressPositionManager.class);
    Long saved = manager.checkInited("get") ? manager.progressMap.get(param.mPhoto.getPhotoId()) : null;
    return Math.max(saved == null ? 0L : saved, 0L);
  }

}
