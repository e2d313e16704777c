/*
 * Holds one shared Context in a lazily created singleton; creation, setting and reading are
 * synchronized, so any thread reads the last value set.
 */
package com.kwai.video.editorsdk2;

import android.content.Context;

public class ContextHolder {
    private static ContextHolder instance;
    private Context context;

    public static synchronized ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized Context getContext() {
        return this.context;
    }
}
