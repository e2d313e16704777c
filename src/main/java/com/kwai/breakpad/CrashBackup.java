package com.kwai.breakpad;

import com.velbeno.utility.io.FileUtils;

import java.io.File;

/** Keeps a copy of each crash log in a backup directory, when one is set. */
public final class CrashBackup {
  private static File sBackupDir;

  private CrashBackup() {
  }

  public static void initBackupDir(File dir) {
    sBackupDir = dir;
  }

  public static void backup(File file) {
    if (sBackupDir == null || file == null || !file.exists()) {
      return;
    }
    try {
      sBackupDir.mkdirs();
      FileUtils.copyFile(file, new File(sBackupDir, file.getName()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
