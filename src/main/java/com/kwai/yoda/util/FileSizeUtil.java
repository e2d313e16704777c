package com.kwai.yoda.util;

import java.io.File;

public final class FileSizeUtil {
    /**
     * Returns bytes as a double, summing files recursively; a missing path logs an error and
     * counts as zero.
     */
    public static double calculateSize(File file) {
        double size = 0;
        if (!file.exists()) {
            DebugLogger.logError("FileUtil","file not found");
            return 0;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be read; such a directory counts as zero.
            File[] files = file.listFiles();
            if (files == null) {
                return 0;
            }
            for (File temp: files) {
                size += calculateSize(temp);
            }
        } else {
            size += file.length();
        }
        return size;
    }
}
