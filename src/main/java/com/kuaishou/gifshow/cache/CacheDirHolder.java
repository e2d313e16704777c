/*
 * Holder that lets lazyGet read and set FileCacheManager's cacheDir field, so the chosen cache
 * base is stored on the manager.
 */
package com.kuaishou.gifshow.cache;

import com.smile.gifshow.annotation.injector.Holder;

import java.io.File;

final class CacheDirHolder implements Holder<File> {
    final FileCacheManager fileCacheManager;

    CacheDirHolder(FileCacheManager fileCacheManager) {
        this.fileCacheManager = fileCacheManager;
    }

    @Override
    public final void set(File file) {
        this.fileCacheManager.cacheDir = file;
    }

    @Override
    public final File get() {
        return this.fileCacheManager.cacheDir;
    }
}
