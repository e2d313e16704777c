/*
 * At attach, hands AppDebugFlags its inputs through five init overloads: the log config, the
 * context, the debug flag, the version name with the build type, and a preferences supplier.
 * isEnabled is forced to true.
 */
package com.velbeno.gifshow.init.module;

import android.content.Context;

import com.kuaishou.gifshow.debug.DebugConfig;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.util.PreferenceUtils;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.build.BuildInfo;
import com.velbeno.utility.log.LogConfig;
import com.velbeno.utility.singleton.SingletonManager;

public class GlobalConfigInitModule extends InitModule {
    @Override
    public final void onAttach(Context context) {
        if (isEnabled()) {
            AppDebugFlags.init(LogConfig.config);
            AppDebugFlags.init(context);
            // Reads the DebugConfig debug flag at this moment and passes a plain boolean, so later
            // changes to it do not reach AppDebugFlags through this call.
            AppDebugFlags.init(SingletonManager.get(DebugConfig.class).isDebug());
            AppDebugFlags.init(AppConfig.versionName, BuildInfo.BUILD_TYPE);
            // Passes a method reference, so PreferenceUtils.getPreferences runs each time
            // AppDebugFlags invokes it, not here.
            AppDebugFlags.init(PreferenceUtils::getPreferences);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
