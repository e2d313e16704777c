/*
 * App-wide defaults that are not tied to a user: the "DefaultPreferenceHelper" preferences file,
 * the scheduler API clients run their requests on and the country the device is in.
 */
package com.smile.gifshow;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velbeno.gifshow.GifshowApp;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public final class DefaultPreferenceHelper {
  public static final String NAME = "DefaultPreferenceHelper";

  private DefaultPreferenceHelper() {
  }

  public static SharedPreferences getPreferences() {
    return GifshowApp.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  /**
   * Network requests run on the I/O scheduler.
   */
  public static Scheduler getDefaultScheduler() {
    return Schedulers.io();
  }

  /**
   * The ISO code of the country of the mobile network, else of the SIM, else of the default
   * locale, in lower case; "" when none is known.
   */
  public static String getCountryIso() {
    TelephonyManager telephony =
        (TelephonyManager) GifshowApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    String iso = null;
    if (telephony != null) {
      iso = telephony.getNetworkCountryIso();
      if (TextUtils.isEmpty(iso)) {
        iso = telephony.getSimCountryIso();
      }
    }
    if (TextUtils.isEmpty(iso)) {
      iso = Locale.getDefault().getCountry();
    }
    return iso == null ? "" : iso.toLowerCase(Locale.US);
  }
}
