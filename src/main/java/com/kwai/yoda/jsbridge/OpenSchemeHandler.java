/*
 * Bridge call that opens the "scheme" parameter as a URI with an ACTION_VIEW intent from the
 * WebView's context, and reports launched true once the start call returns.
 */
package com.kwai.yoda.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenSchemeHandler extends BaseBridgeHandler {

  private YodaBaseWebView webView;

  public OpenSchemeHandler(YodaBaseWebView webView) {
    this.webView = webView;
  }

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {

    String scheme = new JSONObject(params).optString("scheme");
    if (TextUtils.isEmpty(scheme) || webView == null) {
      throw new YodaException(125007, "param is invalid");
    }

    try {
      Uri uri = Uri.parse(scheme);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // Needed because the context may not be an Activity, and starting an activity from any other
      // context requires a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      webView.getContext().startActivity(intent);

      JSONObject ret = newSuccessResult();
      ret.put("launched", true);
      return ret;
    } catch (Exception e) {
      throw new YodaException(125003, e.getMessage());
    }
  }
}
