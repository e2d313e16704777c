/*
 * Forwards the raw params string to the page action manager's applyBehavior on the UI thread and
 * replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.interfaces.WebViewHelper;

public final class PageActionFunction extends BaseFunction {


  public PageActionFunction(YodaBaseWebView webView) {
    super(webView);
  }

  private void invokePageAction(String params) {
    final ManagerProvider providers = WebViewHelper.getManagers(this.webView);
    // With no web view providers or no page action manager, the request is dropped without notice.
    if (providers != null && providers.getPageActionManager() != null) {
      providers.getPageActionManager().applyBehavior(params);
    }
  }

  @Override
  public final void execute(String bridgeName, String methodName, String params,
      final String callback) {
    // Only posted here. sendSuccess does not wait for it, so success is sent even when no manager
    // applies the behavior.
    Preconditions.runOnUiThread(() -> invokePageAction(params));
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    sendSuccess(bridgeName, methodName, callback);
  }
}
