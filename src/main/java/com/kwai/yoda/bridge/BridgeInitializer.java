package com.kwai.yoda.bridge;

import android.text.TextUtils;

import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.RunTimeState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a launch model to a web view and opens its URL; reads launch options given as JSON.
 */
public final class BridgeInitializer {
  private BridgeInitializer() {
  }

  /** Copies the model into the view's run-time state and loads the model's URL. */
  public static void initialize(YodaBaseWebView webView, LaunchModel model) {
    if (webView == null || model == null) {
      return;
    }
    webView.setLaunchModel(model);
    RunTimeState state = webView.getRunTimeState();
    state.setHyIdSet(model.getHyIdSet());
    state.setBizId(model.getBizId());
    state.setTitle(model.getTitle());
    state.setName(model.getName());
    state.setTitleColor(model.getTitleColor());
    state.setTopBarPosition(model.getTopBarPosition());
    state.setTopBarBgColor(model.getTopBarBgColor());
    state.setTopBarBorderColor(model.getTopBarBorderColor());
    state.setStatusBarBgColor(model.getStatusBarBgColor());
    state.setWebViewBgColor(model.getWebViewBgColor());
    state.setProgressBarColor(model.getProgressBarColor());
    state.setSlideBackBehavior(model.getSlideBackBehavior());
    state.setPhysicalBackBehavior(model.getPhysicalBackBehavior());
    if (!TextUtils.isEmpty(model.getUrl())) {
      webView.loadUrl(model.getUrl());
    }
  }

  /** Applies launch options JSON (the __launch_options__ query of a URL) to a builder. */
  public static void applyLaunchOptions(String launchOptions, LaunchModel.Builder builder) {
    if (TextUtils.isEmpty(launchOptions) || builder == null) {
      return;
    }
    try {
      JSONObject options = new JSONObject(launchOptions);
      builder.setTopBarPosition(options.optString("topBarPosition"))
          .setTitle(options.optString("title", null))
          .setTitleColor(options.optString("titleColor"))
          .setStatusBarColorType(options.optString("statusBarColorType"))
          .setSlideBackBehavior(options.optString("onSlideBack"))
          .setTopBarBorderColor(options.optString("topBarBorderColor"))
          .setTopBarBgColor(options.optString("topBarBgColor"))
          .setWebViewBgColor(options.optString("webviewBgColor"))
          ;
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
