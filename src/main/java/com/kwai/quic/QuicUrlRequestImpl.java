/*
 * Carries one HTTP/1.1 exchange over a native QUIC request handle. The constructor creates the
 * native handle, a request body stream and a buffered response stream. start serializes the
 * request line and headers and sends them, together with any body already written, in one native
 * call. Response bytes pass through onDataArrived into the response stream, and the first chunk
 * queues a parse of the status line and headers on the connection's executor, which ends in
 * callback.onResponse or onFailure. onDataFinished closes the response stream so readers reach end
 * of stream.
 */
package com.kwai.quic;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.kwai.quic.httpparse.Header;
import com.kwai.quic.httpparse.HeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class QuicUrlRequestImpl extends UrlRequest2 implements ReadCompletionListener {

    URL url;
    /**
     * Handle returned by nativeInit; every native call here, and RequestBodyStream's send, passes
     * it back.
     */
    long nativeRequest = 0;
    /**
     * Set once by start; afterwards setMethod and addHeader throw through checkNotStarted.
     */
    private boolean started;
    private String method;

    // Header lock
    private final Object headerLock = new Object();

    // Headers list, containing both request headers and QUIC related headers.
    private final List<Pair<String, String>> headers = new ArrayList<>();

    /**
     * finishedLock guards finished, which onDataFinished writes and isFinished reads from other
     * threads.
     */
    private Object finishedLock = new Object(); //finished锁
    /**
     * disconnect holds this lock across nativeDisconnect and the flag update, so isDisconnected
     * never sees true before the native call has returned.
     */
    private Object disconnectLock = new Object(); // disconnected锁

    // 请求是否结束
    private boolean finished = false;
    // 请求返回数据是否返回
    private boolean responseStarted = false;

    /**
     * Once true, onDataArrived and onDataFinished ignore further events.
     */
    private boolean disconnected = false;

    // Current request body stream.
    private RequestBodyStream requestStream;
    // Current response body stream
    private BufferedResponseStream responseStream;

    // 返回结果
    private QuicHttpURLConnection connection;
    /**
     * Filled in place by the parse runnable and handed to the callback on both success and
     * failure.
     */
    private UrlResponseImpl response;

    /**
     * Total reported with the first data chunk; totals passed with later chunks are not recorded.
     */
    private int responseTotal = 0;

    /**
     * finishCode, errorMessage and internalInfo record onDataFinished's arguments, with null or
     * empty strings stored as "".
     */
    private int finishCode = 0;
    private String errorMessage = "";
    private String internalInfo = "";

    /**
     * timeoutMs goes to the native handle (QuicHttpURLConnection passes its connect timeout),
     * while the response stream's wait uses the connection's read timeout. The body stream
     * receives this request so it can send through its handle.
     */
    QuicUrlRequestImpl(
            URL url, QuicHttpURLConnection connection, Callback callback, int timeoutMs) {
        this.url = url;
        this.nativeRequest = nativeInit(timeoutMs);
        this.connection = connection;
        this.callback = callback;
        this.response = new UrlResponseImpl(this.url.toString());
        this.responseStream = new BufferedResponseStream(this, connection.getReadTimeout());
        this.requestStream = new RequestBodyStream(this);

        new StringBuilder()
                .append("QuicUrlRequest.nativeInit result = ").append(nativeRequest)
                .append(", timeoutMs = ").append(timeoutMs);
    }

    /**
     * Specifies the HTTP method to use for the request.
     * <p>Must only be called before {@link #start}.
     *
     * @param method the HTTP method to use
     */
    @Override
    public final void setMethod(String method) {
        // The started check comes first, so a call after start throws IllegalStateException even
        // for a null method.
        checkNotStarted();

        if (method == null) {
            throw new NullPointerException("Method is required.");
        }
        this.method = method;
    }

    @Override
    public final void setTimeout(int timeoutMs) {
        // Not guarded by checkNotStarted; the timeout goes straight to the native handle at any
        // time.
        nativeSetTimeout(nativeRequest, timeoutMs);
    }

    // Checks the expected state.
    private void checkNotStarted() {
        if (started) {
            throw new IllegalStateException("Request is already started.");
        }
    }

    /**
     * Adds a request header.
     * <p>Must only be called before {@link #start}.
     *
     * @param name  header name
     * @param value header value
     */
    @Override
    public final void addHeader(String name, String value) {
        checkNotStarted();
        if (name == null) {
            throw new NullPointerException("Invalid header name.");
        }
        if (value == null) {
            throw new NullPointerException("Invalid header value.");
        }

        // Headers keep insertion order and duplicates, and start writes them exactly as added.
        headers.add(new Pair<>(name, value));

        // An X-KQUIC-CONF header, in any letter case, is sent like any other header and is also
        // passed to the native request as its tag.
        if ("X-KQUIC-CONF".equalsIgnoreCase(name)) {
            nativeSetTag(nativeRequest, value);
        }
    }

    /**
     * Starts the request, all callbacks go to the callback.
     */
    @Override
    public final void start() throws IOException {
        checkNotStarted();
        // Set before serializing, so even a start that throws blocks a second start.
        started = true;

        ByteArrayOutputStream headerStream = new ByteArrayOutputStream();

        String requestLine = getRequestLine();

        StringBuilder headerBuilder = new StringBuilder(requestLine);
        if (headers != null) {
            for (Pair<String, String> header : headers) {
                // Each header becomes "Name: value\r\n", and the blank line after the loop ends
                // the header block. Example: GET of /a?x=1 with Host: h gives "GET /a?x=1
                // HTTP/1.1\r\nHost: h\r\n\r\n".
                headerBuilder.append(header.first).append(": ").append(header.second).append("\r\n");
            }
        }
        headerBuilder.append("\r\n");

        String headerString = headerBuilder.toString();
        headerStream.write(headerString.getBytes());

        // 向request中添加header
        String host = url.getHost();
        String port = Integer.toString(url.getPort());

        byte[] headerBytes = headerString.getBytes();
        if (headerBytes != null && headerBytes.length > 0) {
            // Headers go into payload; flushToNetwork then appends the body bytes behind them, so
            // headers and body leave in one native call with the headers first.
            requestStream.payload.write(headerBytes);
        }
        // The send happens here, so body bytes written to getOutputStream before start go out
        // together with the headers.
        requestStream.flushToNetwork();
    }

    /**
     * Gets the response if {@link #start} was already called.
     */
    @Override
    public final InputStream getInputStream() {
        // Returns the same stream before or after start; reads block until data arrives, the read
        // timeout passes or the stream is closed.
        return responseStream;
    }

    /**
     * Gets the stream to write to the request, if {@link #start} was already called.
     */
    @Override
    public final OutputStream getOutputStream() throws IOException {
        // Refuses only once onDataFinished has marked the request finished.
        if (isFinished()) {
            throw new IOException("Request has been finished, cannot get OutputStream");
        }

        return requestStream;
    }

    /**
     * 获得服务器返回的数据
     *
     * @param bytes  返回的数据
     * @param length 数据长度
     */
    private void onDataArrived(final byte[] bytes, final int length, int total) {
        new StringBuilder()
                .append("QuicUrlRequest.onDataArrived length = ").append(length)
                .append(", path = ").append(getPath());
        // After disconnect, arriving chunks are dropped.
        if (isDisconnected()) {
            return;
        }

        // A null or empty chunk does not touch the stream; it reports "Response data is empty" to
        // onFailure on the executor.
        if (bytes != null && length > 0) {
            responseStream.append(bytes, 0, length);

            // Parse the response on the first data received
            if (!responseStarted) {
                this.responseTotal = total;
                responseStarted = true;

                // Queued on the connection's LoopExecutor, so it runs on the thread inside
                // runLoop, which is the thread waiting in waitForResponse, and the callback's
                // executor.quit ends that loop.
                connection.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String firstLine = HeaderParser.readLine(responseStream, "US-ASCII");
                            new StringBuilder()
                                    .append("QuicUrlRequestImpl.parseResponse first line: ").append(firstLine)
                                    .append(", path = ").append(getPath());
                            if (TextUtils.isEmpty(firstLine)) {
                                throw new IOException("Failed to get response");
                            }

                            if (!firstLine.startsWith("HTTP/1.")) {
                                throw new IOException("Unexpected status line: " + firstLine);
                            }

                            // The status line is checked at fixed positions. For "HTTP/1.1 200
                            // OK", index 7 is the minor version '1', index 8 is a space, indices 9
                            // to 11 hold "200", index 12 is a space and the message "OK" starts at
                            // 13.
                            if (firstLine.length() < 9 || firstLine.charAt(8) != ' ') {
                                throw new IOException("Unexpected status line: " + firstLine);
                            }

                            int httpMinorVersion = firstLine.charAt(7) - '0';
                            if (httpMinorVersion != 0 && httpMinorVersion != 1) {
                                throw new IOException("Unexpected status line: " + firstLine);
                            }

                            // A line of exactly 12 characters, such as "HTTP/1.1 204", gives a
                            // status code with no message, so statusMessage stays null.
                            if (firstLine.length() < 12) {
                                throw new IOException("Unexpected status line: " + firstLine);
                            }

                            try {
                                response.statusCode = Integer.parseInt(firstLine.substring(9, 12));
                            } catch (NumberFormatException e) {
                                throw new IOException("Unexpected status line: " + firstLine);
                            }

                            if (firstLine.length() > 12) {
                                // Set status message
                                if (firstLine.charAt(12) != ' ') {
                                    throw new IOException("Unexpected status line: " + firstLine);
                                }
                                response.statusMessage = firstLine.substring(13);
                            }

                            Header[] headers = HeaderParser.parseHeaders(responseStream, "US-ASCII");
                            if (headers != null && headers.length > 0) {
                                // The case-insensitive TreeMap merges "Content-Type" and
                                // "content-type" under the first spelling seen, with values in
                                // arrival order, while headerList keeps every header with its own
                                // spelling.
                                Map<String, List<String>> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                                for (Header header : headers) {
                                    List<String> values = new ArrayList<>();
                                    if (headerMap.containsKey(header.getName())) {
                                        values.addAll(headerMap.get(header.getName()));
                                    }
                                    values.add(header.getValue());
                                    headerMap.put(header.getName(), values);
                                    response.headerList.add(
                                            new AbstractMap.SimpleEntry<>(header.getName(), header.getValue()));
                                }
                                // If no headers were parsed, headerMap stays null and
                                // UrlResponseImpl.getHeaderMap later builds an empty map from the
                                // empty list.
                                response.headerMap = Collections.unmodifiableMap(headerMap);
                            }

                            // A status of 400 or above goes to onFailure, so waitForResponse
                            // throws instead of returning; the response still holds the parsed
                            // code and headers.
                            if (response.statusCode < 400) {
                                callback.onResponse(response);
                            } else {
                                throw new IOException("Response status code is " + response.statusCode);
                            }

                        } catch (IOException e) {
                            // Any IOException during parsing, including a read timeout from
                            // responseStream, reaches onFailure with the partly filled response.
                            callback.onFailure(response, e);
                        }
                    }
                });
            }
        } else {
            connection.executor.execute(new Runnable() {
                @Override
                public void run() {
                    new StringBuilder()
                            .append("QuicUrlRequest.onDataArrived length = ").append(length)
                            .append(", path = ").append(getPath());
                    callback.onFailure(response, new IOException("Response data is empty"));
                }
            });
        }
    }

    // 请求结束的返回
    private void onDataFinished(int httpCode, int streamId, String error, String info) {
        new StringBuilder()
                .append("QuicUrlRequest.onDataFinished code = ").append(httpCode)
                .append(", streamID = ").append(streamId)
                .append(", error message = ").append(error)
                .append(", internal info = ").append(info)
                .append(", path = ").append(getPath());

        // Only the first finish is recorded, and a finish after disconnect is ignored.
        if (isFinished() || isDisconnected()) {
            return;
        }

        this.finishCode = httpCode;
        this.errorMessage = TextUtils.isEmpty(error) ? "" : error;
        this.internalInfo = TextUtils.isEmpty(info) ? "" : info;

        try {
            // Closing wakes any reader blocked in read, which then drains the remaining buffered
            // bytes and gets -1.
            responseStream.close();
        } catch (IOException e) {
            // Ignore exception
        }

        synchronized (finishedLock) {
            finished = true;
        }
    }

    private boolean isFinished() {
        synchronized (finishedLock) {
            return finished;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Calls nativeDisconnect whether or not disconnect has already run.
        nativeDisconnect(nativeRequest);
    }

    @Override
    public final void disconnect() {
        synchronized (disconnectLock) {
            nativeDisconnect(nativeRequest);
            disconnected = true;
        }
    }

    private boolean isDisconnected() {
        synchronized (disconnectLock) {
            return disconnected;
        }
    }

    /**
     * Returns the request line used to initiate the request.
     */
    private String getRequestLine() {
        // setMethod must have run first, because StringBuilder(String) throws NullPointerException
        // for a null method.
        StringBuilder requestLine = new StringBuilder(method).append(' ');

        new StringBuilder()
                .append("QuicUrlRequest.getRequestLine path = ").append(getPath());

        String path = getPath();

        if (TextUtils.isEmpty(path)) {
            path = "/";
        }

        requestLine.append(path);

        String query = url.getQuery();
        if (!TextUtils.isEmpty(query)) {
            requestLine.append('?').append(query);
        }

        requestLine.append(' ').append("HTTP/1.1\r\n");
        return requestLine.toString();
    }

    @NonNull
    private String getPath() {
        // Never returns null; a null URL or an empty path yields "".
        String path = (url == null) ? "" : url.getPath();

        return !TextUtils.isEmpty(path) ? path : "";
    }

    /**
     * To receive chunked data notification.
     */
    @Override
    public final void onReadCompleted() {
        // Called by the response stream the first time a reader reaches end of stream, and
        // forwarded to the callback's onComplete.
        callback.onComplete();
    }

    static native int nativeGetVersion();

    private native void nativeSetTag(long request, String tag);

    // native request

    private native long nativeInit(int timeoutMs);

    private native void nativeSetTimeout(long nativeRequest, int timeoutMs);

    private native void nativeDisconnect(long nativeRequest);

    /**
     * RequestBodyStream passes url.getPort() here as a string, which is "-1" when the URL names no
     * port.
     */
    native void nativeSendData(long nativeRequest, String host, String port, byte[] data, int length);
}
