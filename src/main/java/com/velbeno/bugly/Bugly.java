/*
 * Thin static wrapper that passes a caught exception to Bugly's CrashReport for reporting.
 */
package com.velbeno.bugly;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 对Bugly的封装
 */
public class Bugly {

  public static void postCatchedException(Throwable e) {
    CrashReport.postCatchedException(e);
  }
}
