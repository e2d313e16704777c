/*
 * Activity contract: a layout resource and a Yoda web view, plus the web clients and UI managers.
 */
package com.kwai.yoda.interfaces;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;

import com.kwai.yoda.bridge.YodaBaseWebView;

@Keep
public interface IYodaWebViewActivity extends WebClientProvider, ManagerProvider {

  @LayoutRes
  int getLayoutResId();

  YodaBaseWebView getWebView();
}
