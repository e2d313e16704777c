/*
 * Parses KPG files, which are RIFF containers tagged KPGB whose KWVC chunk holds width, height and
 * an encoded payload, and passes the payload to native decoders. parseKpgHeader walks the chunks
 * and records where the payload starts. The decode methods then read the payload through
 * getKWVCPayLoad from a stream positioned at the file's first byte and hand it to the native
 * methods. getSize is a shortcut that succeeds only when KWVC is the first chunk. The native
 * libraries are loaded in the static initializer, before any native method can run.
 */
package com.kwai.sdk.libkpg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwai.sdk.libkpg.loader.NativeLibLoader;
import com.kwai.video.ffmpeg.FFmpegLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import log.common.Logger;

public class KpgUtil {

    /**
     * Filled by parseKpgHeader; payloadOffset counts from the first byte of the file, and
     * payloadLength excludes the 8 bytes of width and height.
     */
    public static final class KpgHeader {
        public int width;
        public int height;
        public int riffSize;
        public int payloadLength;
        public int payloadOffset;
    }


    static {
        // Runs once when the class initializes, so the native methods below have their libraries
        // loaded before first use.
        NativeLibLoader.loadLibrary("c++_shared");
        FFmpegLoader.loadFfmpegAbi("cefe07b4d0d878fb9bf55eac707a5d0489606a8c", new FfmpegLibraryLoader());
        NativeLibLoader.loadLibrary("kpg");
    }

    /**
     * Lets the FFmpeg loader load its libraries through the same NativeLibLoader.
     */
    private static final class FfmpegLibraryLoader implements FFmpegLoader.LibraryLoader {

        @Override
        public final void loadLibrary(String name) {
            NativeLibLoader.loadLibrary(name);
        }
    }


    private static native boolean native_decode_inplace(Bitmap bitmap, byte[] kwvcPayload, int kwvcLen, int w, int h);

    private static native int[] native_decode(byte[] kwvcPayload, int kwvcLen, int w, int h);

    public static native void nativeLog(String tag, String msg);

    public static native void enableQy265(boolean enable, Context context);

    public static native boolean isQy265ActuallyEnabled();

    public static void testAny() {
        Logger.debug("static in testAny");
    }

    public static native void testAny(int intent);

    /**
     * Skips payloadOffset bytes and then expects one read to return the whole payload, so the
     * stream must start at the file's first byte. A short read throws IllegalArgumentException,
     * and an IOException is wrapped in a RuntimeException.
     */
    public static byte[] getKWVCPayLoad(InputStream is, KpgHeader header) {
        if (header.payloadLength < 0) {
            throw new IllegalArgumentException(String.format("getKWVCPayLoad fail, invalid kwvcPayloadLen:%d", header.payloadLength));
        }
        final byte[] payloadData = new byte[header.payloadLength];
        try {
            is.skip(header.payloadOffset);//skip 到 KWVC之后
            final int hasRead = is.read(payloadData);
            if (hasRead != header.payloadLength) {
                throw new IllegalArgumentException(String.format("getKWVCPayLoad fail, can not read enough bytes of kwvcPayloadLen:%d", header.payloadLength));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return payloadData;
    }


    private static void debugSaveRawHevc(byte[] data) {
        String filePath = Environment.getExternalStorageDirectory() + "/kpgtest/rawfile.hevc";
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes into a bitmap the caller already sized to width by height, and returns it on success
     * or null on failure.
     */
    static Bitmap decodeStreamBelowKitKatInPlace(Bitmap bitmap, InputStream is, KpgHeader header) {
        final byte[] payloadData = getKWVCPayLoad(is, header);
        final boolean succ = native_decode_inplace(bitmap, payloadData, payloadData.length, header.width, header.height);
        if (succ) {
            return bitmap;
        }
        return null;
    }


    static Bitmap decodeStreamBelowKitKatInPlace(InputStream is, KpgHeader header) {
        final byte[] payloadData = getKWVCPayLoad(is, header);
        final int[] pixelArray = native_decode(payloadData, payloadData.length, header.width, header.height);
        return Bitmap.createBitmap(pixelArray, header.width, header.height, Bitmap.Config.ARGB_4444);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    static Bitmap decodeStreamAboveKitkat(InputStream is, KpgHeader header, Bitmap inputBitmap) {
        final byte[] payloadData = getKWVCPayLoad(is, header);
        final Bitmap bitmap = inputBitmap;
        // reconfigure throws IllegalArgumentException if the bitmap's allocation is smaller than
        // width*height*4 bytes.
        bitmap.reconfigure(header.width, header.height, Bitmap.Config.ARGB_8888);
        boolean succ = native_decode_inplace(bitmap, payloadData, payloadData.length, header.width, header.height);
        if (succ) {
            return bitmap;
        }
        return null;
    }

    @Nullable
    public static KpgHeader parseKpgHeader(InputStream is) {
        // Reads the container in file order: RIFF, riff size, KPGB, then chunks made of a 4-byte
        // tag, a 4-byte little-endian size and a body.
        byte[] fileHeaderBytes = new byte[4];

        try {
            final KpgHeader header = new KpgHeader();
            is.read(fileHeaderBytes);
            if (!compare(fileHeaderBytes, "RIFF")) {
                return null;
            }
            header.riffSize = getInt(is);
            is.read(fileHeaderBytes);
            if (!compare(fileHeaderBytes, "KPGB")) {
                return null;
            }

            // offset counts the bytes read after KPGB, and the riff size includes the 4 KPGB
            // bytes, so the chunks end at riffSize - 4.
            int offset = 0;
            while (offset < header.riffSize - 4) {
                is.read(fileHeaderBytes);
                offset += 4;
                int size = getInt(is);
                offset += 4;
                // A size with its top bit set reads as negative and ends the parse.
                if (size < 0) {
                    return null;
                }
                if (compare(fileHeaderBytes, "KWVC")) {
                    header.width = getInt(is);
                    header.height = getInt(is);
                    offset += 4;
                    offset += 4;

                    if (!isValidDimension(header.width, header.height)) {
                        return null;
                    }
                    // The chunk size also covers width and height, so a size of 1008 gives a
                    // 1000-byte payload.
                    final int payloadLen = size - 8;
                    if (payloadLen < 0 || payloadLen > header.riffSize) {
                        return null;
                    }
                    header.payloadLength = payloadLen;
                    // Adds the 12 bytes of RIFF, riff size and KPGB; with KWVC as the first chunk,
                    // offset is 16 here, so the payload starts at byte 28.
                    header.payloadOffset = offset + 12;

                    break;
                }
                is.skip(size);
                offset += size;
            }
            // Also rejects a KWVC chunk whose dimensions end at or past the riff size; a zero
            // width means the chunks ran out without finding KWVC.
            if (offset >= header.riffSize || header.width == 0) {
                return null;//如果下一步趟下来，都没找不到KWVC才算失败
            }
            return header;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every exit, so any later read needs a new stream.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Nullable
    public static Pair<Integer, Integer> getSize(InputStream is) {
        byte[] fileHeaderBytes = new byte[4];

        try {
            is.read(fileHeaderBytes);
            if (!compare(fileHeaderBytes, "RIFF")) {
                return null;
            }
            getInt(is);
            is.read(fileHeaderBytes);
            if (!compare(fileHeaderBytes, "KPGB")) {
                return null;
            }
            is.read(fileHeaderBytes);
            if (!compare(fileHeaderBytes, "KWVC")) {
                return null;
            }
            getInt(is);
            int w = getInt(is);
            int h = getInt(is);
            if (!isValidDimension(w, h)) {
                return null;
            }
            return new Pair<>(w, h);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static boolean isValidDimension(int width, int height) {
        // Also rejects a pixel count that overflows int: 50000×50000 is 2.5 billion, above
        // 2147483647.
        return width > 0 && height > 0 && (long) width * height <= Integer.MAX_VALUE;
    }

    /**
     * Compares each byte with the char code of target, so only same-length ASCII tags can match.
     */
    private static boolean compare(byte[] test, String target) {
        if (test.length != target.length()) {
            return false;
        }
        for (int i = 0; i < test.length; i++) {
            if (target.charAt(i) != test[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Assembles four bytes in little-endian order: 0x10 0x27 0x00 0x00 gives 10000, and a last
     * byte of 0x80 or more gives a negative value.
     */
    private static int getInt(InputStream is) throws IOException {
        byte b0 = (byte) (is.read());
        byte b1 = (byte) (is.read());
        byte b2 = (byte) (is.read());
        byte b3 = (byte) (is.read());
        return (b3 << 24) & (~0xffffff) | (b2 << 16) & 0x00ff0000 | (b1 << 8) & 0x0000ff00 | (b0) & 0x000000ff;
    }


    /**
     * Returns the MD5 digest as lowercase hex of an unsigned number, so leading zero digits are
     * dropped; any failure becomes a RuntimeException.
     */
    public static String getMD5(byte[] dat){
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(dat);
            BigInteger bigInteger = new BigInteger(1, md.digest());
            return bigInteger.toString(16);
        }catch (Exception e){
            throw new RuntimeException("MD5加密出现错误");
        }
    }

}
