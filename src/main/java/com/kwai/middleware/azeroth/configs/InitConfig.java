package com.kwai.middleware.azeroth.configs;

import android.app.Application;

/**
 * What the host app tells Azeroth at start.
 */
public interface InitConfig extends CommonConfig {
  Application getApplication();

  boolean isDebugMode();
}
