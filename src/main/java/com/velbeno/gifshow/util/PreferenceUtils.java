/*
 * Opens the app's shared preferences once, when the class is initialised, and then hands out that
 * single instance. Opening goes through PreferenceHelper; if that throws, the error is reported to
 * Bugly and the platform's getSharedPreferences is used with the same name and mode.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.preferences.PreferenceHelper;

public final class PreferenceUtils
{
	/**
	 * This runs during class initialisation, so AppConfig must already hold a context. Mode 4 is
	 * Context.MODE_MULTI_PROCESS.
	 */
	private static SharedPreferences preferences = openPreferences(AppConfig.getInstance().getContext(), AppConfig.APP_NAME, 4);

	public static SharedPreferences openPreferences(Context context, String name, int mode)
	{
		try
		{
			return PreferenceHelper.getSharedPreferences(context, name, mode);
		}
		catch (Throwable throwable)
		{
			// Catching Throwable also covers Errors, so any failure in the helper falls through to
			// the platform call.
			CrashReport.postCatchedException(throwable);
		}
		// Fall back to the platform preferences if the custom implementation fails
		return context.getSharedPreferences(name, mode);
	}

	@NonNull
	public static SharedPreferences getPreferences()
	{
		return preferences;
	}
}
