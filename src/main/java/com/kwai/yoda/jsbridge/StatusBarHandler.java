/*
 * Bridge call that hands the raw parameters to the status bar manager's apply on the UI thread and
 * returns success with the device id without waiting.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.middleware.azeroth.utils.ThreadUtils;
import com.kwai.yoda.YodaInitModule;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusBarHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public StatusBarHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws JSONException {

    if (webView != null) {
      ThreadUtils.runOnUiThread(() -> setStatusBarStyle(params));
    }

    JSONObject ret = newSuccessResult();
    // The reply does not depend on the posted UI work, which runs later.
    ret.put("did", YodaInitModule.get().getConfig().getAppInfo().getDeviceId());

    return ret;
  }

  private void setStatusBarStyle(String params) {
    webView.getManagerProvider().getStatusBarManager().apply(params);
  }
}
