/*
 * Exposes a native render-position record, giving render and playback positions in seconds and the
 * current track asset's index and original timestamp. Each getter reads the wrapped record
 * directly, so it must be non-null.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

class RenderPosInfo implements RenderPosDetail {

    private EditorSdk2.PrivateRenderPosDetail detail;

    RenderPosInfo(EditorSdk2.PrivateRenderPosDetail renderPosDetail) {
        detail = renderPosDetail;
    }

    public double getRenderPositionSec() {
        return detail.renderPosSec;
    }

    public double getPlaybackPositionSec() {
        return detail.playbackPtsSec;
    }

    public int getTrackAssetIndex() {
        return detail.trackAssetIndex;
    }

    public double getTrackAssetOriginalPtsSec() {
        return detail.trackAssetOriginalPtsSec;
    }
}
