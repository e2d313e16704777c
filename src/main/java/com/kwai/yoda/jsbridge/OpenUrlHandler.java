/*
 * Bridge call that builds a LaunchModel from a "url" parameter, from options embedded in that url
 * and from explicit fields, then asks the WebView's page action manager to launch it. Unlike most
 * handlers, an empty url returns an error object instead of throwing.
 */
package com.kwai.yoda.jsbridge;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.yoda.bridge.BridgeInitializer;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenUrlHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public OpenUrlHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public JSONObject handle(String params) throws JSONException {
    JSONObject jsonObject = new JSONObject(params);

    String url = jsonObject.optString("url");

    JSONObject json;

    if (!TextUtils.isEmpty(url)) {
      // 配置内容相关
      LaunchModel.Builder launchModelBuilder = new LaunchModel.Builder(url);
      Uri uri = Uri.parse(url);
      // Options carried in the url's __launch_options__ query parameter are applied first, so the
      // explicit launchOptions setters below run after them.
      if (uri.getQueryParameter("__launch_options__") != null) {
        BridgeInitializer.applyLaunchOptions(uri.getQueryParameter("__launch_options__"),
            launchModelBuilder);
      }

      JSONObject launchOptions = jsonObject.optJSONObject("launchOptions");

      // Absent keys give empty strings, and an absent data object gives null.
      launchModelBuilder.name = jsonObject.optString("name");
      launchModelBuilder.dataParams = jsonObject.optJSONObject("data");
      launchModelBuilder.bizId = jsonObject.optString("bizId");

      if (launchOptions != null) {
        // Each missing option key reaches its setter as an empty string.
        launchModelBuilder.setTopBarPosition(launchOptions.optString("topBarPosition"))
                .setTitle(launchOptions.optString("title"))
                .setTitleColor(launchOptions.optString("titleColor"))
                .setStatusBarColorType(launchOptions.optString("statusBarColorType"))
                .setSlideBackBehavior(launchOptions.optString("onSlideBack"))
                .setTopBarBorderColor(launchOptions.optString("topBarBorderColor"))
                .setTopBarBgColor(launchOptions.optString("topBarBgColor"))
                .setWebViewBgColor(launchOptions.optString("webviewBgColor"));
      }

      // With a null WebView nothing launches, yet success is still returned.
      if (webView != null) {
        webView.getManagerProvider().getPageActionManager().launch(launchModelBuilder.build());
      }

      json = newSuccessResult();
    } else {
      // Error code 125007 is returned in the result field here rather than thrown as a
      // YodaException.
      json = new JSONObject();
      json.put("result", 125007);
      json.put("message", "url is empty");
    }
    return json;
  }
}
