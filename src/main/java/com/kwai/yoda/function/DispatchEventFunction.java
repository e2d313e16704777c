/*
 * Parses params and dispatches an event named by its "type", with the "data" value as a string and
 * no target web view, then reports success.
 */
package com.kwai.yoda.function;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.event.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchEventFunction extends BaseFunction {

  public DispatchEventFunction(YodaBaseWebView webView) {
    super(webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) throws YodaException {
    // A null web view fails before params are read.
    if (webView == null) {
      throw new YodaException(125008, "removeEvent fail");
    }
    try {
      final JSONObject paramsObject = new JSONObject(params);
      final String type = paramsObject.optString("type");
      EventDispatcher.dispatch(null, type, paramsObject.optString("data"));
      sendSuccess(bridgeName, methodName, callback);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
