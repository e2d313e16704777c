package com.smile.gifmaker.mvps.utils.sync;

/**
 * A model whose copies keep in step for as long as the fragment or activity that started the
 * syncing lives (see AutoSyncable).
 */
public interface Syncable<T extends Syncable> extends AutoSyncable<T> {
}
