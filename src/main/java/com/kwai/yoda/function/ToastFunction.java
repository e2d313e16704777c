/*
 * Shows a toast through the view component manager. params are parsed into ToastParams inside a
 * UI-thread task, while execute replies with success right away.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.interfaces.WebViewHelper;
import com.kwai.yoda.model.ToastParams;
import com.kwai.yoda.util.JsonUtil;

public final class ToastFunction extends BaseFunction {

  public ToastFunction(YodaBaseWebView webView) {
    super(webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) {
    Preconditions.runOnUiThread(() -> showToast(params));
    sendSuccess(bridgeName, methodName, callback);
  }

  private void showToast(String params) {
    final YodaBaseWebView webView = this.webView;
    // Parsing happens here, inside the task, not in execute. If there are no providers or no view
    // component manager, the toast is dropped.
    final ToastParams mToastParams = JsonUtil.fromJson(params, ToastParams.class);
    final ManagerProvider providers = WebViewHelper.getManagers(webView);
    if (providers != null && providers.getViewComponentManager() != null) {
      providers.getViewComponentManager().showToast(mToastParams);
    }
  }
}
