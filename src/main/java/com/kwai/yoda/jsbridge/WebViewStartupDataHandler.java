/*
 * Bridge call that reports how the WebView was started: its normalized load url, and the launch
 * name, launch options and data from its LaunchModel, plus an id.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.middleware.azeroth.utils.UrlUtils;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.model.LaunchModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewStartupDataHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public WebViewStartupDataHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {
    if (webView == null) {
      // Thrown as 125008 when the WebView is null, since every field below is read from it.
      throw new YodaException(125008, "getWebViewStartupData fail");
    }
    JSONObject ret = newSuccessResult();

    LaunchModel launchModel = webView.getLaunchModel();
    JSONObject options = new JSONObject();
    options.put("title", launchModel.getTitle());
    options.put("name", launchModel.getName());
    options.put("bizId", launchModel.getBizId());

    ret.put("url", UrlUtils.normalize(webView.getLoadUrl()));
    ret.put("name", launchModel.getName());
    ret.put("launchOptions", new JSONObject(launchModel.getLaunchOptions()));
    ret.put("data", new JSONObject(launchModel.getDataParams()));
    // The id is the WebView's hashCode as a string, so repeated calls from the same WebView report
    // the same id.
    ret.put("id", String.valueOf(webView.hashCode()));

    return ret;
  }
}
