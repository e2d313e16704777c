/*
 * Drives a screen-effect library entirely through reflection. The constructor looks up the effect
 * enum and the image handler methods once, and on any failure it nulls both class references,
 * which turns later calls into no-ops. Each runCgeScreenEffect call maps the numeric type onto an
 * enum constant and reinitialises the handler only when the effect or the output size changes. It
 * then feeds in the input texture and timestamp and draws the resulting texture into the target
 * framebuffer. destroy releases the handler and the drawing object and clears the library's
 * image-loading callback.
 */
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import androidx.annotation.Keep;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;

import java.lang.reflect.Method;

import org.wysaid.nativePort.CGENativeLibrary;

public class CgeScreenEffectWrapper {
  private Class effectTypeClass;
  /**
   * The TotalNum constant, used as the sentinel for no effect selected.
   */
  private Object defaultEffectType;
  private Object currentEffectType;

  private Class handlerClass;
  private Object handler;
  private int width = 0;
  private int height = 0;

  // cached reflection for visual effect
  private Method equalsMethod;
  private Method toEnumMethod;
  private Method initMethod;
  private Method setFiltersMethod;
  private Method updateTextureMethod;
  private Method updateByTimeMethod;
  private Method processMethod;
  private Method getTextureIdMethod;
  private Method startMethod;
  private Method releaseMethod;

  /**
   * Whether this wrapper has installed the load callback; destroy resets it so the next effect
   * setup installs the callback again.
   */
  private boolean imageCallbackSet = false;
  private org.wysaid.b.TextureDrawer renderer;

  @Keep
  public CgeScreenEffectWrapper() {
    try {
      effectTypeClass = Class.forName("org.wysaid.nativePort.CGEScreenEffect$EffectType");
      if (effectTypeClass != null) {
        equalsMethod = effectTypeClass.getMethod("equals", Object.class);
        toEnumMethod = effectTypeClass.getMethod("toCGEEnum");

        defaultEffectType = Enum.valueOf(effectTypeClass, "TotalNum");
        currentEffectType = defaultEffectType;
      }

      handlerClass = Class.forName("org.wysaid.nativePort.CGEImageHandler");
      if (handlerClass != null) {
        initMethod = handlerClass.getMethod("initWithSize", int.class, int.class, boolean.class);
        setFiltersMethod = handlerClass.getMethod("setFilters", effectTypeClass, int.class, int.class);
        updateTextureMethod = handlerClass.getMethod("updateTexture", int.class, int.class, int.class);
        updateByTimeMethod = handlerClass.getMethod("updateByTime", float.class);
        processMethod = handlerClass.getMethod("processingFilters");
        getTextureIdMethod = handlerClass.getMethod("getTargetTextureID");
        startMethod = handlerClass.getMethod("start");
        releaseMethod = handlerClass.getMethod("release");
      }
    } catch (Exception e) {
      EditorSdkLogger.e("CgeScreenEffectWrapper", "Exception caught when init: " + e);
      // Nulling both classes makes runCgeScreenEffect return immediately on every later call.
      handlerClass = null;
      effectTypeClass = null;
    }
  }

  private void registerImageLoader() {
    if (!imageCallbackSet) {
      CGENativeLibrary.setLoadImageCallback(new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
          // Effect images are resolved by name relative to the configured visual effect directory;
          // an unset path or a failed decode returns null.
          String resDirPath = EditorSdk2Utils.getResourcePathConfig().visualEffectPath;
          Bitmap bitmap = null;
          if (resDirPath == null || resDirPath.equals("")) {
            EditorSdkLogger.e("CgeScreenEffectWrapper", "Resource path for visual effect not set. Visual effect may incorrect.");
          } else {
            String imgPath = resDirPath + "/" + name;
            bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap == null) {
              EditorSdkLogger.e("CgeScreenEffectWrapper", "Failed to loadImage(" + imgPath + ")");
            }
          }

          return bitmap;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
          // The bitmap is recycled as soon as the library reports it loaded, so it must not be
          // used afterwards.
          bmp.recycle();
        }
      }, null);

      imageCallbackSet = true;
    }
  }

  private void prepareEffect(int type, int w, int h) {
    try {
      Object targetEffectType = defaultEffectType;
      // Callers pass the type one higher than the library's value, so type 3 selects the constant
      // whose toCGEEnum() is 2. When nothing matches, TotalNum stays selected.
      for (Object et : effectTypeClass.getEnumConstants()) {
        int intValue = (int) toEnumMethod.invoke(et);
        if (intValue == type - 1) {
          targetEffectType = et;
          break;
        }
      }

      if ((boolean) equalsMethod.invoke(targetEffectType, defaultEffectType)
          // check target width and height
          || w <= 0 || h <= 0) {
        // Resetting the size to 0 means a later valid request fails the cache check below and
        // reinitialises the handler.
        currentEffectType = defaultEffectType;
        width = 0;
        height = 0;
        return;
      }

      // With the same effect at the same size the handler is already set up, so per-frame calls
      // skip reinitialisation.
      if ((boolean) equalsMethod.invoke(targetEffectType, currentEffectType)
          && w == width && h == height) {
        return;
      }

      // make sure effect resources can be loaded
      registerImageLoader();
      // init handler if it isn't initialized
      if (handler == null) {
        handler = handlerClass.newInstance();
      }

      // The handler instance is reused across changes; only its size and filters are reapplied
      // before it is started.
      initMethod.invoke(handler, w, h, true);
      setFiltersMethod.invoke(handler, targetEffectType, w, h);
      currentEffectType = targetEffectType;
      width = w;
      height = h;
      startMethod.invoke(handler);
    } catch (Exception e) {
      EditorSdkLogger.e("CgeScreenEffectWrapper", "Exception caught in setCgeScreenEffectTypeBeforeRun(): " + e);
    }
  }

  @Keep
  public void runCgeScreenEffect(int type, double timestamp,
                                 int inTexId, int w, int h,
                                 int targetFrameBuffer) {
    int outTexId = 0;
    try {
      // A type of 0 or below means no effect; returning here also skips the blit, so the target
      // framebuffer is left untouched.
      if (type <= 0 || effectTypeClass == null || handlerClass == null) {
        return;
      }

      prepareEffect(type, w, h);

      // prepareEffect left the sentinel in place, for example because the type matched no constant
      // or w or h was not positive.
      if ((boolean) equalsMethod.invoke(currentEffectType, defaultEffectType)) {
        EditorSdkLogger.e("CgeScreenEffectWrapper", "failed to setFilter with type:" + type + "w:" + w + "h:" + h);
        return;
      }

      // update texture with w and h
      updateTextureMethod.invoke(handler, inTexId, w, h);
      updateByTimeMethod.invoke(handler, (float) timestamp);
      processMethod.invoke(handler);
      // If any reflective call above throws, the catch below returns before the blit.
      outTexId = (int) getTextureIdMethod.invoke(handler);
    } catch (Exception e) {
      EditorSdkLogger.e("CgeScreenEffectWrapper", "Exception caught in runCgeScreenEffect(): " + e);
      return;
    }

    // Blit
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetFrameBuffer);
    GLES20.glViewport(0, 0, w, h);
    // Created on first use and kept until destroy.
    if (renderer == null) {
      renderer = org.wysaid.b.TextureDrawer.create();
    }

    renderer.drawTexture(outTexId);
  }

  @Keep
  public synchronized void destroy() {
    EditorSdkLogger.i("CgeScreenEffectWrapper", "destroy");
    try {
      if (handler != null) {
        releaseMethod.invoke(handler);
        handler = null;
      }
    } catch (Exception e) {
      EditorSdkLogger.e("CgeScreenEffectWrapper", "Exception caught in destroy(): " + e);
    }

    if (renderer != null) {
      renderer.release();
      renderer = null;
    }

    // The callback is set through a static call, so clearing it here also removes one installed by
    // any other wrapper.
    CGENativeLibrary.setLoadImageCallback(null, null);
    imageCallbackSet = false;
  }
}
