// Stand-in for the Xiaomi MiPush client SDK (com.xiaomi.*), which no registry serves.
package com.xiaomi.push;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    /** Creates the file and its parent folders when missing. */
    public static void prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
