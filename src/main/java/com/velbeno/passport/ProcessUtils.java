/*
 * Decides whether the code runs in the app's main process by finding this pid among the running
 * app processes and comparing that process's name with the package name.
 */
package com.velbeno.passport;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

final class ProcessUtils {

    /**
     * Set only after a successful lookup, so a failed lookup is retried on the next call.
     */
    private static String cachedProcessName;

    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // A null or empty name, as returned by any failed lookup, counts as not the main process.
        return !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
    }

    private static String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                    if (process.pid == pid) {
                        cachedProcessName = process.processName;
                        return cachedProcessName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
