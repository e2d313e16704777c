/*
 * Receives image-load results: onCompleted must be implemented, while progress and bitmap
 * notifications default to doing nothing.
 */
package com.velbeno.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageCallback {
  StackTraceElement[] stackTrace = null;

  void onCompleted(Drawable drawable);

  default void onProgress(float progress) {
  }

  default void onCompletedBitmap(Bitmap bitmap) {
  }
}
