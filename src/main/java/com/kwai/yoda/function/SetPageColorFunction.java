/*
 * Passes the raw params string to WebViewHelper.setTitleBar for this web view on the UI thread,
 * then replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.interfaces.WebViewHelper;

public final class SetPageColorFunction extends BaseFunction {

  public SetPageColorFunction(YodaBaseWebView webView) {
    super(webView);
  }

  private void setPageColor(String colorStr) {
    WebViewHelper.setTitleBar(colorStr, this.webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    // params is not parsed here; setTitleBar receives it as is, and the reply is sent without
    // waiting for the posted task.
    Preconditions.runOnUiThread(() -> setPageColor(params));
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    sendSuccess(bridgeName, methodName, callback);
  }
}
