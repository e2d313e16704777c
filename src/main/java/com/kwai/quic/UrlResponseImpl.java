/*
 * Holds a mutable response that QuicUrlRequestImpl's parser fills through package-private fields;
 * callers read it through the UrlResponse getters. The header map is either set by the parser or
 * built once from headerList on first request, and is cached after that.
 */
package com.kwai.quic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class UrlResponseImpl extends UrlResponse {

    // URL of response.
    String url = null;

    // HTTP response status code. It will be "-1" if status code is not yet received.
    int statusCode = -1;

    // HTTP response status text, or null if none received.
    String statusMessage = null;

    // Response headers in map format. Initially it is null.
    Map<String, List<String>> headerMap = null;

    // Response headers as a list of key/value entries, in the order received.
    List<Map.Entry<String, String>> headerList = new ArrayList<>();

    long receivedBytes = 0;

    /**
     * Only the URL is set here; the status and headers keep their defaults until parsing fills
     * them.
     */
    public UrlResponseImpl(String url){
        this.url = url;
    }

    /**
     * @return The HTTP status code on success. Returns {@code -1}
     * when the status code is not yet received.
     */
    @Override
    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * @return The HTTP status text if it has been received,
     * null otherwise.
     */
    @Override
    public final String getStatusMessage() {
        return statusMessage;
    }

    /**
     * @return The list of response headers as key/value entries, in the order originally
     * received. If no headers have been received, an empty list is returned.
     */
    @Override
    public final List<Map.Entry<String, String>> getHeaderList() {
        // Returns the field itself, so a caller's changes alter this response's list.
        return headerList;
    }

    @Override
    public final Map<String, List<String>> getHeaderMap() {
        // A map that was set or built earlier is returned as is, even if headerList has changed
        // since.
        if (headerMap != null) {
            return headerMap;
        }
        // Case-insensitive keys gather repeated names in arrival order: ("Set-Cookie","a") then
        // ("set-cookie","b") give one key "Set-Cookie" with ["a","b"]. The map is unmodifiable,
        // but the value lists are not.
        Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> entry : headerList) {
            List<String> values = map.get(entry.getKey());
            if (values == null) {
                values = new ArrayList<String>();
                map.put(entry.getKey(), values);
            }
            values.add(entry.getValue());
        }
        headerMap = Collections.unmodifiableMap(map);
        return headerMap;
    }

}
