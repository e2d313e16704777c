/*
 * Blocking byte stream between a producer and a reader: appendData buffers bytes and wakes waiting
 * readers, read hands them out one at a time, and close marks the end so that read returns -1 once
 * the buffered data is used up. All three methods lock the stream itself, whose monitor also
 * carries the wait and notifyAll calls.
 */
package com.kwai.quic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

final class ResponseBodyStream extends InputStream {
    private ByteBuffer currentBuffer = null;
    private ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean closed = false;
    private boolean endNotified = false;
    private EndListener listener;

    /**
     * Zero makes wait block until notified, with no time limit.
     */
    private int timeoutMillis = 0;

    ResponseBodyStream(EndListener listener, int timeout) {
        this.listener = listener;
        this.timeoutMillis = timeout;
    }

    public synchronized int read() throws IOException {
        if (currentBuffer == null || !currentBuffer.hasRemaining()) {
            if (pending.size() == 0 && !closed) {
                try {
                    wait(this.timeoutMillis);
                } catch (InterruptedException e) {
                    throw new IOException(e.toString());
                }
            }

            // Still nothing buffered after waiting: an open stream counts as a timeout, a closed
            // one as end of stream.
            if (pending.size() == 0) {
                if (!closed) {
                    throw new SocketTimeoutException("No data received");
                }
                // The listener is told only on the first end-of-stream read; later reads just
                // return -1.
                if (!endNotified) {
                    endNotified = true;
                    if (listener != null) {
                        listener.onEnd();
                    }
                }
                return -1;
            }

            currentBuffer = ByteBuffer.wrap(pending.toByteArray());
            pending.reset();
        }
        // Masking yields 0 to 255, so a byte of 0xFF is not mistaken for end of stream.
        return currentBuffer.get() & 0xff;
    }

    synchronized void appendData(byte[] data, int offset, int length) {
        if (data == null)
            return;
        pending.write(data, offset, length);
        notifyAll();
    }

    public synchronized void close() throws IOException {
        closed = true;
        pending.close();
        notifyAll();
    }
}
