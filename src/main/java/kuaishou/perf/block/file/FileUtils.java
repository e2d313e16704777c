/*
 * File helpers: createFile makes an empty file along with any missing parent directories, and
 * isReported tells whether a file's first line is exactly "reported".
 */
package kuaishou.perf.block.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileUtils {

    public static boolean createFile(String filePath) {
        File file = new File(filePath);

        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                // Returns true only when this call created the file; a file that already exists,
                // or an IOException, falls through to false.
                return file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isReported(String path) {
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            // Only the first line is compared, and case matters; an empty file gives null from
            // readLine, so it counts as not reported.
            if ("reported".equals(reader.readLine())) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
