// Stand-in for the Huawei EMUI HiExperience performance SDK (com.huawei.emui.hiexperience.hwperf), which is not public.
package com.huawei.emui.hiexperience.hwperf.thumbnailmanager;

import android.graphics.Bitmap;

public class HwPerfThumbnailManager {
    /** No EMUI thumbnail service here, so no thumbnail: callers fall back to their own decode. */
    public Bitmap getThumbnail(int videoId, long frameTimeMs, int kind, int option, Object extra) {
        return null;
    }
}
