package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Splash set-up at start. The app shows no splash screen; RouterActivity opens the home screen directly.
 */
public final class SplashInitModule extends InitModule {
}
