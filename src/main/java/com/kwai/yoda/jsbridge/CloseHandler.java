/*
 * Bridge call that closes the current page through the page action manager, first sending any
 * "data" object from the parameters as a "resume" event.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloseHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public CloseHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public JSONObject handle(String params) throws JSONException {
    if (webView != null
        && webView.getManagerProvider() != null
        && webView.getManagerProvider().getPageActionManager() != null) {
      JSONObject jsonObject = new JSONObject(params);
      // The data is wrapped as {"data": ...} and sent before the close action runs; when the
      // WebView or its managers are null, neither step happens, but success is still returned.
      if (jsonObject.optJSONObject("data") != null) {
        JSONObject json = new JSONObject();
        json.put("data", jsonObject.optJSONObject("data"));
        EventDispatcher.getInstance().sendEvent("resume", json);
      }

      webView.getManagerProvider().getPageActionManager().performPageAction("close");
    }

    return newSuccessResult();
  }
}
