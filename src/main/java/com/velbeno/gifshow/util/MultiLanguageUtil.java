package com.velbeno.gifshow.util;

import java.util.Locale;

/**
 * The app language as a type code, read from the device locale: 1 simplified Chinese, 2
 * traditional Chinese (Taiwan, Hong Kong, Macau or the Hant script), 3 English and any other
 * language.
 */
public final class MultiLanguageUtil {
  public static final int LANGUAGE_SIMPLIFIED_CHINESE = 1;
  public static final int LANGUAGE_TRADITIONAL_CHINESE = 2;
  public static final int LANGUAGE_ENGLISH = 3;

  private MultiLanguageUtil() {
  }

  public static int getLanguageType() {
    Locale locale = Locale.getDefault();
    if (!"zh".equals(locale.getLanguage())) {
      return LANGUAGE_ENGLISH;
    }
    String country = locale.getCountry();
    if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country)
        || "MO".equals(country)) {
      return LANGUAGE_TRADITIONAL_CHINESE;
    }
    return LANGUAGE_SIMPLIFIED_CHINESE;
  }

  public static int getCurrentLanguage() {
    return getLanguageType();
  }
}
