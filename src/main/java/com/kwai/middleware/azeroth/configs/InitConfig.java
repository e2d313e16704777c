package com.kwai.middleware.azeroth.configs;

import android.app.Application;

/**
 * What the host app tells Azeroth at start.
 */
public interface InitConfig {
  Application getApplication();

  boolean isDebugMode();
}
