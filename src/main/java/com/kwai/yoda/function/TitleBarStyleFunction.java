/*
 * Applies the raw params string as the title bar page style on the UI thread and replies through
 * sendResult with its own result object.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.interfaces.WebViewHelper;

public final class TitleBarStyleFunction extends BaseFunction {


  public TitleBarStyleFunction(YodaBaseWebView webView) {
    super(webView);
  }

  private void setTitleBarStyle(String titleBarStyle) {
    final ManagerProvider providers = WebViewHelper.getManagers(this.webView);
    if (providers != null && providers.getTitleBarManager() != null) {
      providers.getTitleBarManager().setPageStyle(titleBarStyle);
    }
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    Preconditions.runOnUiThread(() -> setTitleBarStyle(params));
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    // Unlike sendSuccess, this sends the result object built above, so the device id set on it
    // goes into the reply along with result 1. The logged message is null.
    sendResult(resultParams, bridgeName, methodName, null, callback);
  }
}
