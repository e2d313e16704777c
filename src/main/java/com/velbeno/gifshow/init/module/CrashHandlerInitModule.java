/*
 * Installs a crash handler at attach. At app create it configures and starts the crash reporter
 * for Java, native and custom exceptions, uploading through Kanas. When a Java or native crash is
 * reported, handleCrash adds external-storage state to the collector and saves a small custom text
 * file with that crash. isEnabled is forced to true, so every hook runs.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.breakpad.CrashInfoCollector;
import com.kwai.breakpad.util.CrashFileUtils;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.init.InitModule;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;

import warpper.CrashConfig;
import warpper.CrashReporter;
import warpper.CrashType;
import warpper.UploaderType;

public class CrashHandlerInitModule extends InitModule {
    @Override
    public final void onAttach(Context context) {
        if (isEnabled()) {
            // Runs in the attach phase, before onAppCreate builds the CrashConfig and calls
            // CrashReporter.init.
            CrashReporter.installCrashHandler(context);
        }
    }

    @Override
    public final void onAppCreate(Application application) {
        if (isEnabled()) {
            String versionName = AppConfig.versionName;
            CrashConfig.Builder config = new CrashConfig.Builder();
            config.application = application;
            config.javaCrashEnabled = true;
            config.nativeCrashEnabled = true;
            config.deviceId = AppConfig.deviceId;
            config.channel = AppConfig.channel;
            config.productName = AppConfig.APP_NAME;
            config.version = versionName;
            config.apiName = "demo.api";
            // Custom exceptions go to a custom_exception_root_dir folder under the crash library's
            // root directory for this application.
            config.customExceptionRootDir = new File(CrashFileUtils.getRootDir(application), "custom_exception_root_dir").getPath();
            config.customExceptionEnabled = true;
            // The two upload hosts are given as a fixed-size list from Arrays.asList.
            config.hosts = Arrays.asList(new String[]{"crash-log-a.example", "crash-log-b.example"});
            // The crash library calls this with its collector and the crash type; handleCrash does
            // the work.
            config.exceptionListener = (collector, crashType) -> handleCrash(collector, crashType);
            config.uploaderType = UploaderType.KANAS;
            // Azeroth and Retrofit are set up by the app's own init modules.
            config.configAzerothLocally = true;
            config.configRetrofitLocally = true;
            CrashConfig exceptionHandler = new CrashConfig(config);
            // Builds the CrashConfig from the filled builder and starts the reporter with it.
            CrashReporter.init(exceptionHandler);
        }
    }

    /**
     * A new stream of the fixed text is made on every call. Only JAVA_CRASH and NATIVE_CRASH use
     * it: each adds storage info and saves the stream as filename.txt under its own crash type.
     * Any other type returns without doing anything.
     */
    private void handleCrash(CrashInfoCollector collector, CrashType crashType) {
        ByteArrayInputStream fileInputStream =
                new ByteArrayInputStream("this is a custom log, write whatever you want!\n".getBytes());
        switch (crashType) {
            case JAVA_CRASH:
                addStorageInfo(collector);
                CrashReporter.saveCustomFile(CrashType.JAVA_CRASH, "filename.txt", fileInputStream);
                return;
            case NATIVE_CRASH:
                addStorageInfo(collector);
                CrashReporter.saveCustomFile(CrashType.NATIVE_CRASH, "filename.txt", fileInputStream);
                return;
            default:
        }
    }

    @Override
    public final void onActivityCreatedWithState(Activity activity, Bundle savedInstanceState) {
        if (isEnabled()) {
            // The base hook is empty; the real work is passing the activity and its saved state to
            // CrashReporter.
            super.onActivityCreatedWithState(activity, savedInstanceState);
            CrashReporter.onActivityCreated(activity, savedInstanceState);
        }
    }

    private static void addStorageInfo(@NonNull CrashInfoCollector collector) {
        String externalStorageState = Environment.getExternalStorageState();
        // The storage state is recorded only when it is non-empty and at most 100 characters long,
        // so a 101-character value is skipped; the emulated flag is recorded every time.
        if (!TextUtils.isEmpty(externalStorageState) && externalStorageState.length() <= 100) {
            collector.put("externalStorageState", externalStorageState);
        }

        collector.put("isExternalStorageEmulated", Environment.isExternalStorageEmulated());
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
