package com.kwai.yoda.manager;

/**
 * Switches between the web page and the error view.
 */
public interface ViewComponentManager {
  void showWebView();

  void showErrorView();
}
