/*
 * Gives a read-only view of a response's status line and headers, as an ordered list and as a
 * name-to-values map.
 */
package com.kwai.quic;

import java.util.List;
import java.util.Map;

abstract class UrlResponse {

    public abstract int getStatusCode();

    public abstract String getStatusMessage();

    public abstract List<Map.Entry<String, String>> getHeaderList();

    public abstract Map<String, List<String>> getHeaderMap();
}
