/*
 * Reads a file as a list of lines in a given charset, and copies one file to another. The public
 * readLines opens the streams and hands them to the Reader overload, which buffers the reader,
 * normalizes each line through StringUtils.normalize and closes the buffered reader. The outer
 * finally then closes the stream layers it opened.
 */
package com.kwai.middleware.azeroth.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    public static List<String> readLines(File file, Charset charset) throws IOException {
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, charset);
            return readLines(inputStreamReader);
        } finally {
            // Closing in finally releases the file even when reading throws, while an IOException
            // from reading still reaches the caller.
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(fileInputStream);
        }
    }

    private static List<String> readLines(Reader reader) throws IOException {
        BufferedReader bufferedReader = null;
        List<String> lines;
        try {
            bufferedReader = new BufferedReader(reader);
            lines = new ArrayList<>();
            String readLine = bufferedReader.readLine();
            while (readLine != null) {
                // Lines arrive without their terminators; an empty file gives an empty list.
                lines.add(StringUtils.normalize(readLine));
                readLine = bufferedReader.readLine();
            }
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return lines;
    }

    /**
     * Copies in 4096-byte chunks; an IOException is printed and not rethrown, so the caller gets
     * no signal that the copy stopped early.
     */
    public static void copyFile(File source, File target) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(source);
            // Opening the output stream creates or truncates the target before any byte is copied.
            outputStream = new FileOutputStream(target);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; a return of 0 also ends the loop.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }
}
