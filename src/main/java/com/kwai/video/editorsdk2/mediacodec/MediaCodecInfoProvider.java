/*
 * Finds the device's encoder for a MIME type.
 */
package com.kwai.video.editorsdk2.mediacodec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecInfoProvider {

    private MediaCodecInfoProvider() {
    }

    /**
     * Returns the first encoder that takes mimeType, or null when the device has none.
     */
    public static MediaCodecInfo getCodecInfo(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info;
                }
            }
        }
        return null;
    }
}
