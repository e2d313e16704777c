package com.kwai.yoda.manager;

/**
 * Applies a status bar style given as StatusBarParams JSON.
 */
public interface StatusBarManager {
  void apply(String params);
}
