/*
 * Sets the request contract that QuicHttpURLConnection drives. It is configured with setMethod,
 * setTimeout and addHeader, then started; the response body is read through getInputStream, and
 * status and errors arrive through the Callback held in callback.
 */
package com.kwai.quic;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

abstract class UrlRequest2 {

    /**
     * Object to accept callbacks from QUIC
     */
    protected Callback callback;

    /**
     * The connection's implementation ends its wait on onResponse or onFailure, and onComplete is
     * raised when the body stream reaches its end.
     */
    public interface Callback {
        /**
         * Invoked when the response status and headers are received.
         */
        void onResponse(UrlResponse response);

        /**
         * Invoked on error.
         */
        void onFailure(UrlResponse response, IOException exception);

        /**
         * Invoked when the response body has been read completely.
         */
        void onComplete();
    }

    /**
     * QuicUrlRequestImpl allows start only once; configuration calls made after it throw
     * IllegalStateException.
     */
    public abstract void start() throws IOException;

    public abstract void setTimeout(int timeoutMs);

    public abstract void setMethod(String method);

    public abstract void addHeader(String field, String newValue);

    public abstract InputStream getInputStream();

    public abstract void disconnect();

    public abstract OutputStream getOutputStream() throws IOException;
}
