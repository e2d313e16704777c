/*
 * Pauses and resumes the detail page player in response to PlayEvents delivered on the main
 * thread. Each event source owns one bit in pauseFlags; PAUSE sets it, RESUME clears it, and the
 * player restarts only once no bit remains. Events are matched to the photo given through
 * setPhoto, and the player is fetched fresh each time, so it may be absent.
 */
package com.velbeno.gifshow.detail.playback;

import com.velbeno.gifshow.detail.event.DetailEmptyEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.player2.PhotoDetailPresenter;
import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;

import java.util.BitSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlayEventHandler {
  private PhotoDetailPresenter pageHolder;
  private DetailPageMediaPlayer mediaPlayer;

  public PlayEventHandler(PhotoDetailPresenter pageHolder, DetailPageMediaPlayer mediaPlayer) {
    this.pageHolder = pageHolder;
    this.mediaPlayer = mediaPlayer;
  }

  private QPhoto photo;

  public void setPhoto(QPhoto photo) {
    this.photo = photo;
  }

  /**
   * Indexed by source: PAUSE from 2 and 5 sets both bits, RESUME from 2 leaves bit 5 set so
   * playback stays paused, and RESUME from 5 then starts it.
   */
  public BitSet pauseFlags = new BitSet();
  /**
   * Assigned from outside; it is dereferenced whenever a pause or start actually happens.
   */
  public PhotoDetailLogger logger;

  public boolean hasPauseFlags() {
    return pauseFlags.cardinality() > 0;
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(DetailEmptyEvent event) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(PlayEvent event) {
    if (photo != null && event.photo != null) {
      // Compares by reference to the photo's entity, not by id.
      boolean isSamePhoto = photo.mEntity == event.photo;
      if (isSamePhoto) {

        Object[] objects = { "receive event ", event.status, event.source };
        {
          switch (event.status) {
            case RESUME: {
              pauseFlags.clear(event.source);
              // Source 17 skips the flag and state checks and restarts through the presenter.
              if (event.source == 17) {
                pageHolder.resumePending = false;
                pageHolder.restartPlayer();
                return;
              }
              QPhotoPlayer player = mediaPlayer.getPlayer();
              if (player == null) {
                break;
              }
              if (hasPauseFlags()) {
                break;
              }
              int state = player.getState();
              if (state == 2 || state == 4) {
                player.start();
                logger.exitPlayerPause();
              }
              break;
            }
            case PAUSE: {
              pauseFlags.set(event.source);
              QPhotoPlayer player = mediaPlayer.getPlayer();
              if (player == null) {
                break;
              }
              int state = player.getState();
              // The bit was already set above, so even when nothing is paused here a later RESUME
              // from this source is needed.
              if (state == 3) {
                player.pause();
                logger.enterPlayerPause();
              }
              break;
            }
            default:
              break;
          }
        }
        Object[] flags = { "flags ", pauseFlags };
      }
    }
  }
}
