/*
 * Recognizes KPG data from its first 12 bytes: the ASCII tag RIFF at offset 0 and KPGB at offset
 * 8, skipping the 4-byte size between them. A shorter header or any mismatch yields null.
 */
package com.kwai.sdk.libkpg;

import androidx.annotation.Nullable;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatCheckerUtils;

public final class KpgFormatChecker implements ImageFormat.FormatChecker {

    private static boolean matchesAt(byte[] header, int offset, byte[] pattern) {
        if (pattern == null || header == null) {
            return false;
        }
        // Rejects a pattern that would run past the end of the header; a 4-byte pattern at offset
        // 8 needs at least 12 bytes.
        if ((pattern.length + offset > header.length)) {
            return false;
        }

        for (int i = 0; i < pattern.length; i += 1) {
            if (header[i + offset] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    @Override
    public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
        if (headerSize < getHeaderSize()) {
            return null;
        } else {
            final boolean matched = matchesAt(headerBytes, 0, ImageFormatCheckerUtils.asciiBytes("RIFF")) && matchesAt(headerBytes, 8, ImageFormatCheckerUtils.asciiBytes("KPGB"));
            if (matched) {
                return KpgImageFormat.KPG;
            } else {
                return null;
            }
        }
    }

    @Override
    public int getHeaderSize() {
        return 12;
    }

}
