// Stand-in for the native HTTP DNS resolver (no registry serves it): called members only.
// Without the native library it resolves nothing, so callers fall back to the system DNS.
package com.kuaishou.godzilla.httpdns;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HttpDnsResolver {

    private ResolveConfig config;
    private String network;

    public HttpDnsResolver(Context context, Logger logger, Listener listener) {
    }

    public void setConfig(ResolveConfig config, String network) {
        this.config = config;
        this.network = network;
    }

    public void onNetworkChanged(String network) {
        this.network = network;
    }

    public List<ResolvedIP> resolve(String host) {
        return new ArrayList<>();
    }

    public interface Logger {
    }

    public interface Listener {
    }
}
