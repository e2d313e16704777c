package com.kwai.middleware.azeroth.network;

import java.util.List;

/**
 * The middleware hosts a host app names for its requests, tried in order, and whether they are
 * reached over HTTPS.
 */
public abstract class NetworkConfig {
  public abstract List<String> getHosts();

  public abstract boolean isUseHttps();
}
