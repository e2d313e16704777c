package com.kwai.auth.callback;

import android.os.Bundle;

/**
 * The result the Kwai app hands back for an authorization request. The base part (result code,
 * error code and message) is read here; subclasses read their own fields after it.
 */
public abstract class AuthResponse {
    protected int resultCode;
    protected String error;
    protected String message;
    protected String code;
    protected String state;
    protected String accessToken;

    public void parse(Bundle bundle) {
        this.resultCode = bundle.getInt("kwai_response_result_code");
        this.error = bundle.getString("kwai_response_error_code");
        this.message = bundle.getString("kwai_response_error_msg");
    }

    public abstract boolean isSuccess();

    public int getResultCode() {
        return resultCode;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
