package com.velbeno.gifshow;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric starts in place of App (its "Test" + name convention): App itself,
 * with the native-library loader of the image pipeline told that there are no native libraries
 * here (Robolectric's ApplicationInfo has no nativeLibraryDir, where SoLoader looks for them).
 */
public class TestApp extends App {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    super.onCreate();
  }
}
