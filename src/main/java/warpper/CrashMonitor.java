/*
 * Sets up capture of Java crashes, native crashes and ANRs, and forwards the resulting reports for
 * upload. initBreakpad fills the shared BreakpadConfig, gives each handler its own BaseUploader
 * subclass and dump directory. collectJavaCrash and InitRunnable later pass existing dumps to
 * those same uploaders, so initBreakpad has to run first. Hooks install on a pool thread, and the
 * activity handler wrapping only registers after hookHandlerCallback has created the
 * MessageDispatcher. CrashExtraCollector adds device info, lifecycle logs and a screenshot to
 * reports, while BaseUploader sends them to the logger and queues sends that fail with
 * IllegalStateException for the next call.
 */
package warpper;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.common.collect.EvictingQueue;
import com.google.gson.Gson;
import com.kwai.breakpad.ActivityLifecycleTracker;
import com.kwai.breakpad.AnrHandler;
import com.kwai.breakpad.BreakpadConfig;
import com.kwai.breakpad.CrashBackup;
import com.kwai.breakpad.ExceptionUploader;
import com.kwai.breakpad.ExceptionUtils;
import com.kwai.breakpad.ExtraInfoCollector;
import com.kwai.breakpad.JavaCrashHandler;
import com.kwai.breakpad.JavaExceptionReporter;
import com.kwai.breakpad.NativeCrashHandler;
import com.kwai.breakpad.hook.ActivityThreadHook;
import com.kwai.breakpad.hook.LollipopCrashHook;
import com.kwai.breakpad.hook.OppoCrashHook;
import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.upload.FileUploadResponse;
import com.kwai.breakpad.util.CrashDirUtils;
import com.kwai.breakpad.util.ErrorReporter;
import com.kwai.breakpad.util.UploadUtils;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.async.ThreadPools;
import com.kwai.middleware.azeroth.logger.ClientEventBuilder;
import com.kwai.middleware.azeroth.logger.ClientStatBuilder;
import com.velbeno.gifshow.util.BitmapUtils;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.ZipUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuaishou.perf.util.reflect.app.ActivityThread;

/**
 * 控制初始化，收集crash日志
 */
final public class CrashMonitor {

    static String TAG = "InitLifeCycle";
    static boolean initialized = false;

    /**
     * Class initialization of this holder builds the single CrashMonitor once, on the first
     * getInstance call.
     */
    private static final class SingletonHolder {
        private static final CrashMonitor instance = new CrashMonitor();
    }

    /**
     * The ActivityThread mH handler that hookHandlerCallback reads by reflection and whose
     * mCallback it replaces.
     */
    private Handler activityHandler;
    /**
     * Stays null on SDK 28 and above, or until hookHandlerCallback runs;
     * wrapActivityHandlerCallback registers callbacks only when it is non-null.
     */
    private MessageDispatcher callbackWrapper;

    /**
     * InitRunnable quits this thread after reporting dumps, but only when it is set and still
     * alive.
     */
    HandlerThread handlerThread;
    /**
     * One Gson instance serves both BreakpadConfig and sendException, so reports and logged
     * exceptions serialize the same way.
     */
    private static Gson gson = new Gson();

    public static CrashMonitor getInstance() {
        return SingletonHolder.instance;

    }

    /**
     * Steps run in a fixed order inside one try block: backup dir, debug flags, BreakpadConfig,
     * optional hooks, then the Java, native and ANR handlers, and finally lifecycle tracking. An
     * exception at any step skips every later step.
     */
    final void initBreakpad() {
        try {
            CrashBackup.initBackupDir(new File("/sdcard/apm/exception"));
            {
                CrashMonitor crashMonitor = this;
                AppDebugFlags.application = CrashReporter.config.application;
                AppDebugFlags.debugLevel = 1;
                BreakpadConfig breakpadConfig = BreakpadConfig.getInstance();
                CrashExtraCollector extraCollector = new CrashExtraCollector();
                {
                    android.app.Application application = CrashReporter.config.application;
                    com.google.gson.Gson gson = CrashMonitor.gson;
                    breakpadConfig.extraCollector = extraCollector;
                    breakpadConfig.application = application;
                    breakpadConfig.gson = gson;
                    // installHooks runs on a pool thread, so this method does not wait for it, and
                    // exceptions thrown there are not caught by this try block.
                    if (CrashReporter.config.enableCrashHooks) {
                        ThreadPools.execute(crashMonitor::installHooks);
                    }
                    // Each handler gets its uploader before its dump location or init, so dumps
                    // written after setup already have an uploader to go to.
                    JavaCrashHandler.getInstance().setUploader(new JavaCrashUploader(crashMonitor));
                    JavaCrashHandler setDumpLocation = JavaCrashHandler.getInstance();
                    setDumpLocation.mDumpDir = CrashDirUtils.getDir(CrashType.JAVA_CRASH, DirType.DUMP, CrashReporter.config.application, CrashReporter.config.crashRootDirName);
                    // The result of mkdirs is not checked; the dump and log files below share
                    // FILE_NAME_BASE and differ only by the .dump and .log suffixes.
                    if (!setDumpLocation.mDumpDir.exists()) {
                        setDumpLocation.mDumpDir.mkdirs();
                    }
                    setDumpLocation.mDumpFile = new File(setDumpLocation.mDumpDir, JavaCrashHandler.FILE_NAME_BASE + ".dump");
                    setDumpLocation.mLogFile = new File(setDumpLocation.mDumpDir, JavaCrashHandler.FILE_NAME_BASE + ".log");
                    NativeCrashHandler.getInstance().setUploader(new NativeCrashUploader(crashMonitor));
                    NativeCrashHandler.getInstance().init(CrashDirUtils.getDir(CrashType.NATIVE_CRASH, DirType.DUMP, CrashReporter.config.application, CrashReporter.config.crashRootDirName), false, "");
                    AnrHandler.getInstance().setUploader(new AnrUploader(crashMonitor));
                    // ANR capture writes into the ANR dump directory, which InitRunnable later
                    // scans with AnrExceptionReporter.
                    AnrHandler.getInstance().init(CrashDirUtils.getDir(CrashType.ANR_CRASH, DirType.DUMP, CrashReporter.config.application, CrashReporter.config.crashRootDirName));
                    // Registered last, so if an earlier step throws, the tracker never receives
                    // activity events and CrashExtraCollector finds no current activity or
                    // lifecycle logs.
                    CrashReporter.config.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
                }
            }
        } catch (Exception e) {
            // The nested try keeps a failing ErrorReporter from throwing out of initBreakpad; both
            // exceptions are still printed.
            try {
                ErrorReporter.getInstance().reportException(e);
            } catch (Exception logEx) {
                logEx.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * A new JavaExceptionReporter is built on each call and borrows the uploader that initBreakpad
     * set on JavaCrashHandler, then reports whatever sits in the Java dump directory.
     */
    public static void collectJavaCrash() {
        {
            JavaExceptionReporter javaCollector = new JavaExceptionReporter();
            javaCollector.setUploader(JavaCrashHandler.getInstance().getUploader());
            javaCollector.report(CrashDirUtils.getDir(CrashType.JAVA_CRASH, DirType.DUMP, CrashReporter.config.application, CrashReporter.config.crashRootDirName));
        }
    }

    void hookHandlerCallback() {
        {
            try {
                // Below SDK 28 only, and only on the first call: the callbackWrapper null check
                // makes later calls no-ops.
                if (Build.VERSION.SDK_INT < 28) {
                    if (callbackWrapper == null) {
                        callbackWrapper = new MessageDispatcher();
                        Object activityThread = ActivityThread.currentActivityThread.call();
                        activityHandler = ActivityThread.mH.get(activityThread);
                        // The handler's existing mCallback is handed to the dispatcher as its
                        // fallback before being replaced, so the earlier callback is kept rather
                        // than dropped.
                        Object oldCallbacks = kuaishou.perf.util.reflect.os.Handler.mCallback.get(activityHandler);
                        if (oldCallbacks != null) {
                            callbackWrapper.setFallbackCallback((Handler.Callback) oldCallbacks);
                        }
                        kuaishou.perf.util.reflect.os.Handler.mCallback.set(activityHandler, callbackWrapper);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public final void installHooks() {
        {
            CrashMonitor crashMonitor = this;
            // When hooks are disabled, nothing is installed, including the later activity handler
            // wrapping.
            if (SystemUtil.isHookDisabled()) {
            } else {
                // Each hook is limited to an SDK range: the first to 21 through 23, the second to
                // SDK 27 and the manufacturer string given.
                LollipopCrashHook.builder().sdkRange(21, 23).manufacturer(null).build().install();
                OppoCrashHook.builder().sdkRange(27, 27).manufacturer("OPPO").build().install();
                // The wrapping step is posted through ThreadHelper instead of running on the
                // current pool thread.
                ThreadHelper.post(crashMonitor::wrapActivityHandlerCallback);
            }
        }
    }

    private void wrapActivityHandlerCallback() {
        {
            ActivityThreadHook hookHandler;
            Handler mH;
            Handler.Callback callback;
            int what;
            mH = ActivityThread.mH.get(ActivityThread.currentActivityThread.call());
            // Without an mH handler there is nothing to hook, so the method returns without
            // changes.
            if (mH == null) {
            } else {
                // The hook is built for SDK 19 through 22 and needs its handler set before
                // install.
                hookHandler = (ActivityThreadHook) ActivityThreadHook
                        .builder()
                        .sdkRange(19, 22)
                        .build();
                hookHandler.handler = mH;
                hookHandler.install();
                // callback and what are read back only after install, which produces them.
                callback = hookHandler.callback;
                what = hookHandler.what;
                // Registration depends on hookHandlerCallback having created the dispatcher
                // earlier, so on SDK 28 and above the installed hook's callback is never added.
                if (this.callbackWrapper != null) {
                    MessageDispatcher wrapper = this.callbackWrapper;
                    if (wrapper.callbacks == null) {
                        wrapper.callbacks = new SparseArray<>();
                    }
                    // Callbacks are keyed by Message.what in a lazily created SparseArray;
                    // appending an existing key replaces its earlier entry.
                    wrapper.callbacks.append(what, callback);
                }
            }
        }
    }

    /**
     * Set as BreakpadConfig.extraCollector, so the breakpad handlers call it while building a
     * report.
     */
    private final class CrashExtraCollector
            implements ExtraInfoCollector {

        @Override
        public final ExceptionMessage collectExceptionInfo(@Nullable Throwable throwable, @Nullable ExceptionMessage exceptionMessage) {
            {
                ExceptionUtils.fillExceptionInfo(throwable, exceptionMessage, CrashReporter.config.application);
                ExceptionUtils.addCommonInfo(exceptionMessage);
                ExceptionUtils.addExtraInfo(exceptionMessage);
                return exceptionMessage;
            }
        }

        @Override
        public final void dumpLifeCycleLogs(File lifeCycleFile) {
            {
                FileOutputStream fos;
                fos = null;
                EvictingQueue<String> allLifeCycleLogs = ActivityLifecycleTracker.getInstance().lifeCycleLogs;
                try {
                    // Deleting and recreating gives an empty file, even when a previous dump left
                    // one behind.
                    if (lifeCycleFile.exists()) {
                        lifeCycleFile.delete();
                    }
                    lifeCycleFile.createNewFile();
                    fos = new FileOutputStream(lifeCycleFile);
                    fos.write("RecentLifeCycfleLogs: \n".getBytes());
                    // With no lifecycle logs, the file holds only the header line and no trailing
                    // blank lines.
                    if (!CollectionUtils.isEmpty(allLifeCycleLogs)) {
                        // Entries are written back to back with no separator between them, each
                        // encoded in the platform default charset.
                        for (String lifeCycleLog : allLifeCycleLogs) {
                            fos.write(lifeCycleLog.getBytes());
                        }
                        // Byte 10 is a newline; two of them end the block with a blank line.
                        fos.write(10);
                        fos.write(10);
                    }
                    // Echoes the written file to logcat. Errors anywhere above are only printed,
                    // and the stream is closed afterwards.
                    Log.error("ActivityEvent", "------  Life Cycle Begin ------\n" + FileUtils.readToString(lifeCycleFile));
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public final void dumpScreenshot(File screenShotFile) {
            {
                Activity ac = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                // No current activity, or a null drawing cache, means no screenshot and no zip
                // file is written.
                if (ac == null) {
                } else {
                    View decorView = ac.getWindow().getDecorView();
                    // The decor view's drawing cache has to be enabled before getDrawingCache can
                    // return the bitmap.
                    decorView.setDrawingCacheEnabled(true);
                    if (decorView.getDrawingCache() == null) {
                    } else {
                        BitmapUtils.saveBitmap(decorView.getDrawingCache(), screenShotFile.getAbsolutePath(), 30);
                        // The archive path is ExceptionUtils.getBasePath of the screenshot path
                        // plus ".zip".
                        File zipFile = new File(ExceptionUtils.getBasePath(screenShotFile.getAbsolutePath()) + ".zip");
                        // A single file is zipped alone, and a directory is zipped from its listed
                        // files; if the path is neither, no archive is made, but the delete below
                        // still runs.
                        if (screenShotFile.isFile()) {
                            ZipUtils.zip(new File[]{screenShotFile}, zipFile.getAbsolutePath(), -1);
                        } else if (screenShotFile.isDirectory()) {
                            List<File> logFileList = new ArrayList<>();
                            ZipUtils.listFiles(screenShotFile, logFileList);
                            ZipUtils.zip(logFileList.toArray(new File[0]), zipFile.getAbsolutePath(), -1);
                        }
                        // Only the zip is kept once the original screenshot has been archived.
                        FileUtils.delete(screenShotFile);
                    }
                }
            }
        }
    }

    /**
     * Shared upload plumbing for the three crash types: subclasses choose the type id and upload
     * directory, and this class sends reports and events to the logger and retries those that
     * failed.
     */
    public abstract static class BaseUploader implements ExceptionUploader {

        /**
         * Holds an exception report and its type id until a later logException call can resend it.
         */
        private static final class PendingException {

            private ExceptionMessage exception;
            private int type;

            PendingException(ExceptionMessage exception, int type) {
                this.exception = exception;
                this.type = type;
            }
        }

        /**
         * Holds a key and value pair until a later onEvent call can resend it.
         */
        private static final class PendingLog {

            String key;
            String value;

            PendingLog(String key, String value) {
                this.key = key;
                this.value = value;
            }
        }


        /**
         * Plain lists with no size limit; entries leave them only after a successful resend.
         */
        private ArrayList<PendingException> failedExceptions = new ArrayList<>();
        private ArrayList<PendingLog> failedLogs = new ArrayList<>();


        @Override
        public final io.reactivex.Observable<FileUploadResponse> uploadZipFile(File zipFile, String url) {
            io.reactivex.Observable<FileUploadResponse> uploadExceptionZip;
            {
                uploadExceptionZip = null;
                // A null or missing zip yields null rather than an Observable, after logging the
                // reason, so callers need to handle null.
                if (zipFile == null) {
                    ErrorReporter.getInstance();
                    ErrorReporter.logEvent("zip_upload_fail_uploadExceptionFiles", "zip file is null!!");
                    uploadExceptionZip = null;
                } else if (zipFile.exists()) {
                    {
                        // The upload is tagged as "zip" and carries the product name and device id
                        // from CrashReporter.config.
                        uploadExceptionZip = UploadUtils.uploadFile(zipFile, url, "zip", CrashReporter.config.productName, CrashReporter.config.deviceId);
                    }
                } else {
                    ErrorReporter.getInstance();
                    ErrorReporter.logEvent("zip_upload_fail_uploadExceptionFiles", "zip file: " + zipFile.getPath() + " not exist!!");
                    uploadExceptionZip = null;
                }
            }
            return uploadExceptionZip;
        }

        public final void logException(ExceptionMessage exception, int typeId) {
            {
                // Pending exceptions are sent before the new one, which keeps older reports ahead
                // of newer ones.
                flushPendingExceptions();
                try {
                    sendException(exception, typeId);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    // On failure the exception is queued along with an
                    // "exception_logger_init_error" entry; that entry goes out only at the next
                    // onEvent flush.
                    failedExceptions.add(new PendingException(exception, typeId));
                    failedLogs.add(new PendingLog("exception_logger_init_error", e.getMessage()));
                }
            }
        }

        @Override
        public final void onEvent(String key, String value) {
            {
                // flush pending logs, if any.
                if (!failedLogs.isEmpty()) {
                    try {
                        // An item is removed only after its send succeeds, and the first failure
                        // ends the loop. For example, with three pending logs where the second
                        // throws, the first is removed and the second and third stay in order.
                        for (Iterator<PendingLog> it = failedLogs.iterator(); it.hasNext(); ) {
                            PendingLog log = it.next();
                            sendLog(log.key, log.value);
                            it.remove();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                // The current event is attempted even if the flush above failed; if it fails too,
                // it is queued behind the older entries.
                try {
                    sendLog(key, value);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    failedLogs.add(new PendingLog(key, value));
                    failedLogs.add(new PendingLog("exception_logger_init_error", e.getMessage()));
                }
            }
        }

        private void flushPendingExceptions() {
            // flush pending exceptions, if any
            if (!failedExceptions.isEmpty()) {
                try {
                    // Same pattern as the log flush: items are removed only after they send, so
                    // the first failure leaves the rest queued in their original order.
                    for (Iterator<PendingException> it = failedExceptions.iterator(); it.hasNext(); ) {
                        PendingException exception = it.next();
                        sendException(exception.exception, exception.type);
                        it.remove();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Serializes the message with the shared Gson and logs it under sdk name "apm" with the
         * given type id. The Azeroth logger takes custom events only, so the type id is in the key.
         */
        private static void sendException(ExceptionMessage exception, int typeId) {
            sendLog("exception_" + typeId, gson.toJson(exception));
        }

        /**
         * Any IllegalStateException from the logger propagates out of this method to the callers,
         * which queue the item for retry.
         */
        private static void sendLog(String key, String value) {
            AzerothSdk.getInstance().getLogger().logCustomEvent(ClientStatBuilder.builder()
                    .setCommonParams(ClientEventBuilder.builder().setSdkName("apm").build())
                    .setKey(key)
                    .setValue(value)
                    .build());
        }
    }
}
