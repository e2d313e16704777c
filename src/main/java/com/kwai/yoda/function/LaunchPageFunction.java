/*
 * Builds a LaunchModel from the bridge params and hands it to the page action manager. Options
 * come from three sources in this order: the __launch_options__ query parameter of the url, then
 * the name, data and bizId fields, then the launchOptions object. beforeLaunch sees the model even
 * when the url is empty. launch runs only when the built model has a non-empty url; otherwise an
 * error is sent.
 */
package com.kwai.yoda.function;

import android.net.Uri;

import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.yoda.bridge.LaunchOptionsParser;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.interfaces.ManagerProvider;
import com.kwai.yoda.interfaces.WebViewHelper;
import com.kwai.yoda.model.LaunchModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchPageFunction extends BaseFunction {

  public LaunchPageFunction(YodaBaseWebView webView) {
    super(webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) throws JSONException {
    JSONObject jsonObject = new JSONObject(params);
    String url = jsonObject.optString("url");
    // A missing or empty url becomes null here, and Uri.parse("") has no query parameters, so the
    // query step is skipped. For a non-hierarchical url such as mailto:x, getQueryParameter throws
    // UnsupportedOperationException.
    final LaunchModel.Builder modelBuilder = new LaunchModel.Builder(StringUtils.nullIfEmpty(url));
    Uri uri = Uri.parse(url);
    if (uri.getQueryParameter("__launch_options__") != null) {
      LaunchOptionsParser.parseLaunchOptions(
          uri.getQueryParameter("__launch_options__"), modelBuilder);
    }
    JSONObject launchOptions = jsonObject.optJSONObject("launchOptions");
    modelBuilder.mName = jsonObject.optString("name");
    modelBuilder.mDataParams = jsonObject.optJSONObject("data");
    modelBuilder.mBizId = jsonObject.optString("bizId");

    if (launchOptions != null) {
      // Each setter gets "" for an absent key. The whole launchOptions object is also stored as
      // mExtraParams on the builder that the last setter returns.
      modelBuilder.setTopBarPosition(launchOptions.optString("topBarPosition"))
          .setTitle(launchOptions.optString("title"))
          .setTitleColor(launchOptions.optString("titleColor"))
          .setStatusBarColorType(launchOptions.optString("statusBarColorType"))
          .setSlideBackBehavior(launchOptions.optString("onSlideBack"))
          .setTopBarBorderColor(launchOptions.optString("topBarBorderColor"))
          .setTopBarBgColor(launchOptions.optString("topBarBgColor"))
          .setWebViewBottomColor(launchOptions.optString("webviewBgColor"))
          .mExtraParams = launchOptions;
    }
    LaunchModel launchModel = modelBuilder.build();
    final ManagerProvider providers = WebViewHelper.getManagers(this.webView);
    if (providers != null && providers.getPageActionManager() != null) {
      providers.getPageActionManager().beforeLaunch(launchModel);
    }

    // Checked on the built model, after beforeLaunch has already run.
    if (StringUtils.isEmpty(launchModel.getUrl())) {
      sendError(bridgeName, methodName, 125007, "url invalid", callback);
    } else {
      final ManagerProvider providers2 = WebViewHelper.getManagers(this.webView);
      if (providers2 != null && providers2.getPageActionManager() != null) {
        providers2.getPageActionManager().launch(launchModel);
      }
      sendSuccess(bridgeName, methodName, callback);
    }
  }
}
