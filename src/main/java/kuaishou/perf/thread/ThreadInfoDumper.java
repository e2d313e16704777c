/*
 * Builds a JSON snapshot of the process's threads: a header with the current entry count and the
 * threshold, each thread's name read from the comm file in its directory, and a stack dump.
 * Returns null only when the thread directory cannot be listed. A failed read of one thread only
 * drops that name.
 */
package kuaishou.perf.thread;

import android.os.Build;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.StackUtilJniBridge;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kuaishou.perf.core.monitor.MonitorConfig;
import kuaishou.perf.util.tool.StackTraceUtils;

public final class ThreadInfoDumper {

    @Nullable
    public static String dump() {
        ThreadInfo threadInfo = new ThreadInfo();
        File[] threadDirs = MonitorConfig.threadDir.listFiles();
        if (threadDirs == null) {
            return null;
        }
        threadInfo.mHeader = "当前线程数 " + threadDirs.length + '\n' + "超过阈值 "
                + MonitorConfig.threshold + '\n';
        // The threshold is only a capacity hint, and the list grows past it when there are more
        // threads.
        threadInfo.mNames = new ArrayList<>(MonitorConfig.threshold);
        for (File threadDir : threadDirs) {
            File commFile = new File(threadDir, "comm");
            String name = null;
            try {
                // An unreadable comm file leaves name null, so that thread is left out of mNames
                // instead of aborting the whole dump.
                name = FileUtils.readToString(commFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!NumberFormatter.isEmpty(name)) {
                //noinspection ConstantConditions
                threadInfo.mNames.add(name.endsWith("\n") ? name.substring(0,name.lastIndexOf("\n")) : name);
            }
        }

        // On API 23 and later, the ART stack dump and the native process dump are joined into one
        // string; older releases fall back to a Java-level dump of all threads.
        if (Build.VERSION.SDK_INT >= 23) {
            threadInfo.mStackTrace = StackUtilJniBridge.dumpArtStackTrace();
            threadInfo.mStackTrace += StackUtilJniBridge.dumpProcessStackTraceToString();
        } else {
            threadInfo.mStackTrace = StackTraceUtils.dumpAllThreads();
        }

        // Gson names the JSON keys after the fields, so renaming mHeader, mNames or mStackTrace
        // changes the output format.
        return new Gson().toJson(threadInfo);
    }

    private static final class ThreadInfo implements Serializable {
        private static final long serialVersionUID = 5858872337407198983L;
        String mHeader;
        List<String> mNames;
        String mStackTrace;
    }
}
