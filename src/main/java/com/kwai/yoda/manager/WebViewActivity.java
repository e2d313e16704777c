package com.kwai.yoda.manager;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * An activity that hosts a Yoda web view and provides its managers.
 */
public interface WebViewActivity extends ManagerProvider {
  YodaBaseWebView getWebView();
}
