/*
 * Wraps a response body and, for reads of at least 1024 bytes from an allowed URL, sleeps before
 * reading to hold throughput near the configured limit. Speed is estimated from the previous
 * read's requested length and the time since that read started, so the first read is never
 * delayed. Single-byte reads and all other methods pass straight through to the source.
 */
package com.velbeno.download.throttle;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public final class ThrottledInputStream extends InputStream {
    private final InputStream source;
    private final ThrottleState state;

    public ThrottledInputStream(InputStream source, ThrottleConfig config, String url) {
        this.source = source;
        this.state = new ThrottleState(config, url);
    }

    @Override
    public final int read() throws IOException {
        return source.read();
    }

    @Override
    public final int read(@NonNull byte[] buffer, int off, int length) throws IOException {
        ThrottleState state = this.state;
        ThrottleConfig config = state.config;
        String url = state.url;

        int speedLimit = -1;
        if (config.enabled && config.allowedUrls.contains(url)) {
            speedLimit = config.speedLimit;
        }
        // Smaller reads are never delayed but still update the timing state below.
        if (length >= 1024 && speedLimit > 0) {
            if (state.lastReadTime > 0) {
                long timeBuffer = System.currentTimeMillis() - state.lastReadTime;
                if (timeBuffer > 0 && state.lastReadSize > 0) {
                    // Integer division. For example, 8192 bytes over 4 ms gives 2048 bytes/ms. A
                    // slow interval such as 8192 bytes over 10000 ms gives 0, which switches
                    // sleeping off until a faster interval is measured.
                    state.measuredSpeed = (int) (state.lastReadSize / timeBuffer);
                }
            }
            if (state.measuredSpeed > 0) {
                // Milliseconds this read should take at the limit, minus what it takes at the
                // measured speed. For example, a length of 8192 with a limit of 512 and a measured
                // speed of 2048 gives 16 - 4 = 12 ms of sleep. When the measured speed is at or
                // below the limit, the result is 0 or less and there is no sleep.
                int sleepDual = length / speedLimit - length / state.measuredSpeed;
                if (sleepDual > 0) {
                    try {
                        // 按限速补足读取间隔，最多等待1.5秒
                        Thread.sleep(Math.min(sleepDual, 1500));
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the read is abandoned.
                        Thread.currentThread().interrupt();
                        InterruptedIOException ioe = new InterruptedIOException("Throttle sleep interrupted");
                        ioe.initCause(e);
                        throw ioe;
                    }
                }
            }
        }
        // Recorded before the source read, so the next interval spans this read plus any idle time
        // before the next call. The size is the requested length, not the bytes actually returned.
        state.lastReadTime = System.currentTimeMillis();
        state.lastReadSize = length;
        return source.read(buffer, off, length);
    }

    @Override
    public final long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public final int available() throws IOException {
        return source.available();
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    @Override
    public final synchronized void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public final synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public final boolean markSupported() {
        return source.markSupported();
    }
}
