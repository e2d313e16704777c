/*
 * Callback that NativeLibLoader hands library names to instead of loading them itself.
 */
package com.kwai.sdk.libkpg.loader;

public interface LibLoadListener {
  void load(String libName);
}
