/*
 * Exposes the media config's native cache switch to the player package.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import com.velbeno.gifshow.media.config.MediaConfig;

public final class PlayerConfig {
    public static boolean isNativeCacheEnabled() {
        return MediaConfig.isNativeCacheEnabled();
    }
}
