package com.kwai.middleware.azeroth.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Reads the app's own {@code <meta-data>} entries from the manifest.
 */
public final class MetaDataUtils {
  private MetaDataUtils() {
  }

  /** The value under the key as a string, or null when the app has no such entry. */
  @Nullable
  public static String getMetaData(Context context, String key) {
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      if (metaData == null) {
        return null;
      }
      Object value = metaData.get(key);
      return value == null ? null : String.valueOf(value);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
