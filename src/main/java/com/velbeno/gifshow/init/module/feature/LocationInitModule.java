package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Location set-up at start. The app asks for no location, so there is nothing to prepare.
 */
public final class LocationInitModule extends InitModule {
}
