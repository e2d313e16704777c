/*
 * Applies beauty, color and enhance filter settings to an Android Bitmap. It encodes each nano
 * protobuf message to bytes and passes them, with the bitmap size, to a native routine. The
 * three-argument filterBitmap calls that routine directly on the caller's thread with enhancement
 * turned off. The four-argument form goes through filterBitmapInternal, which runs the call on one
 * shared background thread and blocks until it finishes. Null parameter messages are replaced with
 * default-constructed ones, and every path logs the elapsed milliseconds.
 */
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;

import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BitmapFilterRenderer {
  private final String logTag = "BitmapFilterRenderer";

  /**
   * Receives each parameter message as its nano protobuf byte encoding; the boolean it returns is
   * passed straight back to callers.
   */
  private static native boolean filterBitmapNative(
      Bitmap bitmap,
      int width,
      int height,
      byte[] beautyParamBytes,
      byte[] colorParamBytes,
      byte[] enhanceParamBytes);

  public boolean filterBitmap(Bitmap bitmap, EditorSdk2.BeautyFilterParam beautyParam,
                              EditorSdk2.ColorFilterParam colorParam) {
    long t0 = System.currentTimeMillis();
    // Null settings become empty messages, so toByteArray always has a message to encode.
    if (beautyParam == null) beautyParam = new EditorSdk2.BeautyFilterParam();
    if (colorParam == null) colorParam = new EditorSdk2.ColorFilterParam();

    EditorSdk2.EnhanceFilterParam enhanceParam = new EditorSdk2.EnhanceFilterParam();
    // This overload always switches enhancement off explicitly, whatever the caller's other
    // settings.
    enhanceParam.enableEnhanceFilter = false;

    boolean result = filterBitmapNative(
        bitmap, bitmap.getWidth(), bitmap.getHeight(),
        MessageNano.toByteArray(beautyParam),
        MessageNano.toByteArray(colorParam),
        MessageNano.toByteArray(enhanceParam));

    long t1 = System.currentTimeMillis();
    EditorSdkLogger.i("EditorSdk2", "filterBitmap width=" + bitmap.getWidth()
        + " height=" + bitmap.getHeight() + " time spent=" + (t1 - t0));
    return result;
  }

  public boolean filterBitmap(Bitmap bitmap, EditorSdk2.BeautyFilterParam beautyParam,
                              EditorSdk2.ColorFilterParam colorParam,
                              EditorSdk2.EnhanceFilterParam enhanceParam) {
    if (beautyParam == null) beautyParam = new EditorSdk2.BeautyFilterParam();
    if (colorParam == null) colorParam = new EditorSdk2.ColorFilterParam();
    if (enhanceParam == null) enhanceParam = new EditorSdk2.EnhanceFilterParam();
    return filterBitmapInternal(bitmap, beautyParam, colorParam, enhanceParam);
  }

  public boolean filterBitmapInternal(final Bitmap bitmap,
                                      final EditorSdk2.BeautyFilterParam beautyParam,
                                      final EditorSdk2.ColorFilterParam colorParam,
                                      final EditorSdk2.EnhanceFilterParam enhanceParam) {
    // Taken on the caller's thread, so the logged time also includes any wait in the executor
    // queue behind earlier submissions.
    final long t0 = System.currentTimeMillis();
    // runs on the single-threaded executor and waits for the result
    Future<Boolean> future = executor.submit(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        Thread.currentThread().setName("EditorFilterBitmap");
        boolean result = filterBitmapNative(
            bitmap, bitmap.getWidth(), bitmap.getHeight(),
            MessageNano.toByteArray(beautyParam),
            MessageNano.toByteArray(colorParam),
            MessageNano.toByteArray(enhanceParam));
        long t1 = System.currentTimeMillis();
        EditorSdkLogger.i("EditorSdk2", "filterBitmap width=" + bitmap.getWidth()
            + " height=" + bitmap.getHeight() + " time spent=" + (t1 - t0));
        return result;
      }
    });

    try {
      // Blocks until the native call completes; an interrupt, or an exception thrown inside
      // call(), is logged and reported as false.
      return future.get();
    } catch (InterruptedException e) {
      future.cancel(true);
      Thread.currentThread().interrupt();
      EditorSdkLogger.e(logTag, "Unexpected InterrupptedException, the Bitmap is left unfiltered", e);
    } catch (ExecutionException e) {
      EditorSdkLogger.e(logTag, "Unexpected ExecutionException, the Bitmap is left unfiltered", e);
    }

    return false;
  }

  /**
   * Static, so all instances share one worker thread and filter calls run one at a time in
   * submission order; the unbounded queue means submit never rejects a task.
   */
  private static ExecutorService executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.DAYS,
      new LinkedBlockingQueue<Runnable>());
}
