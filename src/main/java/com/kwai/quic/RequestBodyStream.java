/*
 * Collects the bytes for one native send. The request writes its serialized headers into payload,
 * callers write the body through write into writeBuffer, and flushToNetwork joins the two, headers
 * first. The joined bytes go to nativeSendData with the request's host and port.
 */
package com.kwai.quic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

final class RequestBodyStream extends OutputStream {
    ByteArrayOutputStream payload = new ByteArrayOutputStream( 32 * 1024);
    private ByteArrayOutputStream writeBuffer = new ByteArrayOutputStream(32 * 1024);
    // 可用作 Buff 的直接缓冲区。
    private ByteBuffer directBuffer = ByteBuffer.allocateDirect(32 * 1024);
    private QuicUrlRequestImpl request;

    public RequestBodyStream(QuicUrlRequestImpl request) {
        this.request = request;
    }

    @Override
    public void write(int b) {
        // Only the low 8 bits of b are kept.
        writeBuffer.write((byte) b);
    }

    @Override
    public void flush() throws IOException {
        // Nothing reaches the network here; only flushToNetwork sends.
        writeBuffer.flush();
    }

    @Override
    public void close() {
    }

    final void flushToNetwork() throws IOException {
        payload.write(writeBuffer.toByteArray());

        byte[] bytes = payload.toByteArray();
        // Both buffers are cleared after a send; when there is nothing to send, native code is not
        // called.
        if (bytes != null && bytes.length > 0) {
            request.nativeSendData(request.nativeRequest, request.url.getHost(),
                    Integer.toString(request.url.getPort()), bytes, bytes.length);
            payload.reset();
            writeBuffer.reset();
        }

        // Closing a ByteArrayOutputStream has no effect, so both buffers can still be written to
        // afterwards.
        payload.close();
        writeBuffer.close();
    }
}
