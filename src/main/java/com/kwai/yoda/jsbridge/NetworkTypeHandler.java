/*
 * Bridge call that ignores its parameters and returns, under the "type" key, the network type
 * NetworkUtil reports for the stored context.
 */
package com.kwai.yoda.jsbridge;

import android.content.Context;

import com.kwai.yoda.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkTypeHandler extends BaseBridgeHandler {

  private Context context;

  public NetworkTypeHandler(Context context) {
    this.context = context;
  }

  @Override
  public final JSONObject handle(String params) throws JSONException {

    JSONObject ret = newSuccessResult();
    ret.put("type", NetworkUtil.getNetworkType(context));
    return ret;
  }
}
