/*
 * Plays a photo's slide show through a KSVodPlayer built from the photo's CDN URLs. play releases
 * the current player, stores the photo, builds a PlayConfig and a URL list, checks the builder,
 * then creates the player and hands it to bindKernel. If no CDN URLs are found, it returns false
 * without creating a player. release runs the base release, passes the held photo to
 * PlayerCacheHelper.preloadAndPlay, and then clears it.
 */
package com.velbeno.gifshow.detail.slideshow;

import android.text.TextUtils;

import com.kwai.video.ksvodplayerkit.KSVodPlayer;
import com.kwai.video.ksvodplayerkit.KSVodPlayerBuilder;
import com.kwai.video.ksvodplayerkit.PlayConfig;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.detail.presenter.PlayerCacheHelper;
import com.velbeno.gifshow.detail.media.BasePlayer;
import com.velbeno.gifshow.detail.media.ExtendedPlayerControl;
import com.velbeno.gifshow.detail.media.PhotoCdnUrls;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

public class SlideShowPlayer extends BasePlayer implements ExtendedPlayerControl {

    private
    QPhoto photo;
    private KSVodPlayer player;

    public final boolean play(QPhoto qPhoto) {
        // This runs before photo is replaced, so release passes the previous photo to
        // PlayerCacheHelper.
        release();
        photo = qPhoto;

        CDNUrl[] cdnUrls = PhotoCdnUrls.INSTANCE.getCdnUrls(qPhoto);
        // In this case the method returns false with photo already set to qPhoto and no new
        // player.
        if (cdnUrls == null) {
            return false;
        }
        List<String> cdnUrlList = new ArrayList<>();
        for (CDNUrl cdnUrl : cdnUrls) {
            // Only the URL string of each CDNUrl is kept.
            cdnUrlList.add(cdnUrl.mUrl);
        }
        KSVodPlayerBuilder builder = new KSVodPlayerBuilder(AppConfig.getAppComponent().getContext());
        PlayConfig playConfig = new PlayConfig();
        playConfig.photoId = photo.getPhotoId();
        playConfig.businessType = "slide_show";
        playConfig.requestTimeMs = System.currentTimeMillis();
        builder.playConfig = playConfig;
        builder.cdnUrls = cdnUrlList;
        // reject a builder without context or data source
        if (builder.context == null) {
            throw new IllegalArgumentException("Wrong Input Arguments! Please set context!");
        }
        // Throws unless some source is present: a non-empty url, a non-empty cdnUrls list, or a
        // non-empty h.b. A photo with an empty CDN array fails here unless url or h.b supplies a
        // source.
        if ((builder.url == null || TextUtils.isEmpty(builder.url)) && (builder.cdnUrls == null || builder.cdnUrls.isEmpty())
                && (builder.h == null || builder.h.b == null || builder.h.b.isEmpty())) {
            throw new IllegalArgumentException("Wrong Input Arguments! Please SetDatasource!");
        }
        player = new KSVodPlayer(builder);
        bindKernel(player);
        return true;
    }

    @Override protected final void release() {
        super.release();
        PlayerCacheHelper.preloadAndPlay(photo);
        photo = null;
    }
}
