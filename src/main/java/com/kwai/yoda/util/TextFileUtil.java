/*
 * Reads text from app assets or from a file path into single strings, joining lines with no
 * separator, so "a" and "b" on two lines become "ab". It also provides a formatting helper fixed
 * to Locale.US.
 */
package com.kwai.yoda.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class TextFileUtil {

    public static String content = "";

    /**
     * Returns null on any exception, including a missing asset.
     */
    public static String readAssetFile(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            // No charset is given, so the platform default charset decodes the asset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder jsonBuilder = new StringBuilder();
            do {
                line = reader.readLine();
                // Skips lines whose first non-blank characters are //, so "  // note" is dropped
                // while "x: 1 // note" is kept whole.
                if (line != null && !line.matches("^\\s*\\/\\/.*")) {
                    jsonBuilder.append(line);
                }
            } while (line != null);
            reader.close();
            inputStream.close();
            return jsonBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Also runs after the early close above and on failure; errors from this close are
            // swallowed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * Unlike readAssetFile, this keeps comment lines and always decodes as UTF-8.
     */
    public static String readFileContent(String filePath) {
        InputStreamReader inputReader = null;
        BufferedReader bufferedReader = null;
        try {
            File jsonFile = new File(filePath);
            inputReader = new InputStreamReader(
                    new FileInputStream(jsonFile), "UTF-8");
            bufferedReader = new BufferedReader(inputReader);
            // 读取一行
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            // The full content is sent to DebugLogger at warn level before it is returned.
            DebugLogger.logWarn("getContentJsonFile", result.toString());
            return result.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each reader is closed in its own try, so a failure closing one still lets the other
            // be closed.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Fixing Locale.US keeps output independent of the device locale, for example "%.1f" with 1.5
     * gives "1.5" rather than "1,5".
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

}
