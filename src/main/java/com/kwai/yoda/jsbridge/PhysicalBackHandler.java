/*
 * Bridge call that stores the "behavior" parameter as the WebView's physical back behavior and
 * returns success with the device id.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.YodaInitModule;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhysicalBackHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public PhysicalBackHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws JSONException {

    if (webView != null && webView.getRunTimeState() != null) {
      JSONObject jsonObject = new JSONObject(params);

      // Set directly on the calling thread, unlike the title bar handlers; a missing key stores an
      // empty string.
      webView.getRunTimeState().setPhysicalBackBehavior(jsonObject.optString("behavior"));
    }

    JSONObject ret = newSuccessResult();
    ret.put("did", YodaInitModule.get().getConfig().getAppInfo().getDeviceId());

    return ret;
  }

}
