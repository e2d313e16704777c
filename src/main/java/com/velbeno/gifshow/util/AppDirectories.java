package com.velbeno.gifshow.util;

import com.velbeno.gifshow.GifshowApp;

import java.io.File;

/** The app's private directories. */
public final class AppDirectories {
  private AppDirectories() {
  }

  /** The app's private files directory (removed with the app). */
  public static File getFilesDir() {
    return GifshowApp.getAppContext().getFilesDir();
  }
}
