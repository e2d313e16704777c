package com.kwai.quic.httpparse.a;

import java.io.UnsupportedEncodingException;

/**
 * Turns raw header bytes into a string in the given charset.
 */
public final class ByteStringDecoder {

    private ByteStringDecoder() {
    }

    /**
     * An unknown charset falls back to ISO-8859-1, which maps each byte to one char.
     */
    public static String decode(byte[] data, int offset, int length, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return new String(data, offset, length, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data, offset, length, java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }
}
