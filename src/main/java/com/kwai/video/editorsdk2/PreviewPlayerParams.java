/*
 * Holds the Android context, the native session address and the preview size limit given to a
 * preview player when it is created.
 */
package com.kwai.video.editorsdk2;

import android.content.Context;

public class PreviewPlayerParams implements PreviewPlayerInitParams {
    private Context context;
    private long nativeSessionAddress;
    private EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation;

    /**
     * Package-private and with no setters, so the three values are fixed once built inside this
     * package.
     */
    PreviewPlayerParams(Context context, long nativeSessionAddress, EditorSdk2Utils.PreviewSizeLimitation previewSizeLimitation) {
        this.context = context;
        this.nativeSessionAddress = nativeSessionAddress;
        this.previewSizeLimitation = previewSizeLimitation;
    }

    public Context getContext() {
        return context;
    }

    public long getNativeSessionAddress() { return nativeSessionAddress; }

    public EditorSdk2Utils.PreviewSizeLimitation getPreviewSizeLimitation() {
        return previewSizeLimitation;
    }
}
