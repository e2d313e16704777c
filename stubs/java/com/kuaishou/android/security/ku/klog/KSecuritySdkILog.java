// Stand-in for the device-security SDK's start-up and report listener.
package com.kuaishou.android.security.ku.klog;

import com.kuaishou.android.security.ku.KSException;

public interface KSecuritySdkILog {
  void onSecuriySuccess();

  void onSeucrityError(KSException e);

  void report(String info, String detail);
}
