/*
 * Hands the raw params string to WebViewHelper.updateStatusBar for this web view on the UI thread,
 * then replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.interfaces.WebViewHelper;

public final class SetPageOptionFunction extends BaseFunction {

  public SetPageOptionFunction(YodaBaseWebView webView) {
    super(webView);
  }

  private void setPageOption(String option) {
    WebViewHelper.updateStatusBar(this.webView, option);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    // The status bar update is only posted, so the success reply does not depend on its outcome;
    // params reach updateStatusBar unparsed.
    Preconditions.runOnUiThread(() -> setPageOption(params));
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    sendSuccess(bridgeName, methodName, callback);
  }
}
