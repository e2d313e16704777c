package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Log set-up at start. The log manager initialises itself in LogJobService, so nothing is left to do here.
 */
public final class LogInitModule extends InitModule {
}
