package com.kwai.middleware;

/**
 * Receives the middleware's own monitoring events as key/value pairs; the app plugs one into
 * MiddlewareLogger.reporter (for example one that turns each report into a Kanas custom event).
 */
public interface EventReporter {

    void report(String key, String value);
}
