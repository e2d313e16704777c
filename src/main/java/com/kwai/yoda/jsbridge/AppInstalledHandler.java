/*
 * Bridge call that reports whether the package named by the "identifier" parameter is installed,
 * by asking the WebView context's PackageManager for its PackageInfo.
 */
package com.kwai.yoda.jsbridge;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInstalledHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public AppInstalledHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {
    String identifier = new JSONObject(params).optString("identifier");

    // optString gives an empty string when the key is absent, so a missing identifier also fails
    // with 125007.
    if (TextUtils.isEmpty(identifier)) {
      throw new YodaException(125007, "The parameter is invalid");
    }

    PackageInfo packageInfo = null;

    try {
      packageInfo = webView.getContext().getPackageManager().getPackageInfo(identifier, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    JSONObject ret = newSuccessResult();
    if (packageInfo == null) {
      ret.put("installed", false);
    } else {
      ret.put("installed", true);
    }

    return ret;
  }
}
