package warpper;

import android.content.Context;

import com.kwai.breakpad.ExceptionConstants;
import com.kwai.breakpad.h;
import com.kwai.breakpad.i;
import com.kwai.breakpad.j;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.message.JavaExceptionMessage;
import com.velbeno.utility.q;

import java.io.File;

/**
 * Records a Java crash to dump and log files, then always hands the exception to the handler that
 * was installed before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  private volatile boolean isHandling = false;
  private Thread.UncaughtExceptionHandler defaultHandler;
  private Context context;

  public CrashHandler(Context context) {
    // Captured here, so this object must be built before setDefaultUncaughtExceptionHandler
    // replaces the old handler.
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    this.context = context;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable ex) {
    try {
      // Only the first exception is recorded; a later one, such as one thrown during handling,
      // goes straight to the previous handler.
      if (isHandling) {
        return;
      }
      isHandling = true;

      j crashReportManager = j.a();
      ExceptionMessage exceptionMessage = new JavaExceptionMessage();
      Context context = this.context;
      h uploader = crashReportManager.getUploader();
      com.kwai.breakpad.f exceptionHook = com.kwai.breakpad.d_2.a().b();
      boolean mkFileDirSucceed = true;

      try {
        exceptionMessage.mCrashDetail = ex.toString();
        if (crashReportManager.mDumpDir == null) {
          crashReportManager.mDumpDir = j.a;
        }

        // When the directory is missing and cannot be created, nothing is written to disk and the
        // message goes to the uploader instead.
        if (!crashReportManager.mDumpDir.exists() && !crashReportManager.mDumpDir.mkdirs()) {
          exceptionMessage.mErrorMessage += "create " + j.a().mDumpDir.getPath() + " failed!\n";
          mkFileDirSucceed = false;
        }

        if (crashReportManager.mDumpFile == null) {
          crashReportManager.mDumpFile = new File(crashReportManager.mDumpDir, j.FILE_NAME_BASE + ".dump");
        }
        if (crashReportManager.mLogFile == null) {
          crashReportManager.mLogFile = new File(crashReportManager.mDumpDir, j.FILE_NAME_BASE + ".log");
        }

        if (exceptionHook == null) {
          i.a(ex, exceptionMessage, context);
        } else {
          exceptionMessage = exceptionHook.a(ex, exceptionMessage);
        }
      } catch (Throwable t) {
        // A failure while building the message is appended to it, so the finally block still
        // stores what was gathered.
        exceptionMessage.mErrorMessage += t;
        t.printStackTrace();
      } finally {
        // Runs even after a failure above, using whatever message was built.
        try {
          j.callCustomCallback(exceptionMessage, CrashType.JAVA_CRASH);
          String data = ExceptionConstants.i.b(exceptionMessage);

          if (mkFileDirSucceed) {
            i.a(crashReportManager.mDumpFile, data);
            i.a(crashReportManager.mLogFile, exceptionMessage.toString());

            i.a(crashReportManager.mLogFile);
            if (exceptionHook != null) {
              crashReportManager.outputCommonMessage();
            }

            // upload
            if (uploader != null) {
              String javaCrashLog = "------  Java Crash Happened Begin ------\n"
                  + com.velbeno.utility.i.a_2.c(crashReportManager.mLogFile) ;
              // Immediate upload happens only with syncInTime; earlier pending exceptions are
              // uploaded either way.
              if (CrashReporter.config.isSyncInTime()) {
                uploader.a(exceptionMessage);
              }
              crashReportManager.uploadRemainingExceptions();
            }

          } else {
            if (uploader != null) {
              uploader.a(exceptionMessage);
              uploader.a("java_crash_mkdir_fail", data);

              String javaCrashLog = "------  Java Crash Happened Begin ------\n"
                  + exceptionMessage.toString() + i.b();
            }
          }
        } catch (Throwable t) {
          t.printStackTrace();
          if (uploader != null) {
            uploader.a("java_crash_dump_error", i.a(t));
          }
        }
      }
    } catch (Throwable t) {
      // Errors inside the handler are rethrown only when q.a is set; the finally block chains in
      // both cases.
      if (q.a) {
        throw t;
      }
    } finally {
      // Also reached on the early return, so the previous handler always receives the crash.
      defaultHandler.uncaughtException(thread, ex);
    }
  }
}
