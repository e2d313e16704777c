/*
 * Unchecked exception for share failures whose toString renders only the message as a one-field
 * JSON object, leaving out the class name and any cause.
 */
package com.kwai.middleware.sharekit.common;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

@Keep
public class ShareException extends RuntimeException {

    /**
     * Constructs a new {@code ShareException} that includes the current stack trace.
     */
    public ShareException() {
    }

    /**
     * Constructs a new {@code ShareException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ShareException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code ShareException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public ShareException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }


    @Override
    public String toString() {
        // For example, new ShareException("boom").toString() gives {"exceptionMessage":"boom"}; a
        // cause passed to the two-argument constructor is still reachable through getCause.
        JsonObject info = new JsonObject();
        info.addProperty("exceptionMessage", getMessage());
        return info.toString();
    }
}
