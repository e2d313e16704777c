/*
 * Stand-in for the GPU image library's native entry points (org.wysaid.nativePort; libCGE, native,
 * served by no registry). It keeps the image loading callback it is given; without GL no texture
 * is made, and no native post-edit version is present.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

  public interface LoadImageCallback {
    Bitmap loadImage(String name, Object arg);

    void loadImageOK(Bitmap bmp, Object arg);
  }

  public static class TextureResult {
    public int texID;
    public int width;
    public int height;
  }

  static LoadImageCallback loadImageCallback;
  static Object loadImageCallbackArg;

  public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    loadImageCallback = callback;
    loadImageCallbackArg = arg;
  }

  public static TextureResult loadTextureByBitmap(Bitmap bitmap) {
    TextureResult result = new TextureResult();
    result.width = bitmap.getWidth();
    result.height = bitmap.getHeight();
    return result;
  }

  public static int cgeGetVersionForPostEdit() {
    return 0;
  }
}
