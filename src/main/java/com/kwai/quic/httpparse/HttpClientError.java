/*
 * An Error subclass with an optional message, so callers need not declare it.
 */
package com.kwai.quic.httpparse;

public class HttpClientError extends Error {


    public HttpClientError() {
    }


    public HttpClientError(String s) {
        super(s);
    }
}
