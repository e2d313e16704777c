package com.smile.gifmaker.mvps.utils;

/**
 * A feed model identified by its biz id whose copies keep in step (see SyncableProvider).
 */
public interface Syncable {
  String getBizId();
}
