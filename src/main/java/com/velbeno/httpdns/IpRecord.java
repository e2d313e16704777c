/*
 * Holds one resolved address for a host with its measured rtt, absolute expiry and resolver label.
 * Equality, hashing and text form all use ip alone, and ordering is by ascending rtt.
 */
package com.velbeno.httpdns;

import androidx.annotation.NonNull;

public final class IpRecord implements Comparable<Object> {
    public final String host;
    public final String ip;
    public long rtt;
    public final long expireTime;
    public String resolverType;

    @Override
    public final int compareTo(@NonNull Object obj) {
        // Subtracts rtt values, so a record with rtt 40 sorts before one with 90.
        return (int) (this.rtt - ((IpRecord) obj).rtt);
    }

    public IpRecord(String host, String ipStr, ResolverType resolverType, long ttl) {
       this.host = host;
       this.ip = ipStr;
       this.resolverType = resolverType.mValue;

       this.expireTime = System.currentTimeMillis() + ttl;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IpRecord) && this.ip.equals(((IpRecord) obj).ip);
    }

    @Override
    public final int hashCode() {
        return this.ip.hashCode();
    }

    @Override
    public final String toString() {
        return this.ip;
    }
}
