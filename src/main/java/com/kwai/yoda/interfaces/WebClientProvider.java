/*
 * Supplies the Yoda WebViewClient and WebChromeClient used for a web view.
 */
package com.kwai.yoda.interfaces;

import com.kwai.yoda.bridge.YodaWebChromeClient;
import com.kwai.yoda.bridge.YodaWebViewClient;

public interface WebClientProvider {

  YodaWebViewClient getWebViewClient();

  YodaWebChromeClient getWebChromeClient();
}
