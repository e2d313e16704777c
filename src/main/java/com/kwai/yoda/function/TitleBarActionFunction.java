/*
 * Adds a title bar button described by the raw params string, through the title bar manager on the
 * UI thread, then replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.interfaces.WebViewHelper;

public final class TitleBarActionFunction extends BaseFunction {


  public TitleBarActionFunction(YodaBaseWebView webView) {
    super(webView);
  }

  private void setTitleBarAction(String action) {
    // Read once, so the manager lookup and addButton use the same webView even if the field
    // changes.
    final YodaBaseWebView webView = this.webView;
    final ManagerProvider providers = WebViewHelper.getManagers(webView);
    // Without providers or a title bar manager the button is not added, but the reply is still
    // success.
    if (providers != null && providers.getTitleBarManager() != null) {
      providers.getTitleBarManager().addButton(action, webView);
    }
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    // params goes to addButton unparsed, together with the web view read when the task runs.
    Preconditions.runOnUiThread(() -> setTitleBarAction(params));
    FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    sendSuccess(bridgeName, methodName, callback);
  }
}
