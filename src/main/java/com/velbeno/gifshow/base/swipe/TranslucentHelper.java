/*
 * Turns an Activity translucent or back to opaque by calling hidden Activity methods through
 * reflection. The reflected methods, the listener proxy and the latest caller's listener are
 * cached in static fields, so the lookup runs only until it first succeeds. A dynamic proxy
 * implements the hidden conversion listener interface and routes its callback to whichever
 * listener the most recent convertToTranslucent call stored. Reflection failures are swallowed.
 */
package com.velbeno.gifshow.base.swipe;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TranslucentHelper {
  private static final String LOG_TAG;
  private static Method convertToTranslucentMethod;
  private static Method convertFromTranslucentMethod;
  private static Object translucentListenerProxy;
  /**
   * Weak, and replaced on each convertToTranslucent call, so only the latest listener is notified
   * and it is not kept alive here.
   */
  private static WeakReference<TranslucentListener> activityListenerRef;
  private static Method getActivityOptionsMethod;

  static {
    LOG_TAG = "a";
  }

  public interface TranslucentListener {
    void onTranslucent();
  }

  private static void notifyTranslucent() {
    if (activityListenerRef != null && activityListenerRef.get() != null) {
      TranslucentListener listener = activityListenerRef.get();
      listener.onTranslucent();
    }
  }

  /**
   * 通过反射把 Activity 转为半透明，转换完成后回调 listener。
   */
  public static void convertToTranslucent(Activity activity, TranslucentListener listener) {
    // If the lookup throws, the method stays null, the invoke below fails inside its catch, and
    // the next call tries the lookup again.
    if (convertToTranslucentMethod == null) {
      // Goes through notifyTranslucent instead of capturing listener, so the cached proxy also
      // reaches later callers' listeners.
      TranslucentListener callback = () -> notifyTranslucent();
      try {
        Class<?>[] classes = Activity.class.getDeclaredClasses();
        Class<?> translucentConversionListenerClazz = null;
        for (Class clazz : classes) {
          // The last declared nested class whose name matches wins; if none matches, creating the
          // proxy throws and the exception is ignored.
          if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
            translucentConversionListenerClazz = clazz;
          }
        }
        TranslucentHandler handler = new TranslucentHandler(callback);
        translucentListenerProxy = Proxy.newProxyInstance(Activity.class.getClassLoader(),
            new Class[] {translucentConversionListenerClazz}, handler);
        // From Lollipop on, the hidden method also takes ActivityOptions, which are read from the
        // activity itself on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
          getActivityOptionsMethod.setAccessible(true);
          Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz,
              ActivityOptions.class);
          method.setAccessible(true);
          convertToTranslucentMethod = method;
        } else {
          Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
          method.setAccessible(true);
          convertToTranslucentMethod = method;
        }
      } catch (Exception e) {
        // ignored
      }
    }
    try {
      activityListenerRef = new WeakReference<>(listener);
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        convertToTranslucentMethod.invoke(activity, translucentListenerProxy);
      } else {
        Object activityOptions = getActivityOptionsMethod.invoke(activity);
        convertToTranslucentMethod.invoke(activity, translucentListenerProxy, activityOptions);
      }
    } catch (Exception e) {
      // ignored
    }
  }

  private final static class TranslucentHandler implements InvocationHandler {
    private TranslucentListener listener;

    TranslucentHandler(TranslucentListener listener) {
      this.listener = listener;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] objects) {
      try {
        Boolean opaque = (Boolean) objects[0];
        // Only a true first argument notifies; a call without arguments throws inside the try and
        // just returns null.
        if (opaque && listener != null) {
          listener.onTranslucent();
        }
      } catch (Exception e) {
        String tag = LOG_TAG;
      }
      return null;
    }
  }

  public static boolean convertFromTranslucent(Activity activity) {
    if (convertFromTranslucentMethod == null) {
      try {
        Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
        method.setAccessible(true);
        convertFromTranslucentMethod = method;
      } catch (NoSuchMethodException e) {
        // A missing method is not cached, so each call repeats the lookup and returns false.
        return false;
      }
    }

    try {
      convertFromTranslucentMethod.invoke(activity);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
