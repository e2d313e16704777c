/*
 * Adapts HttpURLConnection to a QuicUrlRequestImpl. Request properties collect in requestHeaders
 * until sendRequest copies the method, connect timeout and headers into the lazily created request
 * and starts it. Every response accessor goes through waitForResponse, which sends if needed and
 * then runs the LoopExecutor on the calling thread. The loop ends when ResponseCallback records a
 * response or error and quits, or when the connect timeout passes. The executor and requestHeaders
 * fields must be set before use, because the constructor sets neither.
 */
package com.kwai.quic;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Quic HTTP请求实现类
 */
public final class QuicHttpURLConnection extends HttpURLConnection {
    /**
     * Created on first use by getOrCreateRequest and reused for the life of the connection.
     */
    private UrlRequest2 request;

    /**
     * Whether the request has been sent to a native QUIC server.
     */
    private boolean requestSent;

    /**
     * Whether the response has been received.
     */
    private boolean responded;
    /**
     * Exception passed to UrlRequest2.Callback on failure.
     */
    private IOException responseError;
    /**
     * Response of the request.
     */
    private UrlResponse response;
    /**
     * 请求头
     */
    private List<Map.Entry<String, String>> requestHeaders;

    // Executor
    LoopExecutor executor;

    private ReadCompletionListener requestListener;

    protected QuicHttpURLConnection() {
        super(null);
    }

    /**
     * 断开连接
     */
    @Override
    public final void disconnect() {
        // Creates the request if there is none yet, so a disconnect before connect still builds a
        // native handle and then disconnects it.
        getOrCreateRequest().disconnect();
    }

    @Override
    public final boolean usingProxy() {
        return false;
    }

    /**
     * 真正开始发送请求
     */
    @Override
    public final void connect() throws IOException {
        // Sends without waiting for a response; further calls do nothing once the request has been
        // sent.
        sendRequest();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // Blocks until the status line and headers are parsed, or throws; the stream then yields
        // the body bytes left after the header block.
        waitForResponse(true);

        return getOrCreateRequest().getInputStream();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        // Does not wait, so body bytes can be written before connect or a response accessor starts
        // the request and sends them.
        return getOrCreateRequest().getOutputStream();
    }

    @Override
    public final int getResponseCode() throws IOException {
        waitForResponse(true);
        if (response == null) {
            throw new IOException("Failed to get response code!");
        }
        return response.getStatusCode();
    }

    @Override
    public final String getResponseMessage() throws IOException {
        waitForResponse(true);
        if (response == null) {
            throw new IOException("Failed to get response message!");
        }
        return response.getStatusMessage();
    }

    /**
     * Gives up on the request if a response has not already been received.
     */
    @Override
    public final Map<String, List<String>> getHeaderFields() {
        try {
            waitForResponse(true);
        } catch (IOException e) {
            // Failures turn into an empty map, since this method cannot throw IOException.
            return Collections.emptyMap();
        }

        return response == null ? Collections.<String, List<String>>emptyMap() : response.getHeaderMap();
    }

    /**
     * Gives up on the request if a response has not already been received.
     */
    @Override
    public final String getHeaderFieldKey(int position) {
        Map.Entry<String, String> result = getHeaderEntry(position);
        return result == null ? null : result.getKey();
    }

    /**
     * Gives up on the request if a response has not already been received.
     */
    @Override
    public final String getHeaderField(int position) {
        Map.Entry<String, String> result = getHeaderEntry(position);
        return result == null ? null : result.getValue();
    }

    @Override
    public final String getHeaderField(String field) {
        Map<String, List<String>> headerMap = getResponseHeaders();

        if (!headerMap.containsKey(field)) {
            return null;
        }
        List<String> responses = headerMap.get(field);
        // The lookup ignores letter case, and a repeated header returns its last value: two
        // Set-Cookie headers give the second one.
        return responses.get(responses.size() - 1);
    }

    @Override
    public final void addRequestProperty(String field, String newValue) {
        // A null or empty name throws, while an empty value is silently ignored.
        if (TextUtils.isEmpty(field)) {
            throw new IllegalArgumentException("key is null or empty");
        } else if (TextUtils.isEmpty(newValue)) {
            return;
        }

        // With overwrite false, a name already present in any letter case throws
        // UnsupportedOperationException, so each name appears only once.
        putRequestHeader(field, newValue, false);
    }

    @Override
    public final void setRequestProperty(String field, String newValue) {
        if (TextUtils.isEmpty(field)) {
            throw new IllegalArgumentException("key is null or empty");
        } else if (TextUtils.isEmpty(newValue)) {
            return;
        }

        // Replaces any entry whose name matches ignoring case; the new entry moves to the end of
        // the list.
        putRequestHeader(field, newValue, true);
    }

    @Override
    public final String getRequestProperty(String field) {
        if (connected) {
            throw new IllegalStateException("Cannot access request headers after connection is set.");
        }
        if (TextUtils.isEmpty(field)) {
            throw new IllegalArgumentException("key is null or empty");
        }

        String res = null;
        for (Map.Entry<String, String> header : requestHeaders) {
            // Matching here is exact-case; the last matching entry wins, and null is returned when
            // none matches.
            res = TextUtils.equals(header.getKey(), field) ? header.getValue() : res;
        }

        return res;
    }

    @Override
    public final Map<String, List<String>> getRequestProperties() {
        if (connected) {
            throw new IllegalStateException("Cannot access request headers after connection is set.");
        }

        Map<String, List<String>> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        for (Map.Entry<String, String> entry : requestHeaders) {
            if (result.containsKey(entry.getKey())) {
                // putRequestHeader keeps names unique ignoring case, so every name maps to a
                // one-element list.
                throw new IllegalStateException("Should not have multiple values.");
            }

            List<String> values = new ArrayList<>();
            values.add(entry.getValue());
            result.put(entry.getKey(), Collections.unmodifiableList(values));
        }

        return Collections.unmodifiableMap(result);
    }

    /**
     * 添加请求头
     *
     * @param field     Field name
     * @param newValue  Field value
     * @param overwrite Overwrite value for the header field if it already exists.
     */
    private void putRequestHeader(String field, String newValue, boolean overwrite) {
        if (connected) {
            throw new IllegalStateException("Cannot modify request property after connection is made.");
        }

        // 如果原来有这个请求头，那么重新更新这个请求头
        int position = indexOfRequestHeader(field);
        if (position >= 0) {
            if (!overwrite) {
                throw new UnsupportedOperationException(
                        "Cannot add multiple headers of the same key, " + field + ". crbug.com/432719.");
            }
            // Removing and then appending moves an overwritten header to the end of the send
            // order.
            requestHeaders.remove(position);
        }

        requestHeaders.add(new AbstractMap.SimpleEntry<>(field, newValue));
    }

    private int indexOfRequestHeader(String field) {
        for (int i = 0; i < requestHeaders.size(); i++) {
            if (requestHeaders.get(i).getKey().equalsIgnoreCase(field)) {
                return i;
            }
        }

        return -1;
    }

    private Map<String, List<String>> getResponseHeaders() {
        try {
            waitForResponse(true);
        } catch (IOException e) {
            // Ignore exception.
        }

        return response == null ? Collections.<String, List<String>>emptyMap() : response.getHeaderMap();
    }

    private Map.Entry<String, String> getHeaderEntry(int position) {
        Map.Entry<String, String> result = null;
        try {
            waitForResponse(true);
        } catch (IOException e) {
            return result;
        }

        if (response != null && position < response.getHeaderList().size()) {
            result = response.getHeaderList().get(position);
        }

        return result;
    }

    /**
     * 发送Request
     *
     * @throws IOException 请求出错时，抛出
     */
    private void sendRequest() throws IOException {
        if (requestSent) {
            return;
        }

        UrlRequest2 req = getOrCreateRequest();
        // Set HTTP method
        req.setMethod(method);
        // The connect timeout serves as the native request timeout here and as the loop wait in
        // waitForResponse, where 0 means no limit.
        req.setTimeout(getConnectTimeout());

        // Set headers.
        for (Map.Entry<String, String> entry : requestHeaders) {
            // Headers are added in list order; an X-KQUIC-CONF entry also sets the native tag.
            req.addHeader(entry.getKey(), entry.getValue());
        }

        req.start();
        requestSent = true;
    }

    /**
     * Waits for the request to complete, chunked data arrive, or timeout passes.
     *
     * @throws IOException if a network error occurred
     */
    private void waitForResponse(boolean checkError) throws IOException {
        // Once a response has arrived, later accessors return at once without running the loop.
        if (responded) {
            return;
        }

        if (responseError != null) {
            throw responseError;
        }

        try {
            sendRequest();
        } catch (Exception e) {
            // A failed send disconnects the native request before the exception is rethrown.
            disconnect();
            throw e;
        }

        // Wait until time is out.
        executor.runLoop(getConnectTimeout());

        // Reached only after runLoop returned normally through quit, because a loop timeout throws
        // SocketTimeoutException out of runLoop. An error recorded by onFailure takes precedence
        // here.
        if (responseError != null) {
            disconnect();
            throw responseError;
        }

        // Covers a loop that ended without onResponse having set responded.
        if (!responded) {
            disconnect();
            throw new IOException("Timeout waiting for response");
        }
    }

    @NonNull
    private UrlRequest2 getOrCreateRequest() {
        // The callback is an inner instance bound to this connection, so its events update this
        // connection's fields and executor.
        if (request == null) {
            // Create a callback
            UrlRequest2.Callback callback = new ResponseCallback();

            // Create an request
            request = new QuicUrlRequestImpl(url, this, callback, getConnectTimeout());
        }

        return request;
    }

    /**
     * {@link UrlRequest2.Callback} for {@link UrlRequest2} to receive events from
     * JNI and store them in response field.
     */
    final class ResponseCallback implements UrlRequest2.Callback {

        @Override
        public final void onResponse(UrlResponse response) {

            QuicHttpURLConnection.this.response = response;
            // Runs on the thread inside runLoop; responded is set before quit, so waitForResponse
            // sees it as soon as runLoop returns.
            responded = true;
            //jump out loop.
            executor.quit();
        }

        @Override
        public final void onFailure(UrlResponse response, IOException error) {
            QuicHttpURLConnection.this.response = response;
            responseError = error;
            // responded stays false, so every later accessor enters waitForResponse again, which
            // rethrows this error.
            responded = false;
            //Jump out of loop.
            executor.quit();
        }

        @Override
        public final void onComplete() {
            // Fires when a reader of the response stream reaches end of stream; it does nothing
            // while no listener is set.
            if (requestListener != null) {
                requestListener.onReadCompleted();
            }
        }
    }
}
