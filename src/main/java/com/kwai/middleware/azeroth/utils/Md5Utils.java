/*
 * Computes the MD5 digest of a string's UTF-8 bytes or of a byte array and returns it as 32
 * lowercase hex characters. Both overloads hash with MessageDigest and hex-encode the 16-byte
 * digest through toHex; failures return null instead of throwing.
 */
package com.kwai.middleware.azeroth.utils;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Md5Utils {
    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two characters, high nibble first; example: byte 0xA7 (167) gives 'a' from
     * 167 >> 4 = 10 and '7' from 167 & 15 = 7.
     */
    private static String toHex(byte[] bytes, int offset, int length) {
        if (bytes != null) {
            int end = 0 + length;
            // A length greater than the array throws IndexOutOfBoundsException.
            if (end <= bytes.length) {
                int charCount = length * 2;
                char[] chars = new char[charCount];
                int charIndex = 0;
                for (int j = 0; j < length; j++) {
                    // Masking with 255 turns the signed byte into 0..255, so the shifted value
                    // can't be a negative index.
                    int value = bytes[j + 0] & 255;
                    int next = charIndex + 1;
                    chars[charIndex] = HEX_DIGITS[value >> 4];
                    charIndex = next + 1;
                    chars[next] = HEX_DIGITS[value & 15];
                }
                return new String(chars, 0, charCount);
            }
            throw new IndexOutOfBoundsException();
        }
        throw new NullPointerException("bytes is null");
    }

    public static String md5(String str) {
        try {
            // Null or empty input returns an empty string, while the byte overload returns null
            // for an empty array.
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            MessageDigest instance = MessageDigest.getInstance("MD5");
            if (instance == null) {
                return null;
            }
            // Hashing the UTF-8 bytes keeps the result independent of the platform's default
            // charset.
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            if (digest == null || digest.length <= 0) {
                return null;
            }
            return toHex(digest, 0, digest.length);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String md5(byte[] bytes) {
        try {
            if (bytes == null) {
                return null;
            }
            // Null and empty arrays both return null without hashing.
            if (bytes.length == 0) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("MD5");
            if (instance == null) {
                return null;
            }
            instance.update(bytes);
            byte[] digest = instance.digest();
            if (digest == null || digest.length <= 0) {
                return null;
            }
            return toHex(digest, 0, digest.length);
        } catch (Exception e) {
            return null;
        }
    }
}
