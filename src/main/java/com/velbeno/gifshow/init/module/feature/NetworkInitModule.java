package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Network set-up at start. Retrofit is set up by RetrofitInitTask, listed before this module.
 */
public final class NetworkInitModule extends InitModule {
}
