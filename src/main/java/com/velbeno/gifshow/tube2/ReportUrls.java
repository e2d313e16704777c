/*
 * Report page URLs for users and comments, built on a host chosen by the test-environment flag.
 */
package com.velbeno.gifshow.tube2;

import com.velbeno.gifshow.AppConfig;

public final class ReportUrls {
	public static String reportHost = AppConfig.isTestEnv ? "http://report-pre.test.example" : "http://report.example";
	/**
	 * Fixed at class load, so later changes to reportHost don't reach these URLs.
	 */
	public static final String userReportUrl = ReportUrls.reportHost + "/report/ELDERO/user?reportedObject=";
	public static final String commentReportUrl = ReportUrls.reportHost + "/report/ELDERO/comment?reportedObject=";
}
