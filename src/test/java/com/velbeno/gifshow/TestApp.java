package com.velbeno.gifshow;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric starts in place of App (its "Test" + name convention): App itself,
 * with what a phone has and this JVM lacks:
 * - Fresco's SoLoader is told that there are no native libraries here (Robolectric's
 *   ApplicationInfo has no nativeLibraryDir, where SoLoader looks for them);
 * - a service of the app that it binds (the Kanas log service) is created and bound, as the
 *   system does (Robolectric otherwise answers a bind with no service).
 */
public class TestApp extends App {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    System.setProperty("robolectric.bindRealServices", "true");
    super.onCreate();
  }
}
