package com.kwai.breakpad.hook;

import android.os.Build;

/** A workaround for a system crash, installed only on the SDK range and maker it is built for. */
public abstract class CrashHook {
  int mMinSdk;
  int mMaxSdk = Integer.MAX_VALUE;
  String mManufacturer;

  public static final class Builder {
    private final CrashHook mHook;

    Builder(CrashHook hook) {
      mHook = hook;
    }

    public Builder sdkRange(int minSdk, int maxSdk) {
      mHook.mMinSdk = minSdk;
      mHook.mMaxSdk = maxSdk;
      return this;
    }

    /** null matches every maker. */
    public Builder manufacturer(String manufacturer) {
      mHook.mManufacturer = manufacturer;
      return this;
    }

    public CrashHook build() {
      return mHook;
    }
  }

  /** Returns whether the hook applies to this device and was installed. */
  public final boolean install() {
    boolean applies = Build.VERSION.SDK_INT >= mMinSdk && Build.VERSION.SDK_INT <= mMaxSdk
        && (mManufacturer == null || mManufacturer.equalsIgnoreCase(Build.MANUFACTURER));
    if (applies) {
      onInstall();
    }
    return applies;
  }

  protected abstract void onInstall();
}
