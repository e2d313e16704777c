package com.kwai.yoda.manager;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * Title bar of the web page; every params string is ButtonParams or PageStyleParams JSON.
 */
public interface TitleBarManager {
  View getRootView();

  void setTitle(String params);

  void addButton(String params, YodaBaseWebView webView);

  void hideButton(String params);

  void setPageStyle(String params);

  void applyPageStyle(String params);
}
