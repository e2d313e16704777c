/*
 * Compresses a byte array to GZIP format in memory, returning null for null input or when
 * compression throws an IOException.
 */
package com.kwai.middleware.azeroth.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {

    public static byte[] gzip(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] result = null;
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            gZIPOutputStream.write(data);
            gZIPOutputStream.flush();
            // The GZIP stream must be closed before toByteArray so its trailer is written into the
            // buffer; try-with-resources closes it again afterwards.
            gZIPOutputStream.close();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            result = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
