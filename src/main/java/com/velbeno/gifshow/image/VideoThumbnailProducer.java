/*
 * Produces a static bitmap thumbnail for a video request on a background executor, handing the
 * result to Fresco's consumer through a StatefulProducerRunnable. It first tries a platform
 * hardware thumbnail when the request's postprocessor carries a video id and frame time. If that
 * gives nothing, loadThumbnail tries a cached jpg, then a decoded video frame, then a system
 * thumbnail, in that order. New bitmaps are copied and written to the cache file in the
 * background, and pendingThumbnails marks paths still being written so they are not read
 * meanwhile.
 */
package com.velbeno.gifshow.image;

import android.graphics.Bitmap;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.producers.StatefulProducerRunnable;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.gifshow.cache.FileCacheManager;
import com.kwai.async.Async;
import com.tencent.bugly.crashreport.CrashReport;
import com.velbeno.gifshow.media.util.VPBitmapUtil;
import com.velbeno.gifshow.platform.HwThumbnailHelper;
import com.velbeno.gifshow.util.BitmapUtils;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class VideoThumbnailProducer implements Producer<CloseableReference<CloseableImage>> {

    /**
     * Absolute paths of cache files being written, shared by all instances and threads; a path is
     * added before its write is submitted and removed when the write ends or copying fails.
     */
    private static final Set<String> pendingThumbnails = Collections.synchronizedSet(new HashSet<String>());
    private final boolean skipCache;
    private final boolean hwThumbnailEnabled;
    private final Executor executor;

    public VideoThumbnailProducer(Executor executor, boolean skipCacheEnabled, boolean decodeCacheEnabled) {
        this.executor = executor;
        // skipCache is false and hwThumbnailEnabled is true for every instance.
        skipCache = false;
        hwThumbnailEnabled = true;
    }

    @Override
    public final void produceResults(Consumer<CloseableReference<CloseableImage>> consumer, ProducerContext producerContext) {
        ProducerListener producerListener = producerContext.getListener();
        String requestId = producerContext.getId();
        ImageRequest imageRequest = producerContext.getImageRequest();
        final StatefulProducerRunnable fetchState = new StatefulProducerRunnable(consumer, producerListener, "VideoThumbnailProducer", requestId) {
            @Override
            protected final void disposeResult(Object obj) {
                // closeSafely accepts null, which getResult returns when no bitmap was made.
                CloseableReference.closeSafely((CloseableReference) obj);
            }

            @Override
            protected final Object getResult() {
                return createThumbnail();
            }

            @Override
            protected final Map getExtraMapOnSuccess(Object obj) {
                // A null result still counts as success, reported with createdThumbnail false.
                return ImmutableMap.of("createdThumbnail", String.valueOf(((CloseableReference) obj) != null));
            }

            private CloseableReference<CloseableImage> createThumbnail() {
                Bitmap bitmap = null;
                ThumbnailRequestExtras extras = null;
                if (imageRequest != null) {
                    com.facebook.imagepipeline.request.Postprocessor processor = imageRequest.getPostprocessor();
                    if (processor instanceof ThumbnailRequestExtras) {
                        ThumbnailRequestExtras extras2 = (ThumbnailRequestExtras) processor;
                        // traceId is stamped before the hardware attempt and handed to
                        // getElapsedTime once loading ends.
                        extras2.traceId = ScreenUtils.getCurrentTime();
                        Long videoId = extras2.videoId;
                        if (videoId != null) {
                            Long frameTime = extras2.frameTime;
                            // Needs the manager plus both a video id and a frame time; an
                            // exception is reported and leaves bitmap null so the file path below
                            // is tried.
                            if (hwThumbnailEnabled && HwThumbnailHelper.getThumbnailManager() != null && frameTime != null) {
                                try {
                                    bitmap = HwThumbnailHelper.getThumbnailManager().getThumbnail(
                                            videoId.intValue(), extras2.frameTime, 3, 2, null);
                                } catch (Exception e) {
                                    CrashReport.postCatchedException(new Throwable("Hw super sdk load video thumbnail fail"));
                                }
                            }
                        }
                        extras = extras2;
                    }
                    if (bitmap == null) {
                        Log.e("VideoThumbnailProducer", imageRequest.getSourceFile().getAbsolutePath() + " failed");
                        bitmap = loadThumbnail(imageRequest);
                    }
                    if (extras != null) {
                        ScreenUtils.getElapsedTime(extras.traceId);
                    }
                }
                if (bitmap == null) {
                    return null;
                }
                // Wrapped with the simple releaser at full quality and rotation 0, so closing the
                // last reference releases the bitmap.
                return CloseableReference.of(new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0));
            }
        };
        producerContext.addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public final void onCancellationRequested() {
                // Pipeline cancellation is forwarded to the runnable.
                fetchState.cancel();
            }
        });
        executor.execute(fetchState);
    }

    static Bitmap loadThumbnail(ImageRequest imageRequest) {
        boolean decodedFromVideo = false;
        // Preferred sizes are capped at 1024, and 1024 is used when none is set: 2000 gives 1024,
        // 0 gives 1024, 300 gives 300.
        int width = imageRequest.getPreferredWidth() > 0 ? Math.min(imageRequest.getPreferredWidth(), 1024) : 1024;
        int height = imageRequest.getPreferredHeight() > 0 ? Math.min(imageRequest.getPreferredHeight(), 1024) : 1024;
        File cacheFile = imageRequest.getSourceFile();
        // An image source is its own cache; otherwise the name joins file name, size and path
        // hash, e.g. a.mp4 at 300 by 300 with hash h becomes a.mp4-300-300h.jpg in the cache
        // directory.
        if (!FileUtils.isImageFile(cacheFile)) {
            cacheFile = new File(SingletonManager.get(FileCacheManager.class).getCacheDir(),
                    cacheFile.getName() + "-" + width + "-" + height + cacheFile.getAbsolutePath().hashCode() + ".jpg");
        }
        // A cache file still being written, or not present, counts as a miss.
        Bitmap bitmap = (pendingThumbnails.contains(cacheFile.getAbsolutePath()) || !cacheFile.exists()) ? null : VPBitmapUtil.decodeFile(cacheFile.getAbsolutePath(), width, height, false);
        if (bitmap == null) {
            bitmap = VPBitmapUtil.decodeVideoFrame(imageRequest.getSourceFile(), width, height, false);
            // Set even when the frame decode fails, so a system-fallback bitmap is also written to
            // the cache; only a cache-file hit is not.
            decodedFromVideo = true;
        }
        if (bitmap == null) {
            // Passes 3 when both preferred dimensions are at most 96, and 1 otherwise.
            bitmap = VPBitmapUtil.createVideoThumbnail(
                    imageRequest.getSourceFile().getAbsolutePath(), (imageRequest.getPreferredWidth() <= 96 && imageRequest.getPreferredHeight() <= 96) ? 3 : 1);
        }
        if (bitmap == null) {
            return null;
        }
        // add returns false when the path is already being written, so each path has at most one
        // write in flight.
        if (decodedFromVideo && pendingThumbnails.add(cacheFile.getAbsolutePath())) {
            final Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
            if (copy != null) {
                // Marked pending above, before submitting, so later requests do not read the file
                // while it is written.
                final File file = cacheFile;
                Async.submit(new Runnable() {
                    public final void run() {
                        saveThumbnail(copy, file);
                    }
                });
            } else {
                // Without a copy nothing is written, so the pending mark is cleared at once.
                pendingThumbnails.remove(cacheFile.getAbsolutePath());
            }
        }
        return bitmap;
    }

    private static void saveThumbnail(final Bitmap bitmap, File file) {
        // After a save or an IllegalStateException the copy is recycled and the path unmarked, so
        // a later miss can write it again.
        if (!bitmap.isRecycled()) {
            try {
                BitmapUtils.saveBitmap(bitmap, file.getAbsolutePath(), 98);
            } catch (IllegalStateException e) {
            }
        }
        bitmap.recycle();
        pendingThumbnails.remove(file.getAbsolutePath());
    }

    /**
     * Postprocessor used to carry the video id and frame time into this producer; traceId is
     * filled in there.
     */
    public static final class ThumbnailRequestExtras extends com.facebook.imagepipeline.request.BasePostprocessor {
        Long frameTime;
        Long videoId;
        long traceId;
    }
}
