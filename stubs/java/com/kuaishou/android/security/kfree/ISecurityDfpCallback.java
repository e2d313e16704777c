// Stand-in for the device-security SDK's egid (device fingerprint) callback.
package com.kuaishou.android.security.kfree;

public interface ISecurityDfpCallback {
  void onSuccess(String eGid);

  void onFailed(int errorCode, String message);
}
