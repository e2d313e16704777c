/*
 * Saves and restores playback positions through the PlayProgressPositionManager singleton, keyed
 * by photo. recordProgress stores the current position, and getStartPosition reads it back only
 * for photos that came from slide play.
 */
package com.velbeno.gifshow.detail.playback;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PlayProgressPositionManager;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.plugin.player.PlayerController;
import com.velbeno.utility.singleton.SingletonManager;

public final class PlayProgressHelper {
  /**
   * Skips a missing controller or media player, and positions of zero or less, so this method
   * never stores a non-positive position.
   */
  public static void recordProgress(PlayerController player, QPhoto photo) {
    if (player == null || player.getMediaPlayer() == null) {
      return;
    }
    long currentPosition = player.getCurrentPosition();
    if (currentPosition > 0) {
      PlayProgressPositionManager positionManager = getPositionManager();
      positionManager.savePosition(photo, currentPosition);
    }
  }

  /**
   * Returns -1 when reading is disabled or the photo id has no saved entry.
   */
  private static long getSavedProgress(QPhoto photo) {
    PlayProgressPositionManager positionManager = getPositionManager();
    if (positionManager.checkInited("get")) {
      String id = photo.getPhotoId();
      return Optional.fromNullable(positionManager.progressMap.get(id)).or(-1L);
    } else {
      return -1L;
    }
  }

  private static PlayProgressPositionManager getPositionManager() {
    return SingletonManager.get(PlayProgressPositionManager.class);
  }

  public static boolean isFromSlidePlay(@NonNull PhotoDetailActivity.PhotoDetailParam photoDetailParam) {
    return SlidePlayHelper.isSlidePlayPhoto(photoDetailParam.mPhoto);
  }

  /**
   * Negatives clamp to 0: a slide photo saved at 4200 starts at 4200, one with nothing saved gets
   * -1 and starts at 0, and any other photo starts at 0.
   */
  public static long getStartPosition(@NonNull PhotoDetailActivity.PhotoDetailParam photoDetailParam) {
    long slideSavedPosition = isFromSlidePlay(photoDetailParam) ? getSavedProgress(photoDetailParam.mPhoto) : 0;
    return Math.max(slideSavedPosition, 0);
  }
}
