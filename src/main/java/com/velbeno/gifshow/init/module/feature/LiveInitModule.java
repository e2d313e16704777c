package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Live-stream set-up at start. The app has no live streams, so there is nothing to prepare.
 */
public final class LiveInitModule extends InitModule {
}
