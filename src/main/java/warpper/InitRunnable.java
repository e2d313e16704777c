/*
 * Passes dumps left in the Java, native and ANR dump directories to the uploaders that
 * initBreakpad set on the matching handlers, then stops the monitor's handler thread. Each kind of
 * dump gets a new reporter object, built and used once.
 */
package warpper;

import android.os.Build;

import com.kwai.breakpad.AnrExceptionReporter;
import com.kwai.breakpad.AnrHandler;
import com.kwai.breakpad.NativeCrashHandler;
import com.kwai.breakpad.NativeExceptionReporter;
import com.kwai.breakpad.util.CrashDirUtils;
import com.kwai.breakpad.util.ErrorReporter;

final class InitRunnable
        implements Runnable {

    final CrashMonitor crashMonitor;

    InitRunnable(CrashMonitor crashMonitor) {
        this.crashMonitor = crashMonitor;
    }

    @Override
    public final void run() {
        {
            String tag = CrashMonitor.TAG;
            try {
                // Reports run in the order Java, native, ANR, so a NullPointerException in one
                // skips the ones after it.
                CrashMonitor.collectJavaCrash();
                {
                    NativeExceptionReporter collector = new NativeExceptionReporter();
                    collector.setUploader(NativeCrashHandler.getInstance().getUploader());
                    collector.report(CrashDirUtils.getDir(CrashType.NATIVE_CRASH, DirType.DUMP, CrashReporter.config.application, CrashReporter.config.crashRootDirName));
                }
                {
                    AnrExceptionReporter collector = new AnrExceptionReporter();
                    collector.setUploader(AnrHandler.getInstance().getUploader());
                    collector.report(CrashDirUtils.getDir(CrashType.ANR_CRASH, DirType.DUMP, CrashReporter.config.application, CrashReporter.config.crashRootDirName));
                }
            } catch (NullPointerException e) {
                ErrorReporter.getInstance().reportCrash("exception-handler-crash", e);
                e.printStackTrace();
            } finally {
                if (this.crashMonitor.handlerThread != null && this.crashMonitor.handlerThread.isAlive()) {
                    // quitSafely, from API 18, still delivers messages that are already due, while
                    // quit on older releases drops every pending message.
                    if (Build.VERSION.SDK_INT >= 18) {
                        this.crashMonitor.handlerThread.quitSafely();
                    } else {
                        this.crashMonitor.handlerThread.quit();
                    }
                }
            }
        }
    }
}
