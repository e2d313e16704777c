/*
 * Loads the "ksse" native library once, when the first instance is built, and exposes its
 * functions as native methods on a lazily created singleton. Any of these native methods throws
 * UnsatisfiedLinkError if the load failed, so callers can check sLibLoadFail first.
 */
package com.kuaishou.dfp.env.jni;

import com.kuaishou.dfp.common.device.EnvChangeTracker;
import com.kuaishou.dfp.common.log.Logger;

public class Watermelon {

  public static boolean sLibLoadFail = true; // so是否加载失败
  private EnvChangeTracker mPre;

  private Watermelon() {
    loadSoLib();
  }

  private static volatile Watermelon singleton = null;

  /**
   * Double-checked locking on the class, with the volatile field, gives one instance even when
   * several threads call this at once, so the library load runs once.
   */
  public static Watermelon getInstance() {
    if (singleton == null) {
      synchronized (Watermelon.class) {
        if (singleton == null) {
          singleton = new Watermelon();
        }
      }
    }
    return singleton;
  }

  public native int pmsh();

  public native String kskz();

  public native byte[] ksec(byte[] bytes, byte[] key, int length);

  public native String ksdgt(String keys);

  public native String csys();

  public native String kxtmp(String info);

  public native String nn8(String info);

  public native String mmcc();

  public native String crtt();

  public native String qkdc();

  public native String ttkz();

  public native String gpn();

  public native String ndxp();

  public native String rdd();

  /**
   * The flag becomes false only if every library loads; any Throwable, including
   * UnsatisfiedLinkError, is logged and leaves it true.
   */
  private void loadSoLib() {
    String[] libs = { "ksse" };
    int m = 0;

    try {
      for (m = 0; m < libs.length; m++) {
        System.loadLibrary(libs[m]);
      }
      sLibLoadFail = false;
    } catch (Throwable th) {
      sLibLoadFail = true;
      Logger.logException(th);
    }
  }
}
