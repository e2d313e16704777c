/*
 * Record for one resolved IP. Equality, hashing and toString use only ip, ordering follows rtt
 * ascending, and the constructor turns a remaining lifetime into an absolute expiry time.
 */
package com.kwai.video.smartdns.resolver;

import androidx.annotation.NonNull;

import com.kwai.video.smartdns.KSResolverType;

public final class ResolveRecord implements Comparable {
  public final String host;
  public final String ip;
  public KSResolverType resolverType;
  public final long expiryTime;
  public long rtt;

  @Override
  public final int compareTo(@NonNull Object o) {
    ResolveRecord other = (ResolveRecord)o;
    // Ascending by rtt: a record with rtt 20 sorts before one with rtt 45, because 20 - 45 is
    // negative.
    return (int)(this.rtt - other.rtt);
  }

  public ResolveRecord(String host, String ip, KSResolverType resolverType, long remainingTimeMs, long rtt) {
    this.host = host;
    this.ip = ip;
    this.resolverType = resolverType;
    // For example, a remaining time of 300000 ms gives an expiry 300000 ms after construction.
    this.expiryTime = System.currentTimeMillis() + remainingTimeMs;
    this.rtt = rtt;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof ResolveRecord && this.ip.equals(((ResolveRecord)o).ip);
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
