/*
 * Base class for startup modules. Every lifecycle hook is an empty default, so a subclass
 * overrides only the phases it needs and can gate its work on isEnabled. postDelayed lets a module
 * defer work: it waits ten seconds on the main thread, then hands the task to one shared
 * single-thread background pool. Identity is by concrete class, which is how DefaultInitModules
 * keeps one module per class.
 */
package com.velbeno.gifshow.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kwai.executor.BaseThreadPoolExecutor;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.concurrent.NamedThreadFactory;
import com.velbeno.utility.concurrent.SafeTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class InitModule {
    /**
     * Static, so all modules post to the same main-thread handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Core size 0, max 1 and an unbounded queue mean tasks wait in line and run one at a time on a
     * single thread, which exits after 10 seconds idle and is recreated for the next task.
     */
    private static final ThreadPoolExecutor backgroundPool =
            new BaseThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("background-pool")) {
                @Override
                protected final void afterExecute(Runnable task, Throwable error) {
                    super.afterExecute(task, error);
                    ThreadHelper.handleTaskError(task, error);
                }
            };

    public void onAttach(Context context) {
    }

    public void onAppCreate(Application application) {
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityCreatedWithState(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onLoginFinished() {
    }

    public void onHomeActivityDisplayedOrAfterCreate5s() {
    }

    public void onHomeActivityLoadFinishedOrAfterCreate10s() {
    }

    /** The app came to the foreground. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** The app went to the background. */
    public void onStop() {
    }

    /**
     * Wraps the runnable in a SafeTask before submitting it to the shared pool.
     */
    private void runInBackground(final Runnable runnable) {
        backgroundPool.submit(new SafeTask() {
            @Override
            protected final void execute() {
                runnable.run();
            }
        });
    }

    /**
     * Posts to the main looper with a 10000 ms delay and then submits to the background pool, so
     * the runnable starts about ten seconds after the call, on the pool thread.
     */
    public final void postDelayed(final Runnable runnable) {
        mainHandler.postDelayed(new Runnable() {
            public final void run() {
                runInBackground(runnable);
            }
        }, 10000);
    }

    /**
     * True when the device is rooted or its serial is empty; for example, an unrooted device with
     * a non-empty serial gives false.
     */
    protected static boolean isUnsafeDevice() {
        return SystemUtil.isRooted(AppConfig.getSingleton().getContext())
                || TextUtils.isEmpty(SystemUtil.getSerial(AppConfig.getSingleton().getContext()));
    }

    /**
     * Returns isUnsafeDevice() by default; subclasses that don't override it, such as
     * KSWidgetInitModule, act only when that check is true.
     */
    public boolean isEnabled() {
        return isUnsafeDevice();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return getClass() == o.getClass();
    }
}
