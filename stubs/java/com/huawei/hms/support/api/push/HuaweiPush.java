// Stand-in for the Huawei HMS push SDK (HMS 2.x API), which no registry serves.
// No HMS core is present here: availability reports it missing and connecting fails.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiPush {
    public static final Object PUSH_API = new Object();
    public static final PushApi HuaweiPushApi = new PushApi();

    private HuaweiPush() {
    }

    public static final class PushApi {
        /** Without a connected HMS core no token comes back: the callback gets a result without one. */
        public PendingResult getToken(HuaweiApiClient client) {
            return callback -> callback.onResult(new TokenResult());
        }
    }

    public interface PendingResult {
        void setResultCallback(ResultCallback callback);
    }

    public interface ResultCallback {
        void onResult(TokenResult result);
    }

    public static final class TokenResult {
        public TokenResp getTokenRes() {
            return null;
        }
    }

    public static final class TokenResp {
        private int retCode;

        public int getRetCode() {
            return retCode;
        }
    }
}
