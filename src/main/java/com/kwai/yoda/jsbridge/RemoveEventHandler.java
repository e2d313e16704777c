/*
 * Bridge call that parses its parameters into EventParams and removes the matching listener
 * registration for this WebView through EventDispatcher.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.event.EventDispatcher;
import com.kwai.yoda.event.EventParams;
import com.kwai.yoda.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoveEventHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public RemoveEventHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {

    EventParams eventParams = JsonUtil.fromJson(params, EventParams.class);
    // A null WebView or a null parse result throws 125008 here, whereas AddEventHandler silently
    // succeeds in the same case.
    if (webView == null || eventParams == null) {
      throw new YodaException(125008, "removeEvent fail");
    }

    EventDispatcher.getInstance();
    EventDispatcher.removeEventListener(webView, eventParams);

    return newSuccessResult();
  }
}
