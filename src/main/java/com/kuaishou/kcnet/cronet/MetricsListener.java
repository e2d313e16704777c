/*
 * Cronet request-finished listener that turns a finished request's timings and byte counts into a
 * StatisticsTimeBean. It hands the bean, together with the OkHttp Call it was built for, to a
 * KcStatCallBack. Cronet runs it on the executor passed to the constructor, separately from the
 * response callbacks.
 */
package com.kuaishou.kcnet.cronet;

import com.kuaishou.kcnet.KcStatCallBack;
import com.kuaishou.kcnet.StatisticsTimeBean;

import java.util.concurrent.Executor;

import okhttp3.Call;

import org.chromium.net.RequestFinishedInfo;

public final class MetricsListener extends RequestFinishedInfo.Listener {
    private Call call;
    private KcStatCallBack callBack;

    public MetricsListener(Executor executor, Call call, KcStatCallBack callBack) {
        super(executor);
        this.call = call;
        this.callBack = callBack;
    }

    @Override
    public final void onRequestFinished(final RequestFinishedInfo requestFinishedInfo) {
        try {
            // A null info, null metrics or null callback means nothing is reported for this
            // request.
            if (requestFinishedInfo != null) {
                RequestFinishedInfo.Metrics metrics = requestFinishedInfo.getMetrics();
                if (metrics != null) {
                    if (callBack != null) {
                        // Each missing timestamp becomes -1, so consumers must treat negative
                        // times as absent; the argument order matches the bean built in
                        // CronetBridge.buildResponse.
                        StatisticsTimeBean bean = new StatisticsTimeBean(
                                metrics.getConnectStart() == null ? -1 : metrics.getConnectStart().getTime(),
                                metrics.getConnectEnd() == null ? -1 : metrics.getConnectEnd().getTime(),
                                metrics.getRequestStart() == null ? -1 : metrics.getRequestStart().getTime(),
                                metrics.getRequestEnd() == null ? -1 : metrics.getRequestEnd().getTime(),
                                metrics.getDnsStart() == null ? -1 : metrics.getDnsStart().getTime(),
                                metrics.getDnsEnd() == null ? -1 : metrics.getDnsEnd().getTime(),
                                metrics.getSendingStart() == null ? -1 : metrics.getSendingStart().getTime(),
                                metrics.getSendingEnd() == null ? -1 : metrics.getSendingEnd().getTime(),
                                metrics.getSslStart() == null ? -1 : metrics.getSslStart().getTime(),
                                metrics.getSslEnd() == null ? -1 : metrics.getSslEnd().getTime(),
                                metrics.getResponseStart() == null ? -1 : metrics.getResponseStart().getTime(),
                                metrics.getReceivedByteCount(), metrics.getSentByteCount(), metrics.getSocketReused()
                        );
                        callBack.onRequestFinished(call, bean);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while reading metrics or inside the callback is caught here, so it never
            // propagates into Cronet's executor thread and the report is simply dropped.
            DebugLog.log("Got error from Metrics,abandon callback!" + e.getMessage());
        }
    }
}
