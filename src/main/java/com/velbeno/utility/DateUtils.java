package com.velbeno.utility;

import android.content.Context;

import com.velbeno.gifshow.R;

import java.util.Calendar;

/** Labels for dates. */
public final class DateUtils {
  /** Day of each month (January first) on which the next star sign begins. */
  private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
  /** Star signs in calendar order, starting and ending with the one that spans the new year. */
  private static final int[] SIGNS = {
      R.string.date_label_capricorn, R.string.date_label_aquarius, R.string.date_label_pisces,
      R.string.date_label_aries, R.string.date_label_taurus, R.string.date_label_gemini,
      R.string.date_label_cancer, R.string.date_label_leo, R.string.date_label_virgo,
      R.string.date_label_libra, R.string.date_label_scorpio, R.string.date_label_sagittarius,
      R.string.date_label_capricorn};

  private DateUtils() {
  }

  /** The star sign of the day the time falls on (local time), e.g. 17 May gives Taurus. */
  public static String getDateLabel(Context context, long time) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    return context.getString(SIGNS[day < SIGN_START_DAYS[month] ? month : month + 1]);
  }
}
