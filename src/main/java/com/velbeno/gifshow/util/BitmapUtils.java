/*
 * Turns images into bitmaps, drawables and files. fetchImage hands a Fresco request to the image
 * pipeline with a BitmapSubscriber, which copies the decoded result into a BitmapDrawable on a
 * pool thread and posts it to the caller's callback on the main thread. saveBitmap writes JPEG or
 * PNG according to the path's extension, and downloadBitmap decodes straight from a URL connection
 * on the calling thread.
 */
package com.velbeno.gifshow.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.middleware.azeroth.utils.IoUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class BitmapUtils {

  /**
   * Forwards progress, completion and failure from the data source to the optional callback
   * through the main-thread handler; a null callback turns every notification into a no-op.
   */
  static final class BitmapSubscriber extends com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {
    final com.velbeno.image.ImageCallback callback;
    final android.os.Handler handler;

    BitmapSubscriber(@Nullable com.velbeno.image.ImageCallback callback) {
      handler = new android.os.Handler(android.os.Looper.getMainLooper());
      this.callback = callback;
    }

    @Override
    public final void onProgressUpdate(final com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
      handler.post(() -> notifyProgress(dataSource));
    }

    private void notifyProgress(final com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
      if (null != callback) {
        callback.onProgress(dataSource.getProgress());
      }
    }

    @Override
    protected final void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
      // Intermediate results are ignored: only a finished source holding a result becomes a
      // drawable, and failures arrive through onFailureImpl instead.
      if (dataSource.isFinished() && dataSource.hasResult()) {
        android.graphics.drawable.Drawable drawable = null;
        com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> ref = dataSource.getResult();
        try {
          // The reference must still be open before get() is used; the finally block closes it
          // after the drawable is built, even when a branch throws.
          Preconditions.checkState(com.facebook.common.references.CloseableReference.isValid(ref));
          com.facebook.imagepipeline.image.CloseableImage image = ref.get();
          if (image instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
            // Static image
            final Bitmap bitmap = scaleBitmap(((com.facebook.imagepipeline.image.CloseableStaticBitmap) image).getUnderlyingBitmap());
            drawable = new android.graphics.drawable.BitmapDrawable(bitmap);
          } else if (image instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
            // Animated image
            final com.facebook.imagepipeline.image.CloseableAnimatedImage animatedImage = (com.facebook.imagepipeline.image.CloseableAnimatedImage) image;
            // Only frame 0 is rendered, so an animated image becomes a still drawable of its first
            // frame, and the frame is disposed right after.
            com.facebook.imagepipeline.animated.base.AnimatedImageFrame frame = animatedImage.getImage().getFrame(0);
            // createBitmap may return a smaller bitmap when memory is short; the frame is rendered
            // at the bitmap's actual size.
            Bitmap bitmap = createBitmap(animatedImage.getWidth(), animatedImage.getHeight());
            if (bitmap != null) {
              bitmap.eraseColor(0);
              frame.renderFrame(bitmap.getWidth(), bitmap.getHeight(), bitmap);
            }
            frame.dispose();
            drawable = new android.graphics.drawable.BitmapDrawable(bitmap);
          } else {
            // Any other image type throws; the reference is still closed and no completion is
            // posted.
            throw new UnsupportedOperationException("Unrecognized image class: " + image);
          }
          final android.graphics.drawable.Drawable drawable_result = drawable;
          // Posted at the front of the main queue so completion is delivered ahead of progress
          // updates already waiting.
          handler.postAtFrontOfQueue(() -> notifyCompleted(drawable_result));
        } finally {
          com.facebook.common.references.CloseableReference.closeSafely(ref);
        }
      }
    }

    private void notifyCompleted(@Nullable final android.graphics.drawable.Drawable drawable) {
      if (null != callback) {
        callback.onCompleted(drawable);
      }
    }

    @Override
    protected final void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
      // Failure is reported through onCompleted(null), so callers tell it from success only by the
      // null drawable.
      handler.post(() -> notifyFailed());
    }

    private void notifyFailed() {
      if (null != callback) {
        callback.onCompleted(null);
      }
    }
  }

  private static void writeBitmap(Bitmap bitmap, String path, int quality) throws IOException {
    final Bitmap.CompressFormat format;
    // When FileUtils recognises neither a JPEG nor a PNG extension, the method throws before the
    // file is opened, so nothing is created or truncated.
    String extension = com.velbeno.utility.NumberFormatter.getFileExtension(path);
    if (FileUtils.isJpegExtension(extension)) {
      format = Bitmap.CompressFormat.JPEG;
    } else if (FileUtils.isPngExtension(extension)) {
      format = Bitmap.CompressFormat.PNG;
    } else {
      throw new IOException("Unknown file extension");
    }
    FileOutputStream outputStream = new FileOutputStream(path);
    try {
      // quality is the 0–100 level given to Bitmap.compress; PNG, being lossless, ignores it.
      bitmap.compress(format, quality, outputStream);
    } finally {
      IoUtils.closeQuietly(outputStream);
    }
  }

  public static void saveBitmap(Bitmap bitmap, String path, int quality) {
    try {
      // Write failures are swallowed.
      writeBitmap(bitmap, path, quality);
    } catch (IOException e) {
      // TODO: Handle exceptions
    }
  }

  /**
   * Subscribing on AsyncTask's thread pool keeps the bitmap copying in onNewResultImpl off the
   * main thread; only the callbacks hop back to it.
   */
  public static void fetchImage(ImageRequest request, @Nullable com.velbeno.image.ImageCallback callback) {
    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(new BitmapSubscriber(callback), AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Does network I/O on the calling thread, which Android rejects on the main thread; an
   * IOException is printed and null returned.
   */
  public static Bitmap downloadBitmap(String url) {
    Bitmap bitmap = null;
    InputStream in = null;
    try {
      URLConnection connection = new URL(url).openConnection();
      connection.connect();
      in = connection.getInputStream();
      // Returns null when the connection fails or the stream cannot be decoded; the stream is
      // closed below.
      bitmap = BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IoUtils.closeQuietly(in);
    }
    return bitmap;
  }

  /**
   * Both branches build a new unfiltered copy: 200x100 gives 201x101, or 100x50 if that allocation
   * throws; an error in the fallback reaches the caller.
   */
  static Bitmap scaleBitmap(Bitmap bitmap) {
    try {
      // Copy the bitmap at one pixel larger in each dimension
      return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() + 1, bitmap.getHeight() + 1, false);
    } catch (Throwable e) {
      // Fall back to a half-size copy when the larger one cannot be created
      return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
    }
  }

  @Nullable
  static Bitmap createBitmap(int width, int height) {
    // Halves both sides after each failed ARGB_8888 allocation, e.g. 4000x3000 then 2000x1500 then
    // 1000x750; once either side is 1 or less, including on entry, it returns null.
    while (width > 1 && height > 1) {
      try {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      } catch (Throwable t) {
        width /= 2;
        height /= 2;
      }
    }
    // Bitmap creation failed, just return null now!
    return null;
  }
}
