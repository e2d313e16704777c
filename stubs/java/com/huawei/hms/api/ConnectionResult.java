// Stand-in for the Huawei HMS push SDK (HMS 2.x API), which no registry serves.
// No HMS core is present here: availability reports it missing and connecting fails.
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
