// Stand-in for the device-security SDK entry point (KSecurity), which no public registry serves.
// Without the SDK there is no device fingerprint: start-up reports success and every egid request
// fails, so the caller keeps an empty global id.
package com.kuaishou.android.security;

import android.content.Context;

import com.kuaishou.android.security.kfree.ISecurityDfpCallback;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog;

public final class KSecurity {
  private KSecurity() {
  }

  public static void Initialize(Context context, String appId, String appSecret, String productName,
      String deviceId, KSecuritySdkILog log) throws KSException {
    log.onSecuriySuccess();
  }

  public static void getEGidByCallback(String productName, ISecurityDfpCallback callback) {
    callback.onFailed(KSException.ERROR_NOT_AVAILABLE, "security sdk not available");
  }
}
