/*
 * Lets SingletonConfig build the EmotionPackageDownloader that SingletonManager returns. register
 * must run before the downloader is first requested.
 */
package com.velbeno.plugin.emotion.manager;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class EmotionPackageDownloaderFactory implements PluginInstanceFactory {
    @Override
    public final Object newInstance() {
        return new EmotionPackageDownloader();
    }

    public static final void register() {
        SingletonConfig.register(EmotionPackageDownloader.class, new EmotionPackageDownloaderFactory());
    }
}
