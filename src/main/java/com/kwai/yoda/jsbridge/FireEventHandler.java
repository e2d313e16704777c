/*
 * Bridge call that dispatches an event with the given "type" and the "data" value as text through
 * EventDispatcher, passing null rather than this handler's WebView as the target.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.event.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class FireEventHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public FireEventHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {

    if (webView == null) {
      throw new YodaException(125008, "removeEvent fail");
    }

    JSONObject jsonObject = new JSONObject(params);

    // Missing keys become empty strings, so a call with no type dispatches type "".
    String type = jsonObject.optString("type");

    EventDispatcher.getInstance();
    EventDispatcher.dispatch(null, type, jsonObject.optString("data"));

    return newSuccessResult();
  }
}
