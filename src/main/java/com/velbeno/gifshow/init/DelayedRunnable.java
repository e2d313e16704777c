package com.velbeno.gifshow.init;

import android.util.Log;

/**
 * A task an init module posts for later. A failure is logged with the module's name and does not
 * reach the thread that runs it.
 */
public final class DelayedRunnable implements Runnable {
    private final InitModule module;
    private final Runnable task;

    public DelayedRunnable(InitModule module, Runnable task) {
        this.module = module;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            Log.e("InitModule", "delayed task of " + module.getClass().getSimpleName() + " failed", e);
        }
    }
}
