/*
 * Provides no-op download completion and failure hooks that callers override to receive outcomes.
 */
package com.kwai.yoda.hybrid;

import com.kwai.yoda.logger.ResultType;

public class HybridDownloadCallback {

    HybridDownloadCallback() {
    }

    public void onFinish(long fileSize) {

    }

    public void onFailure(ResultType errorCode, String errorMsg) {

    }
}
