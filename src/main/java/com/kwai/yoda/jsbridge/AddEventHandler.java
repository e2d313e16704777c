/*
 * Bridge call that parses its parameters into EventParams and registers them as an event listener
 * on this handler's WebView through EventDispatcher.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.EventDispatcher;
import com.kwai.yoda.event.EventParams;
import com.kwai.yoda.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddEventHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public AddEventHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws JSONException {

    EventParams eventParams = JsonUtil.fromJson(params, EventParams.class);
    // Nothing is registered when the WebView is null or parsing yields null, yet success is still
    // returned, unlike RemoveEventHandler, which throws.
    if (webView != null && eventParams != null) {
      EventDispatcher.getInstance();
      EventDispatcher.addEventListener(webView, eventParams);
    }

    return newSuccessResult();
  }
}
