/*
 * Detects the device's ROM family on the first call, caching its name and version in static
 * fields. It probes system properties through reflection on android.os.SystemProperties, checks
 * Build.DISPLAY, and finally falls back to the upper-cased manufacturer.
 */
package com.velbeno.gifshow.push.b;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class RomUtils
{
  private static String romName;
  private static String romVersion;

  public static boolean isRom(String rom)
  {
    // Once romName is set, later calls only compare the argument with the cached name.
    if (romName != null) {
      return romName.equals(rom);
    }
    // The first property with a non-empty value decides the name, so the order of these checks
    // matters.
    romVersion = getSystemProperty("ro.miui.ui.version.name");
    if (!TextUtils.isEmpty(romVersion)) {
      romName = "MIUI";
    }
    else {
      romVersion = getSystemProperty("ro.build.version.emui");
      if (!TextUtils.isEmpty(romVersion)) {
        romName = "EMUI";
      }
      else {
        romVersion = getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(romVersion)) {
          romName = "OPPO";
        }
        else {
          romVersion = getSystemProperty("ro.vivo.os.version");
          if (!TextUtils.isEmpty(romVersion)) {
            romName = "VIVO";
          }
          else {
            romVersion = getSystemProperty("ro.smartisan.version");
            if (!TextUtils.isEmpty(romVersion))
              romName = "SMARTISAN";
            else if ((romVersion = Build.DISPLAY).toUpperCase().contains("FLYME"))
              romName = "FLYME";
            else {
              // Neither the properties nor the display string matched, so the version is recorded
              // as "unknown" and the manufacturer stands in as the name.
              romVersion = "unknown";
              romName = Build.MANUFACTURER.toUpperCase();
            }
          }
        }
      }
    }
    return romName.contains(rom);
  }

  @SuppressLint({"PrivateApi"})
  private static String getSystemProperty(String key)
  {
    // Stays null if reflection fails, and the caller's isEmpty check treats that as the property
    // being absent.
    String str = null;
    try
    {
      Class clazz = Class.forName("android.os.SystemProperties");
      Method method = clazz.getDeclaredMethod("get", new Class[] { String.class });
      str = (String)method.invoke(clazz, new Object[] { key });
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
    }
    catch (InvocationTargetException e)
    {
      e.printStackTrace();
    }
    return str;
  }
}
