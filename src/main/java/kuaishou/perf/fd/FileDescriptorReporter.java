/*
 * Writes a descriptor dump to a fixed log file and shows a long toast giving the threshold and the
 * file path.
 */
package kuaishou.perf.fd;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.MonitorConfig;
import kuaishou.perf.fd.singleton.PerfSingleton;

public class FileDescriptorReporter {
    /**
     * Resolves to file_descriptor/last_fd_info.log under MonitorConfig.ROOT_DIR.
     */
    public static final File FD_LOG_FILE = new File(MonitorConfig.ROOT_DIR, "file_descriptor/last_fd_info.log");

    public static void reportToLocal(@NonNull String content) {
        if (!FD_LOG_FILE.exists()) {
            // Parent directories are created before the file, since createNewFile fails when they
            // are absent. If creation fails, the method returns with no toast.
            FD_LOG_FILE.getParentFile().mkdirs();
            try {
                FD_LOG_FILE.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // A failed write also returns early, so the toast appears only after the content is
            // written.
            FileUtils.write(FD_LOG_FILE, content);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Toast.makeText(PerfContext.getInstance().getContext(),
            getLogToastMessage(FD_LOG_FILE), Toast.LENGTH_LONG).show();
    }

    public static void reportToServer(@NonNull String content) {
        PerfSingleton.getInstance();
        PerfContext.getInstance();
    }

    @NonNull
    private static String getLogToastMessage(File file) {
        return "发生文件句柄泄漏，超过阈值 "
            + FileDescriptorMonitor.FD_COUNT_THRESHOLD
            + "\n日志文件路径："
            + file;
    }
}
