package com.kwai.middleware.sharekit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Turns share thumbnails into the byte arrays the platform SDKs take, within their size limits. */
public final class BitmapUtils {
    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 10;

    private BitmapUtils() {
    }

    /**
     * Decodes the file sampled down by powers of two to no less than width x height; with exact,
     * the result is then scaled to exactly width x height. Null when the file can't be decoded.
     */
    @Nullable
    public static Bitmap decodeScaledBitmap(File file, int width, int height, boolean exact) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null || !exact) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** JPEG bytes of the bitmap, or null for a null bitmap. */
    @Nullable
    public static byte[] bitmapToBytes(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, START_QUALITY, out);
        return out.toByteArray();
    }

    /**
     * JPEG bytes of the image file, lowering the quality and then the size until they fit in
     * maxBytes. Null when the file can't be decoded.
     */
    @Nullable
    public static byte[] compressToBytes(File file, int maxBytes) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        while (bitmap != null) {
            for (int quality = START_QUALITY; quality >= MIN_QUALITY; quality -= 20) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxBytes) {
                    return out.toByteArray();
                }
            }
            if (bitmap.getWidth() < 2 || bitmap.getHeight() < 2) {
                return null;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
        return null;
    }

    /** The file's own bytes when it fits in maxBytes, else {@link #compressToBytes}. */
    @Nullable
    public static byte[] fileToBytes(File file, int maxBytes) {
        if (file.length() > maxBytes) {
            return compressToBytes(file, maxBytes);
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
