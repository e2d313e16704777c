package com.velbeno.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageCallback {
  StackTraceElement[] stackTrace = null;

  void onCompleted(Drawable drawable);

  void onProgress(float progress);

  void onCompletedBitmap(Bitmap bitmap);
}
