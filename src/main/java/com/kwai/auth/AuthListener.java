package com.kwai.auth;

import androidx.annotation.NonNull;
import com.kwai.auth.callback.AuthResponse;

/**
 * Interface of authorization listener.
 */
public interface AuthListener {

    /**
     * Success call back.
     *
     * @param response auth response
     */
    void onSuccess(@NonNull AuthResponse response);

    /**
     * Error call back.
     *
     * @param errCode    error code
     * @param resultCode result code
     * @param state      state when request authorization
     */
    void onError(String errCode, int resultCode, String state);
}
