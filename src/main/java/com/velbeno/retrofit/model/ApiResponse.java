package com.velbeno.retrofit.model;

import androidx.annotation.Nullable;

/**
 * One server reply: the result code and error message the server puts beside the payload, and the
 * payload itself. RetrofitFactory's converter fills it; a result of 1 means success.
 */
public class ApiResponse<T> {
    public static final int RESULT_OK = 1;

    int mResultCode;
    @Nullable String mErrorMessage;
    @Nullable T mBody;

    public ApiResponse() {
    }

    public ApiResponse(int resultCode, @Nullable String errorMessage, @Nullable T body) {
        mResultCode = resultCode;
        mErrorMessage = errorMessage;
        mBody = body;
    }

    /** A reply of the given wrapper class (ApiResponse or one of its subclasses), as the converter reads it. */
    public static <T> ApiResponse<T> of(Class<?> wrapperClass, int resultCode, @Nullable String errorMessage,
            @Nullable T body) throws ReflectiveOperationException {
        @SuppressWarnings("unchecked")
        ApiResponse<T> response = (ApiResponse<T>) wrapperClass.getDeclaredConstructor().newInstance();
        response.mResultCode = resultCode;
        response.mErrorMessage = errorMessage;
        response.mBody = body;
        return response;
    }

    public T body() {
        return mBody;
    }

    public int getResultCode() {
        return mResultCode;
    }

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    public boolean isSuccess() {
        return mResultCode == RESULT_OK;
    }
}
