package com.smile.gifmaker.mvps.utils.base;

/**
 * Common base type of the models that keep copies of themselves in step (see AutoSyncable).
 */
public interface SyncBase {
}
