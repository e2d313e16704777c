package com.velbeno.retrofit.model;

import androidx.annotation.Nullable;

/** Raised for a reply whose result code is not success; carries the server's code and message. */
public class KwaiException extends Exception {
    public final int mErrorCode;
    @Nullable public final String mErrorMessage;
    public final transient ApiResponse<?> mResponse;

    public KwaiException(ApiResponse<?> response) {
        super(response.getErrorMessage());
        mResponse = response;
        mErrorCode = response.getResultCode();
        mErrorMessage = response.getErrorMessage();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
