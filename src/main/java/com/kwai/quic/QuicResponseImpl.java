/*
 * Response record whose state lives in package-private fields with no setters; getHeaders groups
 * the raw entry list into a read-only, case-insensitive map on its first call and reuses that map
 * afterwards.
 */
package com.kwai.quic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class QuicResponseImpl extends QuicResponse {
    String url = null;
    /**
     * Holds -1 until a status is assigned.
     */
    int statusCode = -1;
    String statusMessage = null;
    Map<String, List<String>> headersCache = null;
    List<Map.Entry<String, String>> headerEntries = new ArrayList<>();
    long bytesReceived = 0;

    public QuicResponseImpl(String url) {
        this.url = url;
    }

    @Override
    public final int getStatusCode() {
        return statusCode;
    }

    @Override
    public final String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public final List<Map.Entry<String, String>> getResponseEntries() {
        return headerEntries;
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        // The map is built once and never rebuilt, so entries added to headerEntries after the
        // first call do not appear in it.
        if (headersCache != null)
            return headersCache;

        // Keys that differ only in case share one list, and its values keep the order of the
        // entries.
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> entry : headerEntries) {
            List<String> values = headers.get(entry.getKey());
            if (values == null) {
                values = new ArrayList<>();
                headers.put(entry.getKey(), values);
            }
            values.add(entry.getValue());
        }

        headersCache = Collections.unmodifiableMap(headers);

        return headersCache;
    }
}
