/*
 * Static entry points that wire crash reporting together. init stores the shared config read by
 * AzerothConfigs and CrashHandler, sets up Azeroth and Retrofit unless they are configured
 * locally, and starts breakpad. onActivityCreated schedules the delayed uploader start once.
 * saveCustomFile copies a stream into a custom directory. init must run before onActivityCreated
 * and saveCustomFile, because both dereference config.
 */
package warpper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.common.io.ByteStreams;
import com.kwai.breakpad.JavaCrashHandler;
import com.kwai.breakpad.util.CrashDirUtils;
import com.kwai.breakpad.util.ErrorReporter;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public final class CrashReporter {

  public static final long startTimeMillis = System.currentTimeMillis();
  public static CrashConfig config;
  /**
   * These are plain statics with no locking, so they guard only against repeated calls, not
   * concurrent ones.
   */
  private static boolean initialized;
  private static boolean activityCreated;

  /**
   * A second call returns at once, so the first config wins and later ones are ignored.
   */
  public static void init(CrashConfig config) {

    if (initialized) {
      return;
    }

    initialized = true;

    CrashReporter.config = config;

    // Azeroth
    if (CrashReporter.config.uploaderType == UploaderType.KANAS && !config.configAzerothLocally) {
      com.kwai.middleware.azeroth.Azeroth.get().setConfigFactory(new AzerothConfigs.ConfigFactory());
    }

    CrashMonitor monitor = CrashMonitor.getInstance();
    monitor.initBreakpad();

    if (!config.configRetrofitLocally) {
      RetrofitFactory.getInstance().init(new NetworkConfigProvider());
    }
  }

  public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // call once
    if (CrashReporter.activityCreated) {
      return;
    }

    CrashMonitor monitor = CrashMonitor.getInstance();
    // start the uploader thread once, delayed by 20 seconds
    if (config.application != null && SystemUtil.isInMainProcess(config.application) && !CrashMonitor.initialized) {
      CrashMonitor.initialized = true;
      monitor.handlerThread = new HandlerThread("ex-uploader");
      monitor.handlerThread.start();
      // InitRunnable runs on the ex-uploader thread after 20 s, which is 20000 ms.
      new Handler(monitor.handlerThread.getLooper()).postDelayed(new InitRunnable(monitor), TimeUnit.SECONDS.toMillis(20L));
    }

    CrashReporter.activityCreated = true;
  }

  public static void installCrashHandler(Context context) {
    CrashMonitor monitor = CrashMonitor.getInstance();
    CrashHandler crashHandler = new CrashHandler(context);
    Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    monitor.hookHandlerCallback();
  }

  public static String saveCustomFile(CrashType crashType, String suffix, InputStream inputStream) {
    File customFileDir =
        CrashDirUtils.getDir(
            crashType,
            DirType.CUSTOM,
            CrashReporter.config.application,
            CrashReporter.config.crashRootDirName);
    // On failure the method returns an empty string instead of a path, so callers must check for
    // it.
    if (!customFileDir.isDirectory() && !customFileDir.mkdirs()) {
      ErrorReporter.getInstance();
      ErrorReporter.logEvent("save_file_error", "cat't write !!!" + customFileDir.getAbsolutePath());
      return "";
    }

    // The name joins the fixed base, '_' and the suffix, and an existing file of that name is
    // overwritten. The input stream is not closed here.
    File destFile = new File(customFileDir, JavaCrashHandler.FILE_NAME_BASE + '_' + suffix);
    try (OutputStream out = new FileOutputStream(destFile)) {
      ByteStreams.copy(inputStream, out);
    } catch (IOException e) {
      ErrorReporter.logEvent("save_file_error", e.toString());
      return "";
    }
    return destFile.getAbsolutePath();
  }
}
