/*
 * Models one server address read from JSON by Gson: a host string plus optional domain, tag and
 * port. The shorter constructors fill the fields they omit with null and port 0. equals pairs a
 * host check with a loose port match, and isQuicProtocol sorts the entry by its port alone.
 */
package com.velbeno.router.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.utility.NumberFormatter;

import java.io.Serializable;

public class Host implements Serializable {
    public static final int DEFAULT_PORT = 0;
    public static final int HTTP_DEFAULT_PORT = 80;
    public static final int HTTPS_DEFAULT_PORT = 443;
    private static final long serialVersionUID = 8676402598197267146L;

    @SerializedName("domain")
    public String mDomain;

    @SerializedName("host")
    public String mHost;

    @SerializedName("app_name")
    public String mTag;

    @SerializedName("port")
    public int mPort;

    /**
     * DEFAULT_PORT, which equals treats as matching either standard web port.
     */
    public Host(String host) {
        this(host, DEFAULT_PORT);
    }

    public Host(String host, int port) {
        this(host, null, port);
    }

    public Host(String host, String domain, int port) {
        this(host, domain, null, port);
    }

    public Host(String mHost, String mDomain, String mTag, int mPort) {
        this.mHost = mHost;
        this.mDomain = mDomain;
        this.mPort = mPort;
        this.mTag = mTag;
    }

    // Any port other than the default, HTTP or HTTPS one is treated as QUIC.
    public boolean isQuicProtocol() {
        // For example, port 8443 returns true, while 0, 80 and 443 return false.
        return (this.mPort == DEFAULT_PORT || this.mPort == HTTP_DEFAULT_PORT || this.mPort == HTTPS_DEFAULT_PORT) ? false : true;
    }

    @Override
    public String toString() {
        // Only the host string is returned, so entries that differ only in port print the same,
        // and a null mHost yields null.
        return this.mHost;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Host)) {
            return false;
        }
        Host host = (Host) obj;
        // Domain and tag play no part here. For example, Host("a.com", 0) equals Host("a.com",
        // 443), but ports 80 and 443 on the same host are unequal because neither side is 0.
        if (!NumberFormatter.equals(this.mHost, host.mHost)) {
            return false;
        }
        // The default port 0 matches the standard HTTP and HTTPS ports.
        return this.mPort == host.mPort || ((this.mPort == DEFAULT_PORT && host.mPort == HTTP_DEFAULT_PORT) || ((this.mPort == DEFAULT_PORT && host.mPort == HTTPS_DEFAULT_PORT) || ((host.mPort == DEFAULT_PORT && this.mPort == HTTP_DEFAULT_PORT) || (host.mPort == DEFAULT_PORT && this.mPort == HTTPS_DEFAULT_PORT))));
    }
}
