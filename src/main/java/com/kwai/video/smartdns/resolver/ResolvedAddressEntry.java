/*
 * Value returned by SmartDnsManager.resolveHost. It keeps ip, rtt, the absolute expiry and the
 * resolver type, but the ResolvedAddress interface exposes only ip and rtt.
 */
package com.kwai.video.smartdns.resolver;

import com.kwai.video.smartdns.KSResolverType;
import com.kwai.video.smartdns.ResolvedAddress;

public final class ResolvedAddressEntry implements ResolvedAddress {
  String ip;
  long rtt;
  long expiry;
  KSResolverType resolverType;
  public ResolvedAddressEntry(String ip, long rtt, long expiry, KSResolverType resolverType) {
    this.ip = ip;
    this.rtt = rtt;
    this.expiry = expiry;
    this.resolverType = resolverType;
  }

  @Override
  public final String getIp() {
    return this.ip;
  }

  @Override
  public final long getRtt() {
    return this.rtt;
  }
}
