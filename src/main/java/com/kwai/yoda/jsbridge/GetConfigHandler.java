/*
 * Bridge call that returns the app channel, package name, app name and version from the global
 * YodaInitModule config, and throws 125008 when no config is set.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.YodaInitModule;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetConfigHandler extends BaseBridgeHandler {

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {
    if (YodaInitModule.get().getConfig() == null) {
      throw new YodaException(125008, "getConfig fail");
    }

    JSONObject ret = newSuccessResult();
    ret.put("channel", YodaInitModule.get().getConfig().appChannel);
    // The package name comes from the configured Application rather than from a config field.
    ret.put("packageName", YodaInitModule.get().getConfig().getApplication().getPackageName());
    ret.put("appName", YodaInitModule.get().getConfig().appName);
    ret.put("appVersion", YodaInitModule.get().getConfig().appVersion);
    return ret;
  }
}
