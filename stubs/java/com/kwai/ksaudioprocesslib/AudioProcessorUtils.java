/*
 * Stand-in for the audio processing library's loader (com.kwai.ksaudioprocesslib; native, served by
 * no registry). There is no library build to check a version against, so the given loader is
 * simply asked to load it.
 */
package com.kwai.ksaudioprocesslib;

public final class AudioProcessorUtils {

  public interface SoLoader {
    void loadLibrary(String libName);
  }

  private AudioProcessorUtils() {}

  public static void checkVersionAndLoadSoLibrary(String version, SoLoader loader) {
    loader.loadLibrary("ksaudioprocesslib");
  }
}
