/*
 * Times the pipeline's decode step for each tracked request and attaches the image format, decode
 * duration and bitmap size to the request's caller context. onRequestStart registers a caller
 * context under its id, and onProducerStart records when decoding begins. The decode-success
 * callback pairs the two by id to build a DecodeProfile, while the other end callbacks only drop
 * entries. Both maps are shared across callbacks, and every method that touches them is
 * synchronized on this listener.
 */
package com.velbeno.gifshow.image;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.image.tools.DecodeProfile;

import java.util.HashMap;
import java.util.Map;

public final class ImageDecodeListener extends BaseRequestListener {

    /**
     * Decode start uptimes keyed by request id; an entry lives from decode start until a decode
     * finish callback removes it.
     */
    @GuardedBy("this")
    private final Map<String, Long> requestStartTimes = new HashMap<>();
    /**
     * Caller contexts with a non-empty report tag, keyed by listener id and kept until the request
     * succeeds, fails or is cancelled.
     */
    @GuardedBy("this")
    private final Map<String, ImageRequestBuilder2> callerContexts = new HashMap<>();

    @Override
    public final synchronized void onRequestStart(ImageRequest request, Object callerContext, String listenerId, boolean isPrefetch) {
        if (callerContext instanceof ImageRequestBuilder2) {
            ImageRequestBuilder2 callerContext2 = (ImageRequestBuilder2) callerContext;
            // Contexts without a report tag are never stored, so their decodes are timed but get
            // no profile.
            if (TextUtils.isEmpty(callerContext2.reportTag)) {
                return;
            }
            callerContexts.put(listenerId, callerContext2);
        }
    }

    @Override
    public final synchronized void onRequestCancellation(String listenerId) {
        callerContexts.remove(listenerId);
    }

    /**
     * 请求结束时, 从map中移除
     */
    @Override
    public final synchronized void onRequestSuccess(ImageRequest request, String listenerId, boolean isPrefetch) {
        callerContexts.remove(listenerId);
    }

    @Override
    public final synchronized void onRequestFailure(ImageRequest request, String listenerId, Throwable throwable, boolean isPrefetch) {
        callerContexts.remove(listenerId);
    }

    @Override
    public final boolean requiresExtraMap(String listenerId) {
        // Returning true asks the pipeline to fill extraMap, which is where imageFormat and
        // bitmapSize come from on decode success.
        return true;
    }

    @Override
    public final synchronized void onProducerStart(String requestId, String producerName) {
        // Only the producer named exactly DecodeProducer is timed; every other producer passes
        // through.
        if (isDecodeProducer(producerName)) {
            long startTime = getUptimeMillis();
            requestStartTimes.put(requestId, startTime);
        }
    }

    // Stores the decode time, format and bitmap size on the caller context.
    @Override
    public final synchronized void onProducerFinishWithSuccess(String requestId, String producerName,
            @Nullable Map<String, String> extraMap) {
        if (!isDecodeProducer(producerName)) {
            return;
        }
        ImageRequestBuilder2 callerContext = callerContexts.get(requestId);
        if (callerContext == null) {
            timber.log.Timber.d("callerContext for request :%s is null", requestId);
            // The start time is removed here too, so an untracked request leaves no stale timing
            // entry.
            requestStartTimes.remove(requestId);
            return;
        }

        // With no extra map both fields become empty strings; with a map lacking a key they become
        // null.
        String format = (extraMap == null) ? "" : extraMap.get("imageFormat");
        String bitmapSize = (extraMap == null) ? "" : extraMap.get("bitmapSize");
        Long startTime = requestStartTimes.remove(requestId);
        // A decode that finishes without a recorded start yields no profile and leaves any earlier
        // decodeProfile untouched.
        if (startTime == null) {
            timber.log.Timber.d("onProducerFinishWithSuccess, startTime = null, format:%s", format);
            return;
        }
        long endTime = getUptimeMillis();
        long consumeMs = startTime != null
                ? endTime - startTime
                : -1;
        // Example: decoding started at uptime 5000 ms and ended at 5120 ms, so consumeMs is 120.
        callerContext.decodeProfile = new DecodeProfile(format, consumeMs, bitmapSize);
    }

    @Override
    public final synchronized void onProducerFinishWithFailure(String requestId, String producerName,
            Throwable throwable, @Nullable Map<String, String> extraMap) {
        if (!isDecodeProducer(producerName)) {
            return;
        }
        requestStartTimes.remove(requestId);
    }

    // Drops the start time of a decode that did not finish.
    @Override
    public final synchronized void onProducerFinishWithCancellation(String requestId, String producerName,
            @Nullable Map<String, String> extraMap) {
        if (!isDecodeProducer(producerName)) {
            return;
        }
        requestStartTimes.remove(requestId);
    }

    private static long getUptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    private static boolean isDecodeProducer(String producerName) {
        return TextUtils.equals("DecodeProducer", producerName);
    }
}
