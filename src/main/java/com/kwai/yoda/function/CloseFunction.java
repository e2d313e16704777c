/*
 * Closes the page. A JSON object under "data" is first sent again as a "resume" event. Then the
 * raw params string goes out as a "close" page action and success is reported.
 */
package com.kwai.yoda.function;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.EventDispatcher;
import com.kwai.yoda.interfaces.WebViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloseFunction extends BaseFunction {

  public CloseFunction(YodaBaseWebView webView) {
    super(webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) throws JSONException {
    JSONObject param = new JSONObject(params);
    // A missing or non-object data value skips the resume event. Malformed params throw before any
    // callback is sent.
    if (param.optJSONObject("data") != null) {
      JSONObject resumeParams = new JSONObject();
      resumeParams.put("data", param.optJSONObject("data"));
      EventDispatcher.getInstance().sendEvent("resume", resumeParams);
    }
    WebViewHelper.notifyPageAction(this.webView, "close", params);
    sendSuccess(bridgeName, methodName, callback);
  }
}
