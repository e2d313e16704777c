/*
 * Runs an OkHttp request through the shared Cronet engine and turns the outcome back into an
 * OkHttp Response, blocking the calling thread until Cronet finishes or the timeout passes.
 * execute copies the method, headers and body onto a Cronet request through applyRequest. It then
 * starts the request with a ResponseCallback that fills a CronetResult and counts down a one-shot
 * latch, and waits on that latch. buildResponse reads the result afterwards: a success becomes a
 * real response with the parsed protocol and headers, while timeouts, exceptions and Cronet errors
 * become synthetic JSON responses. Failures are reported through response codes rather than thrown
 * to the caller.
 */
package com.kuaishou.kcnet.cronet;

import android.text.TextUtils;

import com.kuaishou.kcnet.KWNet;
import com.kuaishou.kcnet.KcStatCallBack;
import com.kuaishou.kcnet.StatisticsTimeBean;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProviders;
import org.chromium.net.UrlRequest;
import org.json.JSONException;
import org.json.JSONObject;

public final class CronetBridge {

    /**
     * Copies the OkHttp method, headers and body onto the Cronet builder. Any Throwable is caught
     * and logged, so a failure partway, for example in writeTo, leaves the builder with only the
     * steps done so far, and execute still builds and starts the request.
     */
    private static void applyRequest(Request request, UrlRequest.Builder urlRequestBuilder,
                                     Executor executor) {
        try {
            String method = request.method();
            urlRequestBuilder.setHttpMethod(method);
            Headers headers = request.headers();
            //添加headers
            if (headers != null && headers.size() > 0) {
                // Each header is added in its own try, so one rejected name or value is skipped
                // without dropping the headers after it.
                for (int index = 0, total = headers.size(); index < total; index++) {
                    try {
                        urlRequestBuilder.addHeader(headers.name(index), headers.value(index));
                    } catch (Throwable e) {
                    }
                }
            }
            //添加Request Info
            urlRequestBuilder.addHeader("X-KNet-Info", "1.0.16.24");

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                // OkHttp keeps the body's media type on the RequestBody rather than in the
                // headers, so it is sent here as an explicit Content-Type header.
                if (mediaType != null && !TextUtils.isEmpty(mediaType.toString())) {
                    urlRequestBuilder.addHeader("Content-Type", mediaType.toString());
                }
                // The whole body is serialized into an in-memory Okio buffer and handed to Cronet
                // as one byte array, uploaded on the given executor; readByteArray drains the
                // buffer before it is closed.
                Buffer sink = new Buffer();
                requestBody.writeTo(sink);
                urlRequestBuilder.setUploadDataProvider(
                        UploadDataProviders.create(sink.readByteArray()), executor);
                sink.close();
            }
        } catch (Throwable e) {
            DebugLog.logError(e);
        }
    }

    /**
     * 将Cronet网络层响应转换为okhttp3响应
     */
    private static Response buildResponse(Call okHttpCall,
                                          CronetResult cronetResult, Request request, boolean isOver) {

        Protocol protocol = null;
        int code;
        String body;
        MediaType mediaType;


        // isNormal turns false only when the success path throws, which selects the 417 branch
        // below with the exception message.
        boolean isNormal = true;
        String errMsg = "";


        try {
            // Only errorCode 0, which only onSucceeded sets, builds a real response.
            if (0 == cronetResult.errorCode) {
                DebugLog.log("kb protocol " + cronetResult.negotiatedProtocol);
                // The protocol is found by substring matching on the lower-cased negotiated
                // protocol, checked in order quic/hq, then http/2/h2, then http/1.1. For example
                // "http/2+quic/43" matches QUIC first, "h2" gives HTTP_2, and an empty or
                // unmatched string falls back to HTTP_1_1 below.
                if (!TextUtils.isEmpty(cronetResult.negotiatedProtocol)) {
                    try {
                        String protocolString = cronetResult.negotiatedProtocol;
                        protocolString = protocolString.toLowerCase();
                        if (protocolString.contains("quic") || protocolString.contains("hq")) {
                            protocol = Protocol.QUIC;
                        } else if (protocolString.contains("http/2") || protocolString.contains("h2")) {
                            protocol = Protocol.HTTP_2;
                        } else if (protocolString.contains("http1.1") || protocolString.contains("http/1.1")) {
                            protocol = Protocol.HTTP_1_1;
                        }
                    } catch (Throwable throwable) {

                    }
                }
                if (protocol == null) {
                    protocol = Protocol.HTTP_1_1;
                }

                Response.Builder builder = new Response.Builder();
                String contentType = "";
                // Every Cronet header is copied in order. The last header whose lower-cased name
                // contains content-type decides the body's media type, and with none present the
                // body is typed application/octet-stream.
                if (cronetResult.headers != null && cronetResult.headers.size() > 0) {
                    for (Map.Entry<String, String> header : cronetResult.headers) {
                        try {
                            String key = header.getKey();
                            String value = header.getValue();
                            builder.addHeader(key, value);
                            if (!TextUtils.isEmpty(key) && key.toLowerCase().contains("content-type")) {
                                contentType = value;
                            }
                        } catch (Throwable e) {
                        }
                    }
                }
                if (TextUtils.isEmpty(contentType)) {
                    contentType = "application/octet-stream";
                }
                if (!TextUtils.isEmpty(contentType)) {
                    // The bytes collected by ResponseCallback become the response body, and
                    // receivedResponseAtMillis is the wall-clock time at which onSucceeded ran.
                    builder.code(cronetResult.statusCode)
                            .protocol(protocol)
                            .message(cronetResult.statusText)
                            .receivedResponseAtMillis(cronetResult.responseTime)
                            .request(request)
                            .body(ResponseBody.create(MediaType.parse(contentType), cronetResult.body));
                    // On success, timing metrics are stored in KWNet keyed by the OkHttp call's
                    // hashCode, with -1 for each timestamp Cronet did not record.
                    if (cronetResult.metrics != null) {
                        RequestFinishedInfo.Metrics metrics = cronetResult.metrics;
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
                        DebugLog.log("callId:" + okHttpCall.hashCode());
                        KWNet.getInstance().setMetrics(okHttpCall.hashCode(), bean);
                    }
                } else {
                    builder.code(cronetResult.statusCode)
                            .protocol(protocol)
                            .message(cronetResult.statusText)
                            .receivedResponseAtMillis(System.currentTimeMillis())
                            .request(request)
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{\"message\": \"Rsponse type empty\"}"));
                }

                return builder.build();
            }
        } catch (Throwable e) {
            isNormal = false;
            errMsg = e.getMessage();
        }

        // Reached for every outcome other than success. The checks run in priority order: a
        // timeout gives 408 even if Cronet also reported an error, then an exception on the
        // success path gives 417, then a Cronet error gives 400.
        if (!isOver) {
            DebugLog.log("return overTime response");
            code = 408;
            protocol = Protocol.HTTP_1_1;
            body = "{\"code\": " + code + ", \"message\": \"Cronet OverTime\"}";
            mediaType = MediaType.parse("application/json");
        } else if (!isNormal) {
            code = 417;
            // errMsg is quoted and escaped so the body stays valid JSON; a null message gives an
            // empty string.
            body = "{\"code\": " + code + ", \"message\": " + JSONObject.quote(errMsg) + "}";
            protocol = Protocol.HTTP_1_1;
            mediaType = MediaType.parse("application/json");
        } else if (cronetResult.errorCode > 0) {
            code = 400;
            protocol = Protocol.HTTP_1_1;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", cronetResult.errorCode);
                jsonObject.put("message", cronetResult.statusText);
                body = jsonObject.toString();
            } catch (JSONException e) {
                body = "{\"code\": " + code + ", \"message\": \"Cronet Unknow\"}";
            }
            mediaType = MediaType.parse("application/json");
        } else {
            // Reached when errorCode is still negative, its default of -1, after the latch
            // released.
            code = 400;
            protocol = Protocol.HTTP_1_1;
            body = "{\"code\": " + code + ", \"message\": \"Cronet Unknow\"}";
            mediaType = MediaType.parse("application/json");
        }

        // The error response repeats its JSON body as the status message.
        return new Response.Builder()
                .code(code)
                .message(body)
                .request(request)
                .protocol(protocol)
                .body(ResponseBody.create(mediaType, body))
                .build();

    }

    /**
     * 执行Request
     */
    public static Response execute(Interceptor.Chain factory, Request request, String url, Long timeoutMillis, KcStatCallBack callback) {
        // These are used only when no engine exists or something throws; a started request returns
        // through buildResponse instead.
        int code;
        Protocol protocol;
        String body;
        MediaType mediaType;
        try {
            // A single count: the terminal callback (onSucceeded, onCanceled or onFailed) fills
            // result and then counts down once, releasing the wait below.
            final CountDownLatch latch = new CountDownLatch(1);
            final CronetResult result = new CronetResult();
            //执行回调
            final ResponseCallback responseCallback = new ResponseCallback(latch, result);
            final long entryTime = System.currentTimeMillis();

            // A null engine means no request is sent and a 400 "Cronet Error" response is
            // returned.
            final CronetEngine engine = KWNet.getInstance().getCronetEngine();

            //获取Cronet引擎,构建网络请求
            if (engine != null) {
                // The cast expects the engine to return Cronet's experimental builder, which
                // provides setRequestFinishedListener. Response callbacks, the upload and metrics
                // all run on the shared CronetExecutor pool.
                final ExperimentalUrlRequest.Builder requestBuilder =
                        (ExperimentalUrlRequest.Builder) engine.newUrlRequestBuilder(url,
                                responseCallback, CronetExecutor.getInstance().getExecutor());
                //应用Request
                applyRequest(request, requestBuilder, CronetExecutor.getInstance().getExecutor());
                // Metrics go to the caller only when a KcStatCallBack is given; buildResponse
                // separately stores success metrics in KWNet.
                if (callback != null) {
                    requestBuilder.setRequestFinishedListener(
                            new MetricsListener(CronetExecutor.getInstance().getExecutor(), factory.call(), callback));
                }
                final UrlRequest urlRequest = requestBuilder.build();
                urlRequest.start();


                boolean isOver = true;
                // await returns false when timeoutMillis elapses first. A null timeoutMillis fails
                // on unboxing and ends in the 417 path below.
                try {
                    // An interrupt is handled like a timeout: the request is cancelled and the
                    // thread's interrupt flag is restored.
                    isOver = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    isOver = false;
                    Thread.currentThread().interrupt();
                }
                //超时Cronet还没返回请求的处理
                if (!isOver) {
                    // Cancelling stops the Cronet request, and buildResponse then produces the 408
                    // timeout response because isOver is false.
                    urlRequest.cancel();
                    if (callback != null) {
                        requestBuilder.setRequestFinishedListener(null);
                    }
                    DebugLog.log("Got a Timeout for " + url);
                } else {
                    DebugLog.log("Cronet Time Consumed :" + (System.currentTimeMillis() - entryTime) + "ms");
                }
                // factory.call() is passed so that success metrics can be keyed by that call.
                return buildResponse(factory.call(), result, request, isOver);
            } else {
                DebugLog.log("Need Init!");
                code = 400;
                body = "{\"code\": " + code + ", \"message\": \"Cronet Error\"}";
                mediaType = MediaType.parse("application/json");
                protocol = Protocol.HTTP_1_1;
            }
        } catch (Throwable t) {
            // Any Throwable raised above, such as an engine or builder failure, becomes a 417
            // response carrying the exception message.
            code = 417;
            // The message is quoted as in buildResponse so the body stays valid JSON.
            body = "{\"code\": " + code + ", \"message\": " + JSONObject.quote(t.getMessage()) + "}";
            mediaType = MediaType.parse("application/json");
            protocol = Protocol.HTTP_1_1;
            DebugLog.logError(t);
        }
        return new Response.Builder()
                .code(code)
                .message(body)
                .request(request)
                .protocol(protocol)
                .body(ResponseBody.create(mediaType, body))
                .build();
    }

}
