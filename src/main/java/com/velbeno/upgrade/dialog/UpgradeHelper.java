package com.velbeno.upgrade.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.velbeno.upgrade.R;

import java.io.File;

/**
 * Where the upgrade package is stored, the record of the last prompt and download, and the install
 * prompt shown once a package is ready.
 */
public final class UpgradeHelper {
  private static final String PREFS_NAME = "upgrade_dialog";
  private static final String KEY_PROMPT_TIME = "last_prompt_time";
  private static final String KEY_DOWNLOAD_TIME = "last_download_time";

  private static Context appContext;

  /** The latest report; showDialog offers to install its package. */
  private static Report lastReport;

  private UpgradeHelper() {
  }

  public static void init(Context context) {
    if (context != null) {
      appContext = context.getApplicationContext();
    }
  }

  public static String getDownloadDir() {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
  }

  /** The package file name for a download url; it always ends in .apk so it can be installed. */
  public static String getFileName(String url) {
    String segment = url == null ? null : Uri.parse(url).getLastPathSegment();
    if (segment != null && segment.endsWith(".apk")) {
      return segment;
    }
    return "upgrade_" + Integer.toHexString(String.valueOf(url).hashCode()) + ".apk";
  }

  public static File getFile(String url) {
    return new File(getDownloadDir(), getFileName(url));
  }

  /** When the prompt was last shown, 0 if never. */
  public static long getLastPromptTime() {
    return prefs() == null ? 0 : prefs().getLong(KEY_PROMPT_TIME, 0);
  }

  /** A media type of -1 records a shown prompt, any other a finished download. */
  public static void report(Report report) {
    lastReport = report;
    SharedPreferences prefs = prefs();
    if (prefs != null) {
      prefs.edit().putLong(report.mediaType == -1 ? KEY_PROMPT_TIME : KEY_DOWNLOAD_TIME, report.time)
          .apply();
    }
  }

  /** Offers to install the package of the last report. */
  public static void showDialog(final Activity activity) {
    final Report report = lastReport;
    if (activity == null || activity.isFinishing() || report == null) {
      return;
    }
    new AlertDialog.Builder(activity)
        .setTitle(report.title)
        .setMessage(report.message)
        .setPositiveButton(R.string.upgrade_apk,
            (dialog, which) -> InstallHelper.install(getFile(report.url), activity))
        .show();
  }

  private static SharedPreferences prefs() {
    return appContext == null ? null : appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /** One prompt shown or one package downloaded. */
  public static final class Report {
    public final String title;
    public final String message;
    public final String url;
    public final long time;
    public final int mediaType;

    public Report(String title, String message, String url, long time, int mediaType) {
      this.title = title;
      this.message = message;
      this.url = url;
      this.time = time;
      this.mediaType = mediaType;
    }
  }
}
