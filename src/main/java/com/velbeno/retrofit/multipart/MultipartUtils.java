/*
 * Wraps a byte array in a form-data part under the given field and file name, with the caller's
 * media type or a generic binary one.
 */
package com.velbeno.retrofit.multipart;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Builds one multipart form part holding a byte payload (log uploads). */
public final class MultipartUtils {
    private static final String DEFAULT_TYPE = "application/octet-stream";

    private MultipartUtils() {
    }

    public static MultipartBody.Part createPart(String name, byte[] data, String fileName,
            @Nullable String contentType) {
        // A null contentType falls back to DEFAULT_TYPE, so a part built without one is sent as
        // application/octet-stream.
        MediaType type = MediaType.parse(contentType != null ? contentType : DEFAULT_TYPE);
        return MultipartBody.Part.createFormData(name, fileName, RequestBody.create(type, data));
    }

    /**
     * Same as createPart, with the same null-type default.
     */
    public static MultipartBody.Part createBytePart(String name, byte[] data, String fileName,
            @Nullable String contentType) {
        return createPart(name, data, fileName, contentType);
    }
}
