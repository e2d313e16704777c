/*
 * Reports the process's open file limit and counts the entries in a directory. The limit comes
 * from sysconf on Lollipop and later, or from parsing the output of a shell command on older
 * systems.
 */
package kuaishou.perf.util.tool;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;

import com.velbeno.utility.ShellUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FileDescriptorUtils {
    public static int getMaxOpenFiles(int defaultIfFail) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return (int) Os.sysconf(OsConstants._SC_OPEN_MAX);
        }

        // Starts as an empty list so that the size check below still works when the shell call
        // throws.
        List<String> callResult = new ArrayList<>();

        // Older systems: ask the shell for the open file limit.
        try {
            callResult = ShellUtils.runCommand(new String[] { "ulimit", "-n" }, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int shellResult = 0;
        if (callResult.size() > 0) {
            try {
                shellResult = Integer.parseInt(callResult.get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A non-positive or unparsable result falls back: output "1024" returns 1024, while
        // "unlimited" fails to parse, leaves 0 and returns defaultIfFail.
        return shellResult > 0 ? shellResult : defaultIfFail;
    }

    /**
     * Counts direct entries only, files and subdirectories alike, without recursion. A missing
     * path or a regular file gives 0, and so does a null from listFiles; a null dir throws
     * NullPointerException.
     */
    public static int countFiles(@NonNull File dir) {
        Objects.requireNonNull(dir);
        if (!dir.exists() || !dir.isDirectory()) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            return files.length;
        }
        return 0;
    }
}
