package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;
import com.velbeno.utility.io.FileUtils;

import java.io.File;

/**
 * Sends the .dump files found in a directory through the uploader, then moves each dump and the
 * files sharing its base name into the uploader's upload directory so it is sent only once. The
 * current process's files are left for its own handler.
 */
abstract class ExceptionReporter {
  private ExceptionUploader mUploader;

  public void setUploader(ExceptionUploader uploader) {
    mUploader = uploader;
  }

  abstract Class<? extends ExceptionMessage> messageClass();

  public void report(File dumpDir) {
    File[] dumps = dumpDir == null ? null : dumpDir.listFiles((dir, name) -> name.endsWith(".dump")
        && !name.startsWith(JavaCrashHandler.FILE_NAME_BASE));
    if (dumps == null || mUploader == null) {
      return;
    }
    for (File dump : dumps) {
      try {
        ExceptionMessage message = ExceptionConstants.GSON.fromJson(FileUtils.readToString(dump), messageClass());
        if (message != null) {
          mUploader.uploadMessage(message);
        }
        moveToUploadDir(dump);
      } catch (Exception e) {
        mUploader.onEvent("exception_report_fail", dump.getName() + ": " + e);
        dump.delete();
      }
    }
  }

  private void moveToUploadDir(File dump) {
    String base = ExceptionUtils.getBasePath(dump.getName());
    File uploadDir = mUploader.getUploadDir();
    uploadDir.mkdirs();
    File[] related = dump.getParentFile().listFiles((dir, name) -> name.startsWith(base));
    for (File file : related) {
      if (!file.renameTo(new File(uploadDir, file.getName()))) {
        FileUtils.delete(file);
      }
    }
  }
}
