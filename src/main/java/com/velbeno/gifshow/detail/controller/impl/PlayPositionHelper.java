/*
 * Computes a playback start position for a detail parameter, never below zero.
 */
package com.velbeno.gifshow.detail.controller.impl;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.detail.PhotoDetailActivity;

public final class PlayPositionHelper {

  public static long getStartPosition(@NonNull PhotoDetailActivity.PhotoDetailParam param) {
    return Math.max(0, 0L);
  }

}
