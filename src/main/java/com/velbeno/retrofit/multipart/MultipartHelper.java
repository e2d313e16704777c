/*
 * Passes every argument unchanged to MultipartUtils.createPart, so a null contentType still yields
 * an application/octet-stream part.
 */
package com.velbeno.retrofit.multipart;

import androidx.annotation.Nullable;

import okhttp3.MultipartBody;

/** {@link MultipartUtils#createPart} under the name some callers use. */
public final class MultipartHelper {
    private MultipartHelper() {
    }

    public static MultipartBody.Part create(String name, byte[] data, String fileName,
            @Nullable String contentType) {
        return MultipartUtils.createPart(name, data, fileName, contentType);
    }
}
