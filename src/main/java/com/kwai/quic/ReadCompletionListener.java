/*
 * Receives a single notice when a response stream has been read to its end.
 */
package com.kwai.quic;

public interface ReadCompletionListener {
    /**
     * Get complete when reach stream end.
     */
    void onReadCompleted();
}
