package com.kwai.middleware.azeroth.configs;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/**
 * The server's config for the middleware SDKs: one JSON text per SDK name.
 */
public final class SdkConfigResponse {
  final Map<String, String> configs;

  SdkConfigResponse(Map<String, String> configs) {
    this.configs = Collections.unmodifiableMap(configs);
  }

  /** The config of the SDK of this name as JSON text, or null when the server sent none. */
  @Nullable
  public String getConfig(String sdkName) {
    return configs.get(sdkName);
  }
}
