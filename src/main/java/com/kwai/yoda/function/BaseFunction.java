/*
 * Common base for bridge handlers: it holds the target web view and the call's callback id, and
 * turns a result object into a reply. sendSuccess and sendError fill a FunctionResultParams and
 * pass it to sendResult. sendResult serializes it, posts a JavaScript callback to the page and
 * logs the invoke event.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.util.TextFileUtil;

import org.json.JSONObject;

public abstract class BaseFunction implements BridgeFunction {

  protected YodaBaseWebView webView;
  /**
   * Set only through setCallbackId and passed to the invoke-event log; it keeps its default 0 if
   * that setter is never called or does nothing.
   */
  protected long callbackId;

  public BaseFunction(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public void setCallbackId(long callbackId) {
    this.callbackId = callbackId;
  }

  protected final void sendSuccess(final String bridgeName,
      final String methodName, final String callbackName) {
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    sendResult(resultParams, bridgeName, methodName, null, callbackName);
  }

  protected final void sendError(final String bridgeName,
      final String methodName, final int result, final String message, final String callbackName) {
    final FunctionResultParams mResultParams = new FunctionResultParams();
    mResultParams.mResult = result;
    mResultParams.mMessage = message;
    sendResult(mResultParams, bridgeName, methodName, StringUtils.nullIfEmpty(message), callbackName);
  }

  protected final void sendResult(final FunctionResultParams mResultParams,
      final String bridgeName,
      final String methodName,
      final String message, final String callbackName) {
    postCallback(callbackName, JsonUtil.toJson(mResultParams));
    YodaLogger.logInvokeEvent(webView, callbackId, bridgeName, methodName,
        JsonUtil.toJson(mResultParams), 1, message);
  }

  private void postCallback(String callbackName, String result) {
    // With no web view nothing is evaluated, but sendResult still goes on to log the event.
    if (webView != null) {
      Preconditions.runOnUiThread(() -> evaluateCallback(callbackName, result));
    }
  }

  private void evaluateCallback(String callbackName, String result) {
    // The typeof guard makes the script do nothing on pages that lack the callback function. For
    // callbackName cb1 the call becomes __yodaBridgeCallback__("cb1", <result JSON>), and a null
    // name becomes the quoted string "null".
    String callbackValue = TextFileUtil.format("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__(%s, %s)"
        , JSONObject.quote(String.valueOf(callbackName)), result);
    webView.evaluateJavascript(callbackValue);
  }
}
