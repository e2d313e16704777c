package com.kwai.middleware.azeroth.configs;

/**
 * The host app's product and the signed-in user, as the middleware SDKs report them.
 */
public interface CommonConfig {
  String getProductName();

  String getChannel();

  String getGlobalId();

  String getUserId();
}
