package com.kwai.breakpad;

import android.app.Application;

import com.google.gson.Gson;

/** What the host gives the crash library: the application, its Gson and its extra-info collector. */
public final class BreakpadConfig {
  private static final BreakpadConfig INSTANCE = new BreakpadConfig();

  public Application application;
  public ExtraInfoCollector extraCollector;
  public Gson gson;

  public static BreakpadConfig getInstance() {
    return INSTANCE;
  }
}
