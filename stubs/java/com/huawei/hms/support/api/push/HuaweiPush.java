// Stand-in for the Huawei HMS push API (not served by any registry). A token request answers
// with the "services missing" code, as a device without Huawei Mobile Services would.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiPush {
    public static final Object PUSH_API = new Object();

    private HuaweiPush() {
    }

    public static final class HuaweiPushApi {
        private HuaweiPushApi() {
        }

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult(new TokenResp(HuaweiApiAvailability.SERVICE_MISSING)));
        }
    }

    public interface ResultCallback<R> {
        void onResult(R result);
    }

    public static final class PendingResult<R> {
        private final R mResult;

        PendingResult(R result) {
            mResult = result;
        }

        public void setResultCallback(ResultCallback<R> callback) {
            callback.onResult(mResult);
        }
    }

    public static final class TokenResult {
        private final TokenResp mTokenRes;

        TokenResult(TokenResp tokenRes) {
            mTokenRes = tokenRes;
        }

        public TokenResp getTokenRes() {
            return mTokenRes;
        }
    }

    public static final class TokenResp {
        private final int mRetCode;

        TokenResp(int retCode) {
            mRetCode = retCode;
        }

        public int getRetCode() {
            return mRetCode;
        }
    }
}
