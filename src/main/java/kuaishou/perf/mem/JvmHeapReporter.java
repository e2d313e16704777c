/*
 * Turns hprof dumps found in the hprof directory into local backups with a toast in debug builds,
 * or into zipped uploads otherwise, and does so only on the first call to the shared instance.
 * reportJvmHeapIfNeeded picks the path. The server path zips each file, queues an upload for zips
 * under 50 MiB, deletes the sources, and then clears the hprof and zip directories.
 * reportMemoryStat serializes memory-stat events with a shared Gson.
 */
package kuaishou.perf.mem;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ZipUtils;
import com.velbeno.utility.io.FileUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.UploadTask;
import kuaishou.perf.core.monitor.MonitorConfig;

public final class JvmHeapReporter {
    private static final String PERF_MEM_STAT = "perf_mem_stat";
    /**
     * Built from MEMORY_ROOT_PATH when this class first initializes, so these keep the root in
     * effect at that moment.
     */
    private static final String HPROF_BACKUP_FILE_DIRECTORY = JvmHeapMonitor.MEMORY_ROOT_PATH + "/hprof_backup";
    private static final String ZIP_FILE_DIRECTORY = JvmHeapMonitor.MEMORY_ROOT_PATH;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private static final double HPROF_MAX_SIZE = 50.0D * 1024 * 1024;
    public static final Gson RAW_GSON = new Gson();
    private boolean mReported;

    public static JvmHeapReporter getInstance() {
        return ReporterHolder.INSTANCE;
    }

    private void reportToLocal(@NonNull File[] files) {
        for (File f : files) {
            // Each dump goes into the backup directory under the same name. Any earlier backup
            // with that name is deleted before the copy, which runs on a background handler off
            // the main thread.
            File bf = new File(HPROF_BACKUP_FILE_DIRECTORY, f.getName());
            if (!NumberFormatter.isEmpty(f.getPath())) {
                Toast.makeText(PerfContext.getInstance().getApplication(), getLogToastMessage(bf), Toast.LENGTH_LONG).show();
                com.kwai.async.AsyncHandlers.getBackgroundHandler().post(() -> {
                    try {
                        FileUtils.delete(bf);
                        FileUtils.copyFileToDirectory(f, new File(HPROF_BACKUP_FILE_DIRECTORY), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    @NonNull
    private String getLogToastMessage(File bf) {
        return "发现OOM，超过内存上限：" + (int) MonitorConfig.maxMemoryBytes / 1024 / 1024
                + " MB\n内存镜像已经dump到文件：" + bf;
    }

    @SuppressLint("CheckResult")
    private void reportToServer(@NonNull File[] files) {
        List<Observable<Boolean>> observables = new ArrayList<>();
        com.kwai.async.AsyncTasks.runForEach(files, f -> {
            // Zips each dump on its own; only zips under 50 MiB get an upload observable, larger
            // ones are deleted, and the source dump is deleted either way.
            File zip = new File(ZIP_FILE_DIRECTORY, f.getName() + ".zip");
            ZipUtils.zip(new File[]{f}, zip.getPath());
            if (zip.length() < 50.0D * 1024 * 1024) {
                // Adds are made under the list's lock so that per-file actions running together
                // can share the list.
                synchronized (observables) {
                    UploadTask task = PerfContext.getInstance().uploadTask;
                    if (task != null) {
                        observables.add(task.upload());
                    }
                }
            } else {
                FileUtils.delete(zip);
            }
            FileUtils.delete(f);
        }, () -> {
            uploadHprofFiles(observables);
        }, () -> {
            cleanDirectory(JvmHeapMonitor.HPROF_FILE_DIRECTORY);
        });
    }

    @SuppressLint("CheckResult")
    private void uploadHprofFiles(List<Observable<Boolean>> observables) {
        // Clears dumps again before subscribing; both trailing callbacks then empty the zip
        // directory.
        cleanDirectory(JvmHeapMonitor.HPROF_FILE_DIRECTORY);
        com.kwai.async.AsyncTasks.subscribeAll(observables, result -> {
        }, () -> {
            cleanDirectory(ZIP_FILE_DIRECTORY);
        }, () -> {
            cleanDirectory(ZIP_FILE_DIRECTORY);
        });
    }

    public final void reportJvmHeapIfNeeded() {
        // Only the first call scans; later calls return even if new dumps appear.
        if (this.mReported) {
            return;
        }
        this.mReported = true;
        File[] files = new File(JvmHeapMonitor.HPROF_FILE_DIRECTORY).listFiles(pathname -> pathname.getName().endsWith(".hprof"));
        // listFiles returns null when the directory is missing or unreadable, and nothing is
        // reported then.
        if (files == null) {
            return;
        }
        boolean isDebug = PerfContext.getInstance().isDebug();
        if (isDebug) {
            reportToLocal(files);
        } else {
            reportToServer(files);
        }
    }

    public final void reportMemoryStat(MemoryStatEvent event) {
        PerfContext.getInstance();
        RAW_GSON.toJson(event);
    }

    private void cleanDirectory(String directory) {
        try {
            FileUtils.cleanDirectory(new File(directory));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static final class ReporterHolder {
        static JvmHeapReporter INSTANCE = new JvmHeapReporter();
    }
}
