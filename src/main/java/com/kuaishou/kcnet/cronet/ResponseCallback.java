/*
 * Collects one Cronet request's outcome into a shared CronetResult and releases the latch that
 * CronetBridge.execute waits on. Response bytes flow from onResponseStarted through repeated
 * onReadCompleted calls into an in-memory stream. A terminal callback (onSucceeded, onCanceled or
 * onFailed) then records status, headers and body and counts the latch down. Each instance holds
 * its own body stream and latch, so it serves a single request.
 */
package com.kuaishou.kcnet.cronet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.CountDownLatch;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public final class ResponseCallback extends UrlRequest.Callback {
    /**
     * Every chunk read is appended here through channel, and the terminal callbacks copy the
     * accumulated bytes into result.body.
     */
    private ByteArrayOutputStream body = new ByteArrayOutputStream();
    private WritableByteChannel channel = Channels.newChannel(body);
    private CountDownLatch latch;
    private CronetResult result;

    private long startTime = 0L;
    private long responseStartTime = 0L;

    public ResponseCallback(CountDownLatch latch, CronetResult result) {
        this.latch = latch;
        this.result = result;
    }

    @Override
    public final void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String str) {
        // Every redirect is followed, so only the final response reaches onResponseStarted.
        request.followRedirect();
    }

    @Override
    public final void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        try {
            DebugLog.log("onResponseStarted");
            responseStartTime = System.currentTimeMillis();
            // A single 64 KiB direct buffer is allocated per response and reused for every later
            // read.
            request.read(ByteBuffer.allocateDirect(64*1024));
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
    }

    @Override
    public final void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) {
        // After a read, the data lies between 0 and the position, so flip makes it readable for
        // the channel and clear resets it. Issuing another read is required for Cronet to
        // continue, and Cronet calls onSucceeded instead once the body ends.
        try {
            ((Buffer) byteBuffer).flip();
            try {
                channel.write(byteBuffer);
            } catch (IOException e) {
            }
            ((Buffer) byteBuffer).clear();
            request.read(byteBuffer);
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
    }

    @Override
    public final void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        try {
            if (info != null) {
                // All result fields are written before the latch is counted down in finally, so
                // the thread woken in execute sees them complete.
                result.errorCode = 0;
                result.responseTime = System.currentTimeMillis();
                result.statusCode = info.getHttpStatusCode();
                result.headers = info.getAllHeadersAsList();
                result.negotiatedProtocol = info.getNegotiatedProtocol();
                result.statusText = info.getHttpStatusText();
                result.body = body.toByteArray();
                result.metrics = info.getMetrics();
            } else {
                // A success without response info is recorded as errorCode 5 with status 412,
                // which buildResponse turns into a 400 error response.
                result.statusCode = 412;
                result.statusText = "Cronet onSucceeded empty info";
                result.errorCode = 5;
            }
        } catch (Throwable t) {
            DebugLog.logError(t);
        } finally {
            try {
                // countDown releases the waiting thread; closing the streams afterwards does not
                // affect the bytes already copied into result.body.
                latch.countDown();
                body.close();
                channel.close();
            } catch (Throwable t) {
                DebugLog.logError(t);
            }
        }
    }

    @Override
    public final void onCanceled(UrlRequest request, UrlResponseInfo info) {
        try {
            DebugLog.log("onCancled");
            if (info != null) {
                // A cancel, including the one execute issues on timeout, records errorCode 3 when
                // info exists, or errorCode 4 with status 411 without it.
                result.errorCode = 3;
                result.statusText = info.getHttpStatusText() == null ? "Cronet onCancled" : info.getHttpStatusText();
                result.statusCode = info.getHttpStatusCode();
            } else {
                result.statusCode = 411;
                result.statusText = "Cronet onCancled";
                result.errorCode = 4;
            }
        } catch (Throwable t) {
            DebugLog.logError(t);
        } finally {
            try {
                latch.countDown();
                body.close();
                channel.close();
            } catch (Throwable t) {
                DebugLog.logError(t);
            }
        }
    }

    @Override
    public final void onFailed(UrlRequest request, UrlResponseInfo info, CronetException e) {
        try {
            DebugLog.log("onFailed");
            if (info != null) {
                // Failure with response info is marked 2 like other failures, keeping whatever
                // status and body arrived.
                result.errorCode = 2;
                result.statusCode = info.getHttpStatusCode();
                result.headers = info.getAllHeadersAsList();
                result.negotiatedProtocol = info.getNegotiatedProtocol();
                result.statusText = info.getHttpStatusText();
                result.body = body.toByteArray();
                result.metrics = info.getMetrics();
            } else {
                // The 41x values are set in the empty-info paths only, telling them apart.
                result.statusCode = 410;
                // Without info, the exception message or a fixed text becomes statusText, which in
                // turn becomes the JSON message built in buildResponse.
                if (e != null) {
                    result.statusText = e.getMessage();
                } else {
                    result.statusText = "Cronet onFailed";
                }
                result.errorCode = 2;
            }
        } catch (Throwable t) {
            DebugLog.logError(t);
        } finally {
            try {
                latch.countDown();
                body.close();
                channel.close();
            } catch (Throwable t) {
                DebugLog.logError(t);
            }
        }
    }
}
