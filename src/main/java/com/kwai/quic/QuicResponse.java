/*
 * Abstract response view: status code and message, with headers as an entry list and a
 * name-to-values map.
 */
package com.kwai.quic;

import java.util.List;
import java.util.Map;

abstract class QuicResponse {
    public QuicResponse() {
    }

    public abstract int getStatusCode();

    public abstract String getStatusMessage();

    public abstract List<Map.Entry<String, String>> getResponseEntries();

    public abstract Map<String, List<String>> getHeaders();
}
