/*
 * Declares entry points that open the settings screens and watermark dialog from an activity, and
 * returns the set of activity names where the live floating window is enabled.
 */
package com.velbeno.gifshow.plugin.impl.setting;

import android.app.Activity;

import com.velbeno.utility.plugin.Plugin;

import java.util.Set;

public interface SettingPlugin extends Plugin {
    void startSettingsActivity(Activity activity);

    void startGeneralSettingsActivity(Activity activity);

    void startPrivateSettingsActivity(Activity activity);

    void startWatermarkSettingsActivity(Activity activity);

    void showWatermarkDialog(Activity activity);
    Set<String> getEnableLiveFloatingWindowActivitys();

}
