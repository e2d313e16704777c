/*
 * Holds Android resource IDs as int constants. app_name is the one QQShareHelper reads for the
 * appName share field.
 */
package com.kwai.middleware.share.qq;

public final class ShareResources {
  public static final class StringResources {
    // 在静态块中赋值，不是编译期常量
    public static final int app_name;
    public static final int azeroth_upgrade_forced = 2131689518;
    public static final int azeroth_upgrade_info = 2131689519;
    public static final int azeroth_upgrade_recommended = 2131689520;
    public static final int status_bar_notification_info_overflow = 2131689916;

    static {
      app_name = 2131689513;
    }
  }
}
