/*
 * Creates CDN logging callbacks for a photo's video. Each call reads the duration from the photo's
 * VideoMeta through DurationExtractor. It passes that duration, together with the block progress
 * the caller supplies, into a new VideoCdnLogCallback.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import com.kuaishou.android.model.mix.VideoMeta;
import com.smile.gifmaker.mvps.utils.ModelExtractor;
import com.velbeno.gifshow.detail.qphotoplayer.switcher.cdnlog.CdnLogCallback;
import com.velbeno.gifshow.detail.qphotoplayer.switcher.cdnlog.CdnLogFactory;
import com.velbeno.gifshow.detail.qphotoplayer.switcher.cdnlog.VideoCdnLogCallback;
import com.velbeno.gifshow.entity.QPhoto;

public final class QPhotoPlaybackFactory implements CdnLogFactory {
    private QPhoto photo;

    public QPhotoPlaybackFactory(@androidx.annotation.NonNull QPhoto photo) {
        this.photo = photo;
    }

    @Override
    public final CdnLogCallback createCdnLog(boolean isFirstBlockFinished, int lastFinishedBlockSeq) {
        // The duration is extracted on every call rather than stored when the factory is built.
        long duration = (Long) ModelExtractor.extract(this.photo.getEntity(), VideoMeta.class, DurationExtractor.INSTANCE);
        return new VideoCdnLogCallback(2, duration, isFirstBlockFinished, lastFinishedBlockSeq);
    }
}
