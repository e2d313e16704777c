/*
 * Passes every argument unchanged to MultipartUtils.createPart, so the part it returns gets the
 * same default octet-stream type when contentType is null.
 */
package com.velbeno.retrofit.multipart;

import androidx.annotation.Nullable;

import okhttp3.MultipartBody;

/** {@link MultipartUtils#createPart} under the name some callers use. */
public final class MultipartBuilder {
    private MultipartBuilder() {
    }

    public static MultipartBody.Part createPart(String name, byte[] data, String fileName,
            @Nullable String contentType) {
        return MultipartUtils.createPart(name, data, fileName, contentType);
    }
}
