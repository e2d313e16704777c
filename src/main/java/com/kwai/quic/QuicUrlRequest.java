/*
 * Abstract request contract: setters for timeout, method and headers, start and cancel controls,
 * an output stream to write and an input stream to read, and a protected Callback whose three
 * hooks report readiness, a response, or a failure.
 */
package com.kwai.quic;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

abstract class QuicUrlRequest {
    protected QuicUrlRequest.Callback callback;

    public abstract void start() throws IOException;

    public abstract void setTimeout(int timeout);

    public abstract void setMethod(String method);

    public abstract void addHeader(String key, String value);

    public abstract InputStream getResponseStream();

    public abstract OutputStream getRequestStream() throws IOException;

    public abstract void cancel();

    public interface Callback {
        void onReady();

        void onResponse(QuicResponse response);

        void onFailure(QuicResponse response, IOException exception);
    }
}
