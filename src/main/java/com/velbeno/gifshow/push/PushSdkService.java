package com.velbeno.gifshow.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

/**
 * Background service PushManager starts in the main process, so vendor push callbacks find the
 * process running. It is restarted by the system when killed.
 */
public class PushSdkService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        PushServiceBinder binder = new PushServiceBinder();
        binder.serviceRef = new WeakReference<>(this);
        return binder;
    }
}
