/*
 * Image helpers that save a bitmap to disk by file extension and load an image through Fresco into
 * an ImageCallback. loadImage subscribes a CallbackDataSubscriber on a background pool. The
 * subscriber turns the decoded image into a BitmapDrawable, using a rescaled copy for a static
 * bitmap or the first rendered frame for an animation. It then posts progress, the drawable or a
 * null result to the main thread through the three runnable classes. The pipeline reference is
 * closed after conversion, so the drawable holds only a bitmap built here.
 */
package com.eldero.login.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.ImageCallback;
import com.kwai.middleware.azeroth.utils.IoUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.io.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public abstract class ImageUtils {

    /**
     * Chooses JPEG or PNG from the path's extension and writes the bitmap there. An unknown
     * extension or a failure opening the file ends in the swallowed IOException, so callers get no
     * sign that nothing was written.
     */
    public static void saveBitmap(final Bitmap bitmap, final String path, final int quality) {
        try {
            String fileExt = NumberFormatter.getFileExtension(path);
            Bitmap.CompressFormat format;
            if (FileUtils.isJpegExtension(fileExt)) {
                format = Bitmap.CompressFormat.JPEG;
            } else if (FileUtils.isPngExtension(fileExt)) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                // Thrown only to reach the catch below, before any file is created.
                throw new IOException("Unknown file extension");
            }

            FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                bitmap.compress(format, quality, fileOutputStream);
            } finally {
                // Closed in finally, so the stream is released even if compress throws.
                IoUtils.closeQuietly(fileOutputStream);
            }
        } catch (IOException ignored) {
            // ignored
        }
    }

    public static void loadImage(ImageRequest imageRequest, final ImageCallback callback) {
        DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // Results arrive on AsyncTask's shared thread pool, which is why the subscriber moves
        // every callback to the main thread.
        source.subscribe(new CallbackDataSubscriber(callback), AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Returns a new bitmap one pixel larger on each side, for example 200x100 becomes 201x101. If
     * that allocation throws, it retries at half size (100x50). A failure of the fallback
     * propagates.
     */
    static Bitmap scaleBitmap(final Bitmap bitmap) {
        // Falls back to half size if the enlarged copy cannot be allocated
        Bitmap textureBitmap;
        try {
            textureBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() + 1, bitmap.getHeight() + 1, false);
        } catch (Throwable t) {
            textureBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        }
        return textureBitmap;
    }

    /**
     * Example: a 1000x600 request that fails twice tries 500x300 and then 250x150. Odd sizes round
     * down under integer division.
     */
    static Bitmap createBitmapSafely(int width, int height) {
        // Halve the size after each failed allocation until it fits or becomes too small
        while (true) {
            try {
                // A side of 1 or less yields null instead of an allocation, which also ends the
                // loop.
                return width > 1 && height > 1 ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
            } catch (Throwable t) {
                width /= 2;
                height /= 2;
            }
        }
    }

    /**
     * Bridges Fresco DataSource events to an ImageCallback; the posted runnables read its callback
     * field and do nothing when it is null.
     */
    static final class CallbackDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

        /**
         * Bound to the main looper, so every callback runs on the UI thread whichever pool thread
         * reported the event.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        final ImageCallback callback;


        CallbackDataSubscriber(ImageCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // The runnable reads the progress when it runs, so it reports the value at that moment
            // rather than at posting time.
            handler.post(new ProgressRunnable(this, dataSource));
        }

        @Override
        protected final void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // Intermediate results are ignored. Only a finished source that has a result produces
            // a drawable, and a finished source without one posts nothing here.
            if (dataSource.isFinished() && dataSource.hasResult()) {
                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                try {
                    // Fails fast if the reference is already closed; the finally block still
                    // closes it.
                    Preconditions.checkState(CloseableReference.isValid(imageReference));
                    CloseableImage closeableImage = imageReference.get();
                    BitmapDrawable drawable;
                    if (closeableImage instanceof CloseableStaticBitmap) {
                        // The scaled copy is a separate bitmap, so it stays usable after the
                        // pipeline reference is closed below.
                        Bitmap bitmap = scaleBitmap(((CloseableStaticBitmap) closeableImage).getUnderlyingBitmap());
                        drawable = new BitmapDrawable(bitmap);
                    } else if (closeableImage instanceof CloseableAnimatedImage) {
                        CloseableAnimatedImage closeableAnimatedImage = (CloseableAnimatedImage) closeableImage;
                        AnimatedImage animatedDrawableBackend = closeableAnimatedImage.getImage();
                        AnimatedImageFrame animatedDrawableFrameInfo = animatedDrawableBackend.getFrame(0);
                        // Only frame 0 is drawn, so an animation becomes a still drawable.
                        Bitmap bitmap = createBitmapSafely(closeableAnimatedImage.getWidth(), closeableAnimatedImage.getHeight());
                        if (bitmap != null) {
                            // Fills the bitmap with fully transparent pixels before the frame is
                            // rendered onto it.
                            bitmap.eraseColor(Color.TRANSPARENT);
                            // Renders at the allocated size, which is smaller than the image if
                            // createBitmapSafely had to halve it.
                            animatedDrawableFrameInfo.renderFrame(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                        }
                        animatedDrawableFrameInfo.dispose();
                        drawable = new BitmapDrawable(bitmap);
                    } else {
                        // Thrown inside the try block, so the reference is still closed.
                        throw new UnsupportedOperationException("Unrecognized image class: " + closeableImage);
                    }

                    // Posted at the front of the queue, so the result is delivered ahead of any
                    // pending progress updates.
                    handler.postAtFrontOfQueue(new DrawableCompletedRunnable(this, drawable));
                } finally {
                    // Releases the pipeline's reference once conversion is done; only the bitmaps
                    // built above outlive it.
                    CloseableReference.closeSafely(imageReference);
                }
            }

        }

        @Override
        protected final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // Failure is reported as onCompleted with null rather than through a separate error
            // callback.
            handler.post(new NullCompletedRunnable(this));
        }


    }


}
