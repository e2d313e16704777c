/*
 * Routes the platform's hidden Trace.traceBegin and Trace.traceEnd into this class's static
 * traceBegin and traceEnd through ArtHookUtil.hook, and forwards each call to the listener stored
 * by setSystemTraceListener. setup runs at most once per process and only above Android 5.1. A
 * flag file in the app's files directory marks a hook attempt in progress: it is created before
 * hooking and deleted once the attempt returns. If the file still exists at a later start, the
 * earlier attempt never finished, so that is logged once and hooking is skipped. The listener is
 * called by setup and by both forwards, so it is set before setup runs.
 */
package kuaishou.perf.block.systrace.hook;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Trace;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.block.file.FileUtils;
import kuaishou.perf.block.systrace.SystraceListener;
import kuaishou.perf.block.upload.BlockEventReporter;
import kuaishou.perf.util.tool.ArtHookUtil;
import kuaishou.perf.util.tool.DebugLog;

@Keep
public class SystemTraceHooker {

    private static final String VM_VERSION = System.getProperty("java.vm.version");

    private static final boolean IS_ART = VM_VERSION != null && VM_VERSION.startsWith("2.");

    private static boolean sInstalled = false;

    private static SystraceListener sSystemTraceListener;

    public static void setSystemTraceListener(SystraceListener systemTraceListener) {
        SystemTraceHooker.sSystemTraceListener = systemTraceListener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @MainThread
    public static void setup() {
        // 避免Hook方法进行重入
        if (sInstalled) {
            return;
        }

        // Set before the support and flag checks, so an unsupported device or a skipped start also
        // never retries in this process.
        sInstalled = true;
        // Once false is always false
        if (!isSupported()) {
            return;
        }
        String filePath = PerfContext.getInstance().getContext().getFilesDir() + File.separator + "crash_point_block.flag";
        BufferedWriter flagFileWriter = null;

        try {
            // The flag file is only left behind when a previous hook attempt did not finish
            File traceStatus = new File(filePath);
            // The file surviving from an earlier run means the process ended between creating it
            // and deleting it below, typically while inside ArtHookUtil.hook.
            boolean hasInfo = traceStatus.exists() && traceStatus.isFile();
            if (hasInfo) {
                boolean isReported = FileUtils.isReported(filePath);
                if (!isReported) {
                    Exception exception = new Exception("Block hook flag exist means last time fail.");
                    DebugLog.warn("onBlockHookUncaughtCrash");
                    BlockEventReporter.getInstance().logException(exception);
                    File reportFlagFile = new File(filePath);
                    try {
                        // Overwriting the content with "reported" keeps the file in place, so this
                        // start and every later one still take the early return and never hook
                        // again.
                        flagFileWriter = new BufferedWriter(new FileWriter(reportFlagFile));
                        flagFileWriter.write("reported");
                        flagFileWriter.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (flagFileWriter != null) {
                                flagFileWriter.close();
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
                // The flag is left in place on this path, so hooking stays disabled for as long as
                // the file exists.
                return;
            } else {
                // Created before any hook call, so a crash during hooking leaves the marker behind
                // for the next start.
                FileUtils.createFile(filePath);
            }
            DebugLog.verbose("Block hook raise flag(before).");

            Exception exp = null;
            try {
                // Both platform methods are looked up by exact parameter lists, (long, String) and
                // (long), and a missing one throws NoSuchMethodException into the catch below.
                final Method traceBegin = Trace.class.getDeclaredMethod("traceBegin", long.class, String.class);
                final Method traceEnd = Trace.class.getDeclaredMethod("traceEnd", long.class);
                // The replacement methods must keep the same static signatures as the originals,
                // and @Keep stops shrinking from removing or renaming them.
                final Method traceBeginHook = SystemTraceHooker.class.getDeclaredMethod("traceBegin", long.class, String.class);
                ArtHookUtil.hook(traceBegin, traceBeginHook);
                final Method traceEndHook = SystemTraceHooker.class.getDeclaredMethod("traceEnd", long.class);
                ArtHookUtil.hook(traceEnd, traceEndHook);
                sSystemTraceListener.onHookSuccess();
            } catch (Exception e) {
                // The exception is held instead of thrown here, so the flag file is deleted
                // whether hooking succeeds or fails, then rethrown so the outer catch logs it.
                exp = e;
            }

            File reportFlagFile = new File(filePath);
            if (reportFlagFile.exists() && reportFlagFile.isFile()) {
                reportFlagFile.delete();
            }
            if (exp != null) throw exp;
        } catch (Exception e) {
            BlockEventReporter.getInstance().logException(e);
        }
    }

    @MainThread
    public static boolean isSupported() {
        // True from API 23 (Android 6.0) upward.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Keep
    @MainThread
    public static void traceBegin(long timeInMillis, String sectionName) {
        // Receives the same arguments the hooked platform call was given.
        sSystemTraceListener.onBegin(timeInMillis, sectionName);
    }

    @Keep
    @MainThread
    public static void traceEnd(long timeInMillis) {
        sSystemTraceListener.onEnd(timeInMillis);
    }
}
