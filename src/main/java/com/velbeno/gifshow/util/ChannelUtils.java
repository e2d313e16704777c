/*
 * Reads the build channel name from the first line of the channel.mf asset and caches it in a
 * static field, using "dev" when that line is empty.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ChannelUtils {

  private static String channel;

  public static String getChannel(Context c) {
    if (channel != null)
      return channel;
    BufferedReader br = null;
    try {
      AssetManager am = c.getAssets();
      br = new BufferedReader(new InputStreamReader(am.open("channel.mf")));
      String line = br.readLine();
      if (TextUtils.isEmpty(line)) {
        channel = "dev";
      } else {
        channel = line;
      }
      return channel;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return "dev";
  }
}
