/*
 * Hands an existing package file to the system installer as a view intent carrying the
 * package-archive MIME type.
 */
package com.velbeno.upgrade.dialog;

import android.content.Context;
import android.content.Intent;

import com.velbeno.download.NotificationHelper;

import java.io.File;

/**
 * Starts the system installer for a downloaded package.
 */
final class InstallHelper {

  private InstallHelper() {
  }

  static void install(File apk, Context context) {
    // A null or missing file returns silently, so the caller gets no signal that nothing was
    // started.
    if (apk == null || !apk.exists()) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // NEW_TASK lets a non-activity context start the installer; the read grant lets the installer
    // open the file URI.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.setDataAndType(NotificationHelper.getFileUri(apk), "application/vnd.android.package-archive");
    context.startActivity(intent);
  }
}
