package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Theme set-up at start. The app has one theme, named in the manifest, so there is nothing to prepare.
 */
public final class ThemeInitModule extends InitModule {
}
