/*
 * Keeps server responses on disk so a list can show its last first page before the network
 * answers. Each entry is one file in the app's cache directory holding the expiry time and the
 * response as JSON (through the app's Gson, so feeds keep their types). An expired or unreadable
 * entry reads as null and is deleted. Obtained through SingletonManager.
 */
package com.velbeno.gifshow.tube2.utils.cache;

import android.util.Log;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.retrofit.GsonHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheManager {
  private static final String TAG = "CacheManager";
  private static final String DIR_NAME = "response_cache";

  /**
   * Stores value under key until expireAtMs (epoch milliseconds); a null value removes the entry.
   */
  public synchronized <T> void put(String key, @Nullable T value, Class<T> type, long expireAtMs) {
    File file = fileOf(key);
    if (value == null) {
      file.delete();
      return;
    }
    File dir = file.getParentFile();
    if (dir != null && !dir.exists() && !dir.mkdirs()) {
      Log.w(TAG, "cannot create " + dir);
      return;
    }
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      writer.write(Long.toString(expireAtMs));
      writer.write('\n');
      GsonHelper.GSON.toJson(value, type, writer);
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "cannot write cache " + key, e);
      file.delete();
    }
  }

  /**
   * The value stored under key, or null when there is none or it has expired.
   */
  @Nullable
  public synchronized <T> T get(String key, Class<T> type) {
    File file = fileOf(key);
    if (!file.isFile()) {
      return null;
    }
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
      long expireAtMs = Long.parseLong(reader.readLine().trim());
      if (expireAtMs > System.currentTimeMillis()) {
        return GsonHelper.GSON.fromJson(reader, type);
      }
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "cannot read cache " + key, e);
    }
    file.delete();
    return null;
  }

  private static File fileOf(String key) {
    File dir = new File(GifshowApp.getAppContext().getCacheDir(), DIR_NAME);
    return new File(dir, digest(key));
  }

  private static String digest(String key) {
    try {
      byte[] hash = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
      StringBuilder name = new StringBuilder(hash.length * 2);
      for (byte b : hash) {
        name.append(String.format("%02x", b));
      }
      return name.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
