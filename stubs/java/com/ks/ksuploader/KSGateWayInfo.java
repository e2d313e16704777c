// Stand-in for the ksuploader SDK (com.ks.ksuploader), which is not public.
package com.ks.ksuploader;

/** One upload gateway: protocol 0 is the vendor's KTP protocol, any other value plain HTTP. */
public class KSGateWayInfo {
    public final int protocol;
    public final String host;
    public final short port;

    public KSGateWayInfo(int protocol, String host, short port) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }
}
