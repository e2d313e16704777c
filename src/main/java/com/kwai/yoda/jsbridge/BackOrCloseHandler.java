/*
 * Bridge call that asks the WebView's page action manager to perform "backOrClose"; it returns
 * success even when the WebView is null and nothing happens.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackOrCloseHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public BackOrCloseHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws JSONException {

    if (webView != null) {
      webView.getManagerProvider().getPageActionManager().performPageAction("backOrClose");
    }

    return newSuccessResult();
  }
}
