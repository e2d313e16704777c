/*
 * Integer constants for Android string resources, grouped under Strings. The share code passes
 * them to getString for its register-failure and send-failure messages.
 */
package com.kwai.middleware.share.wechat;

public final class WechatResources {

  public static final class Strings {
    public static final int app_name = 2131689513;
    public static final int azeroth_upgrade_forced = 2131689518;
    public static final int azeroth_upgrade_info = 2131689519;
    public static final int azeroth_upgrade_recommended = 2131689520;
    public static final int status_bar_notification_info_overflow = 2131689916;
    public static final int wechat_share_failed = 2131690053;
    public static final int weichat_app_register_failed = 2131690055;
  }
}
