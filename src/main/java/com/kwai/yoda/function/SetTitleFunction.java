/*
 * Sets the title bar text to the raw params string through the title bar manager on the UI thread,
 * and replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.interfaces.WebViewHelper;

public final class SetTitleFunction extends BaseFunction {

  public SetTitleFunction(YodaBaseWebView webView) {
    super(webView);
  }

  private void setTitle(String title) {
    final ManagerProvider providers = WebViewHelper.getManagers(this.webView);
    // The manager is looked up inside the UI-thread task. If the web view has no providers or no
    // title bar manager, nothing changes.
    if (providers != null && providers.getTitleBarManager() != null) {
      providers.getTitleBarManager().setTitle(title);
    }
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    // Only posted; the reply follows at once.
    Preconditions.runOnUiThread(() -> setTitle(params));
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    sendSuccess(bridgeName, methodName, callback);
  }
}
