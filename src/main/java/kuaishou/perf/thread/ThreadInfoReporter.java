/*
 * Delivers a thread dump in one of two ways. saveAndNotify writes it to a fixed log file and shows
 * a long toast. report only touches a holder instance and the perf context. The log location is
 * chosen once, when the class loads, from the current process name.
 */
package kuaishou.perf.thread;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.MonitorConfig;
import kuaishou.perf.thread.singleton.Singleton;

public final class ThreadInfoReporter {

    private static File logFile;

    static {
        logFile = new File(MonitorConfig.ksDataDir, "thread/last_thread_info.log");
        // Any process whose name is not exactly "ks" uses the other data directory, so the "ks"
        // process and the rest write to different files.
        if (!NumberFormatter.isEqual(
                PerfContext.getInstance().getProcessName(), "ks")) {
            logFile = new File(MonitorConfig.otherDataDir,
                    "thread/last_thread_info.log");
        }
    }

    public static void saveAndNotify(int threadCount, @NonNull String threadInfo) {
        // The parent directory and the file are created only when the file is missing. If the file
        // cannot be created, the save is abandoned and no toast is shown.
        if (!logFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            logFile.getParentFile().mkdirs();
            try {
                //noinspection ResultOfMethodCallIgnored
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // A failed write also returns before the toast, so a toast is shown only after the
            // write succeeded.
            FileUtils.write(logFile, threadInfo);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Application application = PerfContext.getInstance().getApplication();
        // The toast text includes the threshold, the thread count passed in by the caller, and the
        // full log file path.
        Toast.makeText(application,
                "发生文件句柄泄漏，超过阈值 " + MonitorConfig.threshold + "，当前线程数："
                        + threadCount + "\n日志文件路径：" + logFile, Toast.LENGTH_LONG).show();
    }

    public static void report(@NonNull String threadInfo) {
        // Only touches the holder and the context; nothing is sent from here.
        Singleton instance = Singleton.InstanceHolder.INSTANCE;
        PerfContext.getInstance();
    }
}
