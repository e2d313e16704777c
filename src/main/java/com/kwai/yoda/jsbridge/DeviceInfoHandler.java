/*
 * Bridge call that returns the system name, device id, OS release, brand and model, plus the IMEI
 * when a context was supplied.
 */
package com.kwai.yoda.jsbridge;

import android.content.Context;
import android.os.Build;

import com.kwai.middleware.azeroth.utils.DeviceUtils;
import com.kwai.yoda.YodaInitModule;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONObject;

public final class DeviceInfoHandler extends BaseBridgeHandler {

  private Context context;

  public DeviceInfoHandler(Context context) {
    this.context = context;
  }

  @Override
  public final JSONObject handle(String params) throws YodaException {

    try {
      JSONObject ret = newSuccessResult();
      ret.put("systemName", "android");
      ret.put("did", YodaInitModule.get().getConfig().getAppInfo().getDeviceId());
      ret.put("systemVersion", Build.VERSION.RELEASE);
      ret.put("brand", Build.BRAND);
      ret.put("model", Build.MODEL);
      if (context != null) {
        ret.put("imei", DeviceUtils.getImei(context));
      }
      return ret;
    } catch (Exception e) {
      throw new YodaException(125002, e.getMessage());
    }
  }

}
