/*
 * Adapts a swappable QPhotoPlayer to the KwaiMediaPlayerWrapper and ReadablePlayer interfaces for
 * the detail page. attachPlayer installs a player and its photo, hands the player to the wrapper
 * through replacePlayer and re-registers every stored listener on it. release2 drops both and
 * resets the wrapper. Queries go to the current player, or report not playing and zero when none
 * is attached.
 */
package com.velbeno.gifshow.detail.playback;

import androidx.collection.ArraySet;

import com.google.common.base.Optional;
import com.kuaishou.android.feed.helper.FeedMetaParser;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.cache.AwesomeCache;
import com.smile.gifmaker.mvps.utils.ModelExtractor;
import com.velbeno.gifshow.detail.player2.ReadablePlayer;
import com.velbeno.gifshow.detail.qphotoplayer.PlayerCallback;
import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.CacheKeys;
import com.velbeno.plugin.player.KwaiMediaPlayerWrapper;

import java.util.Set;

public final class DetailPageMediaPlayer extends KwaiMediaPlayerWrapper implements ReadablePlayer {
  /**
   * Listeners are kept here as well as on the player, so each newly attached player gets every
   * callback registered earlier.
   */
  private Set<PlayerCallback> listeners = new ArraySet<>();
  private Set<Object> pendingObjects = new ArraySet<>();
  private QPhoto photo;
  private boolean autoPlay;

  /**
   * True until the first attachPlayer call; later calls take the else branch.
   */
  private boolean firstPlay = true;

  public QPhotoPlayer getPlayer() {
    return player2;
  }

  public void attachPlayer(QPhotoPlayer player, final QPhoto photo, boolean autoPlay) {
    this.photo = photo;
    this.autoPlay = autoPlay;
    this.player2 = player;
    replacePlayer(player2);
    for (PlayerCallback it : listeners) {
      player2.addListener(it);
    }

    if (firstPlay) {
      firstPlay = false;
    } else {
      for (Object pending : pendingObjects) {
      }
    }
  }

  /**
   * Clears photo together with player2, so isReady returns false without reading photo until the
   * next attachPlayer.
   */
  public void release2() {
    player2 = null;
    photo = null;
    resetPlayer();
  }

  private QPhotoPlayer player2;

  @Override public int getBufferedPercent() {
    return player2 != null ? player2.getBufferedPercent() : 0;
  }

  @Override public boolean isPlaying() {
    return player2 != null && player2.isPlaying();
  }

  /**
   * This and the control methods below always throw UnsupportedOperationException; playback is
   * driven through the QPhotoPlayer from getPlayer().
   */
  @Override public boolean isSameSource(QPhoto photo) {
    throw new UnsupportedOperationException("DetailPageMediaPlayerImpl setDataSource is not implemented");
  }

  @Override public void prepareAsync() {
    throw new UnsupportedOperationException("DetailPageMediaPlayerImpl prepareAsync is not implemented");
  }

  @Override public void start() {
    throw new UnsupportedOperationException("DetailPageMediaPlayerImpl start is not implemented");
  }

  @Override public void pause() {
    throw new UnsupportedOperationException("DetailPageMediaPlayerImpl pause is not implemented");
  }

  @Override public void stop() {
    throw new UnsupportedOperationException("DetailPageMediaPlayerImpl stop is not implemented");
  }

  @Override public void release() {
    throw new UnsupportedOperationException("DetailPageMediaPlayerImpl release is not implemented");
  }

  /**
   * Stores the callback for future players and also registers it on the current one, if any.
   */
  @Override public void addListener(PlayerCallback callback) {
    listeners.add(callback);
    if (player2 != null) {
      player2.addListener(callback);
    }
  }

  @Override public boolean isReady() {
    boolean ready = false;
    if (player2 != null) {
      // Only a buffered percent of 3 reaches the cache check; any other value, or no player,
      // leaves ready false.
      switch (player2.getBufferedPercent()) {
        case 3: {
          // only in this state the video counts as ready when it is fully cached
          BaseFeed feed = photo.mEntity;
          // When the feed yields no CDN url, a placeholder CDNUrl is used so buildCacheKey never
          // gets null.
          CDNUrl url = Optional.fromNullable(ModelExtractor.extract(feed, VideoMeta.class, FeedMetaParser::getCdnUrl))
              .or(new CDNUrl("", ""));
          ready = AwesomeCache.isFullyCached(CacheKeys.buildCacheKey(url, feed.getId()));
          break;
        }
        default:
          break;
      }
    }
    return ready;
  }
}
