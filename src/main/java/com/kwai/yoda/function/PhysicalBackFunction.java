/*
 * Stores the "behavior" value from params as the physical back behavior in the web view's runtime
 * state, then replies with success.
 */
package com.kwai.yoda.function;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhysicalBackFunction extends BaseFunction {


  public PhysicalBackFunction(YodaBaseWebView webView) {
    super(webView);
  }

  @Override
  public final void execute(String bridgeName,
      String methodName,
      String params,
      final String callback) throws JSONException {
    // Without a web view or runtime state, params are never parsed, so even malformed params get
    // success. A missing behavior key stores "".
    if (webView != null && webView.getRunTimeState() != null) {
      JSONObject jsonObject = new JSONObject(params);
      webView.getRunTimeState().setPhysicalBackBehavior(jsonObject.optString("behavior"));
    }
    final FunctionResultParams resultParams = new FunctionResultParams();
    resultParams.mResult = 1;
    resultParams.mDeviceId = AzerothSdk.getInstance().getDeviceInfo().getDeviceId();
    sendSuccess(bridgeName, methodName, callback);
  }
}
