/*
 * Parses params into EventParams, removes the matching listener for this web view from the event
 * dispatcher, then replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.event.EventParams;
import com.kwai.yoda.event.EventDispatcher;
import com.kwai.yoda.util.JsonUtil;

public final class UnregisterEventFunction extends BaseFunction {

  public UnregisterEventFunction(YodaBaseWebView webView) {
    super(webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) throws YodaException {
    final EventParams eventParams = JsonUtil.fromJson(params, EventParams.class);
    // A null web view or a null parse result throws before anything is removed, and no reply is
    // sent.
    if (webView == null || eventParams == null) {
      throw new YodaException(125008, "removeEvent fail");
    }
    EventDispatcher.removeEventListener(webView, eventParams);
    sendSuccess(bridgeName, methodName, callback);
  }
}
