package com.kwai.quic.httpparse;

/**
 * Thrown when a response does not follow the HTTP protocol, such as a header line without a colon.
 */
public class ProtocolException extends HttpException {

    public ProtocolException(String message) {
        super(message);
    }
}
