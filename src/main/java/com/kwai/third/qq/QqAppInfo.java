/*
 * Reads the QQ app id from manifest meta-data and checks whether the installed QQ app can take
 * forwarded content. The id is cached in a static field and is the meta-data value with its first
 * seven characters dropped. A missing or too-short value leaves the field empty when it reaches
 * the precondition check. The availability check looks up the QQ package and requires a version
 * above 4.0 by its first two dot-separated numbers. It can log the result and the reason as a
 * custom event through the Azeroth logger.
 */
package com.kwai.third.qq;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.logger.ClientEventBuilder;
import com.kwai.middleware.azeroth.logger.ClientStatBuilder;
import com.kwai.middleware.azeroth.utils.MetaDataUtils;
import com.kwai.middleware.azeroth.utils.Preconditions;

public final class QqAppInfo {

    /**
     * Cached id; while it is null or empty, each call reads the meta-data again.
     */
    private static String sAppId;

    /**
     * Returns the App ID required by the QQ app.
     *
     * @param context a context to retrieve application init data
     * @return QQ app app id.
     */
    public static String getAppId(Context context) {
        if (TextUtils.isEmpty(sAppId)) {
            String value = MetaDataUtils.getMetaData(context, "QQ_APP_ID");
            try {
                // Keeps everything after the first seven characters, so a 10-character value keeps
                // its last 3; a null value or one shorter than seven throws, and the throw is
                // swallowed here.
                sAppId = value.substring(7);
            } catch (Exception ignored) {
            }
            Preconditions.checkNotEmpty(sAppId, "QQ_APP_ID meta-data cannot be null or empty");
        }
        return sAppId;
    }

    public static boolean isForwardAvailable(Context context, boolean report) {
        boolean result;
        String msg = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo("com.tencent.mobileqq", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                msg = "package get error";
            }
            // Also reached after NameNotFoundException, so "package not found" replaces the
            // "package get error" message set there.
            if (info == null) {
                result = false;
                msg = "package not found";
            } else {
                String version = info.versionName;
                try {
                    String[] versionNums = version.split("\\.");
                    // Example: "4.1.0" passes since 4 == 4 and 1 > 0, and "4.0.5" fails. "8"
                    // passes without reading a second number, while "4" throws on the missing
                    // second part and lands in the catch as a parse error.
                    result = (Integer.parseInt(versionNums[0]) > 4)
                            || (Integer.parseInt(versionNums[0]) == 4 && Integer.parseInt(versionNums[1]) > 0);
                    if (!result) {
                        msg = "version not support " + version;
                    }
                } catch (Exception e) {
                    msg = "version parse error " + version;
                    e.printStackTrace();
                    result = false;
                }
            }
        } catch (Throwable throwable) {
            msg = "unknown " + Log.getStackTraceString(throwable);
            throwable.printStackTrace();
            result = false;
        }
        if (report) {
            // The reported value joins the result and the reason, e.g. "false.package not found",
            // or "true.null" when the check passes and no message was set.
            AzerothSdk.get().getLogger().logCustomEvent(
                    ClientStatBuilder.builder().setCommonParams(
                            ClientEventBuilder.builder().setSdkName("3rd_qq").build()
                    ).setKey("tencent_forward_available")
                    .setValue(result + "." + msg).build()
            );
        }
        return result;
    }
}
