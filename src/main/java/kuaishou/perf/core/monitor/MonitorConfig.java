/*
 * Holds process-wide constants the monitors read: the pid, the thread-count limit, the proc
 * directories of threads and open descriptors, heap and device memory sizes, and the output
 * directories under the app's files directory. Every value is fixed during class initialization,
 * so each is computed once per process.
 */
package kuaishou.perf.core.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.File;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.util.tool.FileDescriptorUtils;

/** Paths and limits the monitors share; read once when first used. */
public final class MonitorConfig {

    public static final int pid = Process.myPid();
    /** Thread count above which the thread monitor dumps the threads. */
    public static final int threshold = 500;
    public static final File threadDir = new File("/proc/self/task");
    public static final File FD_DIRECTORY = new File("/proc/self/fd");
    public static final int MAX_OPEN_FILES = FileDescriptorUtils.getMaxOpenFiles(1024);

    public static final long maxMemoryBytes = Runtime.getRuntime().maxMemory();
    /**
     * Whole megabytes, rounded down: a 268435456-byte heap gives 268435456 / 1024 / 1024 = 256.
     */
    public static final int javaHeapLimitMB = (int) (maxMemoryBytes / 1024 / 1024);
    public static final long totalMemoryMB;

    /** Root of the files of the "ks" product, and of any other product. */
    public static final String ksRootPath;
    public static final String defaultRootPath;
    public static final File ROOT_DIR;
    public static final File ksDataDir;
    public static final File otherDataDir;

    static {
        // Class initialization reads the context here, so this class must first be used after
        // PerfContext can supply an application; a null context makes getFilesDir throw and the
        // whole class fails to initialize.
        Context context = PerfContext.getInstance().getContext();
        File base = context.getFilesDir();
        ksRootPath = new File(base, "perf").getPath();
        defaultRootPath = new File(base, "perf_other").getPath();
        ROOT_DIR = new File(ksRootPath);
        ksDataDir = new File(ksRootPath, "data");
        otherDataDir = new File(defaultRootPath, "data");
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Without the activity service, info keeps its default totalMem of zero, so
            // totalMemoryMB becomes 0 instead of failing.
            am.getMemoryInfo(info);
        }
        totalMemoryMB = info.totalMem / 1024 / 1024;
    }

    private MonitorConfig() {
    }
}
