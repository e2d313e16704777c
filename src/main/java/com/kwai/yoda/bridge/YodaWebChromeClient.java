/*
 * Passes the page's loading progress, from 0 to 100, to the web view's loading bar.
 */
package com.kwai.yoda.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kwai.yoda.YodaWebView;

/**
 * Moves the loading bar with the page's progress.
 */
public class YodaWebChromeClient extends WebChromeClient {
  protected final YodaBaseWebView mWebView;

  public YodaWebChromeClient(YodaBaseWebView webView) {
    mWebView = webView;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // Views that are not a YodaWebView get no progress updates.
    if (mWebView instanceof YodaWebView) {
      ((YodaWebView) mWebView).setProgress(newProgress);
    }
  }
}
