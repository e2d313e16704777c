/*
 * Read-only view of one resolved IP address and its round-trip time.
 */
package com.kwai.video.smartdns;

public interface ResolvedAddress {
  String getIp();
  long getRtt();
}
