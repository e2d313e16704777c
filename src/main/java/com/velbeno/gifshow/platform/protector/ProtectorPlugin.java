/*
 * Declares the crash protector plugin: a check for its dialog process, the crash counter path,
 * setup with a listener, and crash and home-resume callbacks.
 */
package com.velbeno.gifshow.platform.protector;

import android.content.Context;

import com.velbeno.gifshow.protect.callback.ProtectorListener;
import com.velbeno.utility.plugin.Plugin;

public interface ProtectorPlugin extends Plugin {

    boolean isProtectorDialogProcess(Context context);
    String getCrashCounterPath(Context context);
    void initProtector(Context context, ProtectorListener listener);
    void onCrash(Context context);
    void onHomeResume();
}
