package com.velbeno.gifshow.model;

import androidx.annotation.Nullable;

import java.util.Map;

/** One playable source of a video: its URL, the host it resolves to and the headers to send. */
public class VideoUrlItem {
    /** The resolved host; null when resolving failed. */
    public static class HostInfo {
        public final String host;

        public HostInfo(String host) {
            this.host = host;
        }
    }

    public final String url;
    @Nullable public final HostInfo hostInfo;
    @Nullable public final Map<String, String> headers;
    public final boolean freeTraffic;

    public VideoUrlItem(@Nullable String host, String url, @Nullable Map<String, String> headers, boolean freeTraffic) {
        this.hostInfo = host == null ? null : new HostInfo(host);
        this.url = url;
        this.headers = headers;
        this.freeTraffic = freeTraffic;
    }
}
