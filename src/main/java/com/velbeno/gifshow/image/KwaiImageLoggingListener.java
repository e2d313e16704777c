package com.velbeno.gifshow.image;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.log.EventLogger;
import com.velbeno.utility.Log;

/**
 * Reports every failed image request, with its source URI and the error, as a custom event.
 */
public final class KwaiImageLoggingListener extends BaseRequestListener {

    private static final String TAG = "KwaiImageLogging";

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        String uri = request == null ? null : String.valueOf(request.getSourceUri());
        String message = uri + " " + Log.getStackTraceString(throwable);
        Log.error(TAG, message);
        EventLogger.logCustomEvent("ImageRequestFailure", message);
    }
}
