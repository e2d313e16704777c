package com.velbeno.gifshow.util;

import android.content.Context;

import com.velbeno.gifshow.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Turns millisecond timestamps into the relative ("5 minutes ago") or dated texts shown in lists. */
public final class TimeFormatter {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeFormatter() {
    }

    /** Relative text for recent times; older ones are dated with "-" between the parts. */
    public static String format(Context context, long time) {
        return format(context, time, "-");
    }

    /**
     * Under a minute "just now", then minutes and hours ago, "yesterday" for the day before, days
     * ago within a week; later times give the month and day (this year) or the full date, the parts
     * joined by separator.
     */
    public static String format(Context context, long time, String separator) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff < MINUTE) {
            return context.getString(R.string.just_now);
        }
        if (diff < HOUR) {
            long minutes = diff / MINUTE;
            return minutes == 1 ? context.getString(R.string.num_minute_with_suffix)
                    : context.getString(R.string.num_minutes_with_suffix, String.valueOf(minutes));
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (diff < DAY && isSameDay(today, then)) {
            long hours = diff / HOUR;
            return hours == 1 ? context.getString(R.string.num_hour_with_suffix)
                    : context.getString(R.string.num_hours_with_suffix, String.valueOf(hours));
        }
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, then)) {
            return context.getString(R.string.yestoday);
        }
        if (diff < 7 * DAY) {
            long days = Math.max(2, diff / DAY);
            return context.getString(R.string.num_days_with_suffix, String.valueOf(days));
        }
        String pattern = today.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                ? "MM'" + separator + "'dd" : "yyyy'" + separator + "'MM'" + separator + "'dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** The date alone, year, month and day joined by separator. */
    public static String formatDate(long time, String separator) {
        return new SimpleDateFormat("yyyy'" + separator + "'MM'" + separator + "'dd", Locale.getDefault())
                .format(new Date(time));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
