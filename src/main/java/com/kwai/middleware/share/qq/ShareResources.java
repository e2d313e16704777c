/*
 * Holds Android resource IDs as int constants. app_name is the one QQShareHelper reads for the
 * appName share field.
 */
package com.kwai.middleware.share.qq;

public final class ShareResources {
  public static final class StringResources {
    // 在静态块中赋值，不是编译期常量
    public static final int app_name;
    public static final int azeroth_upgrade_forced = 2131689529;
    public static final int azeroth_upgrade_info = 2131689530;
    public static final int azeroth_upgrade_recommended = 2131689531;
    public static final int status_bar_notification_info_overflow = 2131689878;

    static {
      app_name = 2131689524;
    }
  }
}
