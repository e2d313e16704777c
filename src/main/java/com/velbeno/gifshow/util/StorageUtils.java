package com.velbeno.gifshow.util;

import com.velbeno.gifshow.GifshowApp;

import java.io.File;

/** Where the app keeps its downloaded resources. */
public final class StorageUtils {
  private StorageUtils() {
  }

  /**
   * The app's directory on shared storage, or its private files directory when shared storage is
   * not available.
   */
  public static File getBaseDir() {
    File dir = GifshowApp.getAppContext().getExternalFilesDir(null);
    return dir != null ? dir : GifshowApp.getAppContext().getFilesDir();
  }
}
