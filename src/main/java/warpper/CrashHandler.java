/*
 * Acts as the uncaught-exception handler: it records a Java crash through the breakpad
 * JavaCrashHandler singleton, then the outer finally passes the exception to the handler that was
 * the default at construction. It fills an exception message, writes a JSON dump and a text log,
 * backs up the log and, when an uploader exists, uploads. When the dump directory can't be made,
 * it uploads directly and sends an event instead. The flag stops a second crash from being
 * recorded.
 */
package warpper;

import android.content.Context;

import com.kwai.breakpad.BreakpadConfig;
import com.kwai.breakpad.CrashBackup;
import com.kwai.breakpad.ExceptionConstants;
import com.kwai.breakpad.ExceptionUploader;
import com.kwai.breakpad.ExceptionUtils;
import com.kwai.breakpad.ExtraInfoCollector;
import com.kwai.breakpad.JavaCrashHandler;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.message.JavaExceptionMessage;
import com.kwai.breakpad.util.CrashDirUtils;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.io.FileUtils;

import java.io.File;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  /**
   * Set on first entry and never cleared, so only the first uncaught exception is recorded; later
   * ones go straight to the default handler.
   */
  private volatile boolean isHandling = false;
  private Thread.UncaughtExceptionHandler defaultHandler;
  private Context context;

  public CrashHandler(Context context) {
    // Captured at construction, so the handler must be created before it replaces the default,
    // which is the order installCrashHandler uses.
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    this.context = context;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable ex) {
    try {
      if (isHandling) {
        return;
      }
      isHandling = true;

      JavaCrashHandler crashReportManager = JavaCrashHandler.getInstance();
      ExceptionMessage exceptionMessage = new JavaExceptionMessage();
      Context context = this.context;
      ExceptionUploader uploader = crashReportManager.getUploader();
      ExtraInfoCollector exceptionHook = BreakpadConfig.getInstance().extraCollector;
      boolean mkFileDirSucceed = true;

      try {
        exceptionMessage.mCrashDetail = ex.toString();
        // The dump directory and file paths are created lazily and cached on the singleton, so
        // values set earlier in the process are reused.
        if (crashReportManager.mDumpDir == null) {
          crashReportManager.mDumpDir = CrashDirUtils.getDir(CrashType.JAVA_CRASH, DirType.DUMP, context, null);
        }

        // A failed mkdirs is noted in the message and turns off file writing, which sends the
        // finally block down the direct-upload path.
        if (!crashReportManager.mDumpDir.exists() && !crashReportManager.mDumpDir.mkdirs()) {
          exceptionMessage.mErrorMessage += "create " + crashReportManager.mDumpDir.getPath() + " failed!\n";
          mkFileDirSucceed = false;
        }

        if (crashReportManager.mDumpFile == null) {
          crashReportManager.mDumpFile = new File(crashReportManager.mDumpDir, JavaCrashHandler.FILE_NAME_BASE + ".dump");
        }
        if (crashReportManager.mLogFile == null) {
          crashReportManager.mLogFile = new File(crashReportManager.mDumpDir, JavaCrashHandler.FILE_NAME_BASE + ".log");
        }

        // Without an extra collector the stock fill is used; with one, the collector may return a
        // different message object, which replaces the local one.
        if (exceptionHook == null) {
          ExceptionUtils.fillExceptionInfo(ex, exceptionMessage, context);
        } else {
          exceptionMessage = exceptionHook.collectExceptionInfo(ex, exceptionMessage);
        }
      } catch (Throwable t) {
        exceptionMessage.mErrorMessage += t;
        t.printStackTrace();
      } finally {
        try {
          JavaCrashHandler.callCustomCallback(exceptionMessage, CrashType.JAVA_CRASH);
          String data = ExceptionConstants.GSON.toJson(exceptionMessage);

          if (mkFileDirSucceed) {
            ExceptionUtils.writeFile(crashReportManager.mDumpFile, data);
            ExceptionUtils.writeFile(crashReportManager.mLogFile, exceptionMessage.toString());

            CrashBackup.backup(crashReportManager.mLogFile);
            if (exceptionHook != null) {
              crashReportManager.outputCommonMessage();
            }

            // upload
            if (uploader != null) {
              String javaCrashLog = "------  Java Crash Happened Begin ------\n"
                  + FileUtils.readToString(crashReportManager.mLogFile) ;
              // This message is uploaded at once only when syncInTime is set;
              // uploadRemainingExceptions runs either way.
              if (CrashReporter.config.isSyncInTime()) {
                uploader.uploadMessage(exceptionMessage);
              }
              crashReportManager.uploadRemainingExceptions();
            }

          } else {
            if (uploader != null) {
              uploader.uploadMessage(exceptionMessage);
              uploader.onEvent("java_crash_mkdir_fail", data);

              String javaCrashLog = "------  Java Crash Happened Begin ------\n"
                  + exceptionMessage.toString() + ExceptionUtils.getMemoryInfo();
            }
          }
        } catch (Throwable t) {
          t.printStackTrace();
          if (uploader != null) {
            uploader.onEvent("java_crash_dump_error", ExceptionUtils.getStackTrace(t));
          }
        }
      }
    } catch (Throwable t) {
      // Errors inside the handler are rethrown only in debug builds; the finally block chains in
      // both cases.
      if (AppDebugFlags.debug) {
        throw t;
      }
    } finally {
      defaultHandler.uncaughtException(thread, ex);
    }
  }
}
