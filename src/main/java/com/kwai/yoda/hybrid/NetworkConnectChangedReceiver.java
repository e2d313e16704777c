/*
 * Listens for WIFI network state broadcasts. While the app is in the foreground and the network is
 * connected, it queues a scan on a single-thread executor, and the scan starts downloads for
 * WIFI-only packages whose folder is missing. The scan stamps lastCheckTime, and onReceive ignores
 * broadcasts that arrive within five seconds of that stamp.
 */
package com.kwai.yoda.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.os.SystemClock;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.model.HybridPackageInfo;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Check if network state change to WIFI
 * 检测网络状态变换
 * Download missing offline packages when WIFI connects, at most once every 5 seconds.
 * WIFI连接后下载缺失的离线包，两次之间至少间隔5s
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * One worker thread and an unbounded queue run the scans one at a time, in arrival order.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    // 5s
    private static final long REQUEST_INTERVAL = 5 * 1000;

    private long lastCheckTime;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Stamped when the scan starts rather than when it is queued, so broadcasts arriving
            // before a queued scan starts can each queue another scan.
            lastCheckTime = SystemClock.elapsedRealtime();
            //遍历所有离线包是否有需要下载
            Map<String, HybridPackageInfo> hybridConfigMap = HybridManager.getManager().getHybridConfigMap();
            if (hybridConfigMap != null && hybridConfigMap.values().size() != 0) {
                for (HybridPackageInfo packageInfo : hybridConfigMap.values()) {
                    if (packageInfo != null) {
                        if (packageInfo.mLoadType == 2) {
                            File filesDir = AzerothSdk.getInstance().getContext().getFilesDir();
                            File packageFile = new File(filesDir, packageInfo.mHyId);
                            // Skips hyIds that resolve outside filesDir and packages already on
                            // disk. downloadPackage repeats the WIFI check and, with no callback,
                            // reports nothing back.
                            if (isInsideDir(filesDir, packageFile) && !packageFile.exists()) {
                                HybridManager.getManager().downloadPackage(packageInfo.mHyId, packageInfo.mPackageUrl, true, packageInfo.mChecksum, packageFile.getAbsolutePath(), null);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // 只有在前台才接收
            if (!Yoda.get().isForeground()) {
                return;
            }
            if (isNetworkConnected(intent)) {
                // 请求间隔大于INTERVAL才触发一次
                if (SystemClock.elapsedRealtime() - lastCheckTime > REQUEST_INTERVAL) {
                    executor.execute(refreshTask);
                }
            }
        }
    }

    /**
     * Canonical paths plus a trailing separator reject a hyId such as ../x and a sibling folder
     * sharing the prefix; an IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean isNetworkConnected(Intent intent) {
        try {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            // A missing extra or an object of another type throws here and is treated as not
            // connected.
            return networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
