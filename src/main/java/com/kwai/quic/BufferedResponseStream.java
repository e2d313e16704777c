/*
 * Serves as a blocking InputStream fed by the request. append adds bytes to a pending buffer and
 * wakes readers; read hands them out one byte at a time and waits up to the read timeout when
 * nothing is buffered; close marks end of stream. All three synchronize on the stream object.
 */
package com.kwai.quic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

/**
 * Buffered input stream
 */
final class BufferedResponseStream extends InputStream {

    private ReadCompletionListener listener;

    // Reads buffer prepared for the reader.
    private ByteBuffer currentBuffer = null;

    // Data pending is hold waiting for reader.
    private ByteArrayOutputStream pending = new ByteArrayOutputStream();

    // Indicates that stream has closed.
    private volatile boolean closed = false;
    // If EOF notification is called.
    private boolean eofNotified = false;

    // Timeout value for the stream to receive data.
    private int timeoutMs;

    BufferedResponseStream(ReadCompletionListener listener, int readTimeout) {
        this.listener = listener;
        this.timeoutMs = readTimeout;
    }

    /**
     * Reads one byte from the stream. It converts byte to integer.
     *
     * @return The next byte of data.
     * @throws IOException Throws for any IO exception
     */
    @Override
    public synchronized int read() throws IOException {
        // Pending bytes move into currentBuffer as one batch, and only when the current batch is
        // used up, so bytes come out in arrival order.
        if (currentBuffer == null || !currentBuffer.hasRemaining()) {
            if (pending.size() == 0 && !closed) {
                try {
                    // Waits at most once per read; wait(0) has no limit, so a read timeout of 0
                    // blocks until append or close.
                    wait(timeoutMs);
                } catch (InterruptedException e) {
                    throw new IOException(e.toString());
                }
            }

            if (pending.size() == 0) {
                if (!closed) {
                    // Still open and nothing arrived within the wait: the read times out instead
                    // of waiting again.
                    throw new SocketTimeoutException("No data received");
                }

                // The listener is told only at the first end of stream; later reads just return
                // -1.
                if (!eofNotified) {
                    eofNotified = true;
                    // Inform listener that end of stream has reached.
                    if (listener != null) {
                        listener.onReadCompleted();
                    }
                }
                // 当没有数据时，返回-1
                return -1;
            }

            // Copying and then resetting means later appends start a fresh pending batch.
            currentBuffer = ByteBuffer.wrap(pending.toByteArray());
            pending.reset();
        }

        // Masking keeps the result in 0 to 255, so byte 0xFF returns 255 rather than -1, which
        // would mean end of stream.
        return currentBuffer.get() & 0xFF;
    }

    synchronized final void append(final byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return;
        }

        // Append data to pending buffer.
        pending.write(bytes, offset, length);
        // Wakes a reader blocked in read.
        notifyAll();
    }

    @Override
    public synchronized void close() throws IOException {
        // Bytes buffered before close can still be read; read returns -1 only once both buffers
        // are empty.
        closed = true;
        pending.close();
        notifyAll();
    }
}
