/*
 * Single-method hook that ResponseBodyStream calls once its closed body is exhausted.
 */
package com.kwai.quic;

public interface EndListener {
    void onEnd();
}
