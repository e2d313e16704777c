/*
 * Fills AppConfig's version name, version code and channel at init. The version fields come from this
 * package's PackageInfo in the PackageManager, and the channel comes from ChannelUtils.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.AppConfig;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.init.BaseInitModule;
import com.velbeno.gifshow.util.ChannelUtils;
import com.velbeno.utility.Log;

public class VersionInfoInitModule extends BaseInitModule {

    @Override
    public final void init(Context context) {

        PackageManager packageManager = context.getPackageManager();

        try {

            // Signatures are requested as well, but only versionName and versionCode are read from
            // the result.
            PackageInfo packageInfo = packageManager.getPackageInfo(GifshowApp.PACKAGE, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                AppConfig.versionName = packageInfo.versionName;
                AppConfig.versionCode = packageInfo.versionCode;
            }

        } catch (Throwable e) {
            // On failure, such as an unknown package, the version fields keep their earlier values
            // and the channel is still set below.
            Log.print("@", "fail to version", e);
        }

        AppConfig.channel = ChannelUtils.getChannel(context);

    }
}
