/*
 * Holder that lets lazyGet read and set FileCacheManager's rootDir field, so the chosen root
 * directory is stored on the manager.
 */
package com.kuaishou.gifshow.cache;

import com.smile.gifshow.annotation.injector.Holder;

import java.io.File;

final class RootDirHolder implements Holder<File> {
    final FileCacheManager fileCacheManager;

    RootDirHolder(FileCacheManager fileCacheManager) {
        this.fileCacheManager = fileCacheManager;
    }

    @Override
    public final void set(File file) {
        this.fileCacheManager.rootDir = file;
    }

    @Override
    public final File get() {
        return this.fileCacheManager.rootDir;
    }
}
