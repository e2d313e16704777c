// Stand-in for the Huawei HMS SDK class of the same name (not served by any registry).
package com.huawei.hms.api;

public class ConnectionResult {
    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
