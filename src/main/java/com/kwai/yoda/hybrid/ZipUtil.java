/*
 * Extracts a zip archive entry by entry into a destination directory. Only entries whose canonical
 * path stays inside both that directory and the app files dir are written, and other entries are
 * skipped without error. Both streams are closed in finally blocks, even when a read or write
 * fails.
 */
package com.kwai.yoda.hybrid;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.yoda.util.DebugLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class ZipUtil {

    static void unzip(String zipName, String dstPath) throws IOException {
        ZipInputStream Zin = new ZipInputStream(new FileInputStream(zipName));
        try {
        ZipEntry entry;
        while ((entry = Zin.getNextEntry()) != null) {
            String ZipEntryName = entry.getName();
            File file = new File(dstPath, ZipEntryName);
            // An entry such as ../../x canonicalizes outside dstPath and is skipped, as is any
            // target outside the app files dir.
            if (isWithin(file, new File(dstPath))
                && isWithin(file, AzerothSdk.getInstance().getContext().getFilesDir())) {
                if (entry.isDirectory()) {
                    // Directory entry names end with a slash, which is cut off before the folder
                    // is created; e.g. img/ becomes img.
                    String name = ZipEntryName.substring(0, ZipEntryName.length() - 1);
                    File folder = new File(dstPath + File.separator + name);
                    folder.mkdirs();
                } else {
                    DebugLogger.logError("ZipUtil", dstPath + File.separator + ZipEntryName);
                    File outputFile = new File(dstPath + File.separator + ZipEntryName);
                    // Parent directories are created only for new files. An existing file is
                    // truncated and overwritten by the stream below.
                    if (!outputFile.exists()) {
                        DebugLogger.logError("ZipUtil", "Create the file:" + dstPath + File.separator + ZipEntryName);
                        outputFile.getParentFile().mkdirs();
                        outputFile.createNewFile();
                    }
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(outputFile);
                    try {
                    int len;
                    byte[] buffer = new byte[1024];
                    // 读取（字节）字节到缓冲区
                    while ((len = Zin.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    } finally {
                        out.close();
                    }
                }
            }
        }
        } finally {
            Zin.close();
        }
    }

    private static boolean isWithin(File file, File dir) throws IOException {
        String path = file.getCanonicalPath();
        String base = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/files2 from matching the base
        // /data/files. A path equal to the base counts as inside.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }
}
