/*
 * Loads native libraries by name, through the installed listener when one is set, otherwise
 * through ReLinker using the stored application context.
 */
package com.kwai.sdk.libkpg.loader;

import android.content.Context;

public final class NativeLibLoader {
  public static volatile LibLoadListener instance;
  private static volatile Context appContext;

  public static void setContext(Context context) {
    appContext = context;
  }

  public static void loadLibrary(String libName) {
    if (instance != null) {
      instance.load(libName);
    } else {
      com.getkeepsafe.relinker.ReLinker.loadLibrary(appContext, libName);
    }
  }
}
