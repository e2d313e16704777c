/*
 * Collects a snapshot of device state and hands it to Kanas as a stat package. batteryReceiver,
 * once registered elsewhere, caches battery level, temperature and charging state in volatile
 * fields, unregisters itself and queues sendStat on a private single-thread executor. That task
 * calls buildDeviceStatEvent, which combines the cached battery fields with display, memory,
 * storage, audio, telephony, notification and permission data read through the context and the
 * config.
 */
package com.kwai.kanas.c;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.kanas.Kanas;
import com.kwai.kanas.thread.NamedThreadFactory;
import com.kwai.kanas.d.KanasConfig;
import com.kwai.middleware.azeroth.utils.ManifestUtils;
import com.kwai.middleware.azeroth.utils.TelephonyUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 设备属性状态收集器
 *
 */
public final class DeviceStatCollector {

    public final Context context;
    /**
     * One named worker thread, so events are built off the receiver's thread and never
     * concurrently.
     */
    final Executor executor;
    private final KanasConfig config;

    /**
     * Written by batteryReceiver and read on the executor thread, hence volatile; they keep 0 and
     * false until an intent with extras arrives.
     */
    volatile int temperature;
    volatile int level;
    volatile boolean charging;

    public DeviceStatCollector(Context context, KanasConfig config) {
        this.context = context;
        this.config = config;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("device-stat-collector"));
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        private void sendStat() {
            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            statPackage.deviceStatEvent = buildDeviceStatEvent();
            Kanas.getInstance().addStatPackage(statPackage);
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            Bundle bundle = intent.getExtras();
            // An intent without extras is ignored and leaves the receiver registered.
            if (bundle == null) {
                return;
            }
            // Unregistering on the first usable intent means one stat package per registration;
            // the outer field is named because the onReceive parameter shadows it.
            DeviceStatCollector.this.context.getApplicationContext().unregisterReceiver(batteryReceiver);
            // Temperature is in tenths of a degree Celsius, e.g. 312 means 31.2 °C.
            temperature = bundle.getInt(BatteryManager.EXTRA_TEMPERATURE, 0);
            level = bundle.getInt(BatteryManager.EXTRA_LEVEL, 0);
            int batteryState = bundle.getInt(BatteryManager.EXTRA_STATUS, -1);
            // A full battery also counts as charging; a missing status (-1) counts as not
            // charging.
            charging = batteryState == BatteryManager.BATTERY_STATUS_CHARGING
                    || batteryState == BatteryManager.BATTERY_STATUS_FULL;
            executor.execute(this::sendStat);

        }
    };


    /**
     * 用于生成设备属性(机型、CPU 占用、分辨率、音量、电量、屏幕亮度等等) <br>
     */
    ClientStat.DeviceStatEvent buildDeviceStatEvent() {
        final DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        ClientStat.DeviceStatEvent event = new ClientStat.DeviceStatEvent();
        event.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        event.model = Build.MODEL;
        event.densityDpi = dm.densityDpi;

        // Real metrics use getRealMetrics on API 17+, which includes system bar areas, else
        // getMetrics; a missing WindowManager leaves width and height 0.
        if (config.useRealMetrics()) {
            final WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            if (windowManager != null) {
                if (Build.VERSION.SDK_INT >= 17) {
                    windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                } else {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                }
            }
            event.screenWidth = displayMetrics.widthPixels;
            event.screenHeight = displayMetrics.heightPixels;
        } else {
            event.screenWidth = dm.widthPixels;
            event.screenHeight = dm.heightPixels;
        }

        event.battery = level;
        event.batteryTemperature = temperature;
        event.charging = charging;
        event.shumengId = "";
        event.umengId = "";
        event.androidId = ManifestUtils.getAndroidId(this.context);

        // Holds bytes despite its name: MemoryInfo.totalMem is in bytes and the fallback shifts
        // kilobytes left by 10.
        long totalKb = 0;
        if (Build.VERSION.SDK_INT  >= 16) {
            ActivityManager.MemoryInfo mi = ManifestUtils.getMemoryInfo(this.context);
            if (mi != null) {
                totalKb = mi.totalMem;
            }
        }
        // For example, a fallback of 3,900,000 KB becomes 3,993,600,000 bytes, and shifting right
        // by 20 gives memory = 3808 MB.
        if (totalKb == 0) {
            totalKb = (ManifestUtils.getTotalMemoryKb() << 10);
        }
        long minAvailableKb = 0;
        // Available memory, also in bytes, is read again; if it cannot be read it stays 0, giving
        // usage 100.
        ActivityManager.MemoryInfo mi = ManifestUtils.getMemoryInfo(this.context);
        if (mi != null) {
            minAvailableKb = mi.availMem;
        }
        event.memory = (int) (totalKb >> 20);
        // Used percentage: 4 GiB total with 1 GiB available gives 100 - 25 = 75.0; a zero total
        // gives 0 rather than dividing by zero.
        double memoryUsage = (totalKb == 0 ? 0 :
                100.0f - ((100.0f * minAvailableKb * 1.00f) / (totalKb * 1.00f)));
        event.cpuCores = ManifestUtils.getCpuCores();
        event.memoryUsage = memoryUsage;
        event.cpuUsage = ManifestUtils.getCpuUsage();
        event.volume = ManifestUtils.getVolume(this.context) * 100.0f;
        // Brightness is scaled from 0–255 to percent: 255 gives 100, 128 about 50.2.
        event.brightness = ManifestUtils.getBrightness(this.context) * 100 / 255.0f;
        AudioManager audioManager = ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE));
        event.usingEarphone = audioManager != null && audioManager.isWiredHeadsetOn();
        // Sizes are shifted right by 20, i.e. divided by 1,048,576 and truncated.
        event.diskAll = (int) (ManifestUtils.getTotalSize(Environment.getDataDirectory()) >> 20);
        event.diskFree = (int) (ManifestUtils.getFreeSize(Environment.getDataDirectory()) >> 20);
        long totalApp = 0;
        // App disk use sums the private data directory (parent of filesDir) and the parent of the
        // external cache dir; an exception keeps whatever was already added, and config cache
        // files are added after.
        try {
            totalApp += ManifestUtils.getTotalSize(this.context.getFilesDir().getParentFile());
            File cache = this.context.getExternalCacheDir();
            if (cache != null) {
                totalApp += ManifestUtils.getTotalSize(cache.getParentFile());
            }
        } catch (Exception e) {
            Kanas.getInstance();
        }
        List<File> cacheFiles = config.cacheFiles();
        for (File cache : cacheFiles) {
            totalApp += ManifestUtils.getTotalSize(cache);
        }
        event.appDiskUsed = (int) (totalApp >> 20);
        event.imsi = TelephonyUtils.getImsi(this.context);
        event.imei = TelephonyUtils.getImei(this.context);
        event.imeis = TelephonyUtils.getImeis(this.context).toArray(new String[0]);
        ClientStat.NotificationSettingPackage notificationSettingPackage = new ClientStat.NotificationSettingPackage();
        // Codes: 0 below KitKat, 3 when notifications are enabled, 2 when disabled or when the
        // check throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            notificationSettingPackage.notificationCenterSetting = 0;
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this.context);
            boolean isNotificationOpened;
            try {
                isNotificationOpened = notificationManagerCompat.areNotificationsEnabled();
            } catch (Exception e) {
                e.printStackTrace();
                isNotificationOpened = false;
            }

            if (isNotificationOpened) {
                notificationSettingPackage.notificationCenterSetting = 3;
            } else {
                notificationSettingPackage.notificationCenterSetting = 2;
            }
        }

        event.notificationSetting = notificationSettingPackage;
        // Permission statuses are filled only on API 23+, where runtime permissions exist; below
        // that the field keeps its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            event.permissionAuthorizationStatus = new ClientStat.SwitchAuthorizationStatusPackage[]{
                    authorizationStatus("camera", isPermissionGranted(Manifest.permission.CAMERA)),
                    authorizationStatus("contacts", isPermissionGranted(Manifest.permission.READ_CONTACTS)),
                    authorizationStatus("location", isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)),
                    authorizationStatus("microphone", isPermissionGranted(Manifest.permission.RECORD_AUDIO)),
                    authorizationStatus("phone", isPermissionGranted(Manifest.permission.READ_PHONE_STATE)),
                    authorizationStatus("storage", isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            };
        }
        return event;
    }

    /**
     * Uses the notification codes: 3 for granted, 2 otherwise.
     */
    private static ClientStat.SwitchAuthorizationStatusPackage authorizationStatus(String name, boolean granted) {
        ClientStat.SwitchAuthorizationStatusPackage statusPackage = new ClientStat.SwitchAuthorizationStatusPackage();
        statusPackage.name = name;
        statusPackage.status = granted ? 3 : 2;
        return statusPackage;
    }

    /**
     * Context.checkSelfPermission exists only from API 23, and its one caller checks that level
     * first.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isPermissionGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
