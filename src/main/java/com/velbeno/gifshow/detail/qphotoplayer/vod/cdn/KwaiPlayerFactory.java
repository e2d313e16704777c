/*
 * Builds a VOD player for one source. The builder receives shared VOD, mode and DCC settings,
 * accurate seeking, a buffer cap, an optional start position and native caching. The built player
 * is then wrapped in a MediaPlayerController.
 */
package com.velbeno.gifshow.detail.qphotoplayer.vod.cdn;

import android.content.Context;

import com.velbeno.gifshow.detail.qphotoplayer.PlaySourceSwitcher;
import com.velbeno.gifshow.detail.qphotoplayer.PlayerConfig;
import com.velbeno.gifshow.detail.qphotoplayer.switcher.PlayerFactory;
import com.velbeno.gifshow.detail.qphotoplayer.impl.PlayerOptions;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.media.config.MediaConfig;
import com.velbeno.gifshow.util.CacheKeys;
import com.velbeno.plugin.player.MediaPlayerController;
import com.velbeno.plugin.player.PlayerConfigurer;
import com.velbeno.plugin.player.PlayerController;

import tv.danmaku.ijk.media.player.IKwaiMediaPlayer;
import tv.danmaku.ijk.media.player.kwai_player.KwaiPlayerVodBuilder;

public final class KwaiPlayerFactory implements PlayerFactory {
    private final Context context;
    private final QPhoto photo;
    /**
     * Taken from config.isPrefetch; when true, the built player has audio spectrum enabled.
     */
    private final boolean spectrumEnabled;

    public KwaiPlayerFactory(PlayerOptions config) {
        this.context = config.context;
        this.photo = config.photo;
        this.spectrumEnabled = config.isPrefetch;
    }

    @Override
    public final PlayerController createPlayer(long initialStartPositionMs, PlaySourceSwitcher.PlaySource currentSource) {
        KwaiPlayerVodBuilder kwaiMediaPlayer = new KwaiPlayerVodBuilder(this.context);
        PlayerConfigurer.applyVodConfig(kwaiMediaPlayer);
        // A present photo selects mode 2 and calls SlidePlayHelper.onPlayStarted; otherwise mode 3
        // is used.
        boolean isDetailStyle = this.photo != null;
        if (isDetailStyle) {
            SlidePlayHelper.onPlayStarted();
        }
        PlayerConfigurer.applyModeConfig(kwaiMediaPlayer, isDetailStyle ? 2 : 3, true);
        PlayerConfigurer.applyDccConfig(kwaiMediaPlayer, true);
        kwaiMediaPlayer.setEnableAccurateSeek(true);
        // Long videos use their own buffer cap, and a value of 0 or below leaves the builder's
        // default in place.
        int bufferTimeMs = this.photo != null && this.photo.isLongVideo() ? MediaConfig.getLongVideoMaxBufferTimeMs() : MediaConfig.getMaxBufferTimeMs();
        if (bufferTimeMs > 0) {
            kwaiMediaPlayer.setMaxBufferTimeMs(bufferTimeMs);
        }
        // Only a positive start position is sought, so a start of 0 plays from the beginning.
        if (initialStartPositionMs > 0) {
            kwaiMediaPlayer.seekAtStart(initialStartPositionMs);
        }
        // The cache key comes from the current source's URL, so currentSource must carry a source
        // whenever native cache is on.
        if (PlayerConfig.isNativeCacheEnabled()) {
            kwaiMediaPlayer.setUseNatvieCache(true);
            kwaiMediaPlayer.setCacheKey(CacheKeys.forVideoUrl(currentSource.getSource().url));
        }
        IKwaiMediaPlayer player = kwaiMediaPlayer.build();
        if (this.spectrumEnabled) {
            player.setEnableAudioSpectrum(true);
        }
        player.setScreenOnWhilePlaying(true);
        // Cache settings go to the built player's cache object, so they can only be applied after
        // build.
        if (PlayerConfig.isNativeCacheEnabled()) {
            PlayerConfigurer.applyCacheConfig(player.getAspectAwesomeCache(), false);
        }
        return new MediaPlayerController(player);
    }
}
