/*
 * Holds integer string-resource ids as constants in a nested class, so share code can refer to
 * failure and upgrade messages by id.
 */
package com.kwai.middleware.share.wechat;

public final class ShareResourceIds {

	public static final class StringIds {

		public static final int wechat_share_failed = 2131690053;
		public static final int weichat_app_register_failed = 2131690055;

		/**
		 * This warning suppression applies only to app_name.
		 */
		@SuppressWarnings({"unused"})
		public static final int app_name = 2131689513;
		public static final int status_bar_notification_info_overflow = 2131689916;

		public static final int azeroth_upgrade_forced = 2131689518;
		public static final int azeroth_upgrade_info = 2131689519;
		public static final int azeroth_upgrade_recommended = 2131689520;
	}
	
}
