/*
 * Report endpoint URLs whose host is picked from AppConfig.isTestEnv once, at class
 * initialization; callers append the reportedObject value.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.AppConfig;

public final class ReportUrls {
  public static String reportHost =
      AppConfig.isTestEnv ? "http://report-pre.staging.example" : "http://report.prod.example";

  public final static String userReportUrl = reportHost + "/report/ELDERO/user?reportedObject=";
  public final static String commentReportUrl = reportHost + "/report/ELDERO/comment?reportedObject=";
}
