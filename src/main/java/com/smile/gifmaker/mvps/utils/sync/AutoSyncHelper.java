/*
 * Keeps the sync state of one serializable object: the handle of its sync subscription, the set of
 * owner strings and its own extra publisher. All instances share one static holder of publishers,
 * which is never serialized. Deserialization rebuilds the owner set and the publisher but leaves
 * the subscription handle null.
 */
package com.smile.gifmaker.mvps.utils.sync;

import com.smile.gifmaker.mvps.utils.SyncSubjectHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AutoSyncHelper implements Serializable {
    private static final long serialVersionUID = 3602187375489313896L;
    public static SyncSubjectHolder<PublishSubject> sSyncPublisher = new SyncSubjectHolder<>();
    /**
     * Transient and not rebuilt in readObject, so this is null after deserialization until
     * something assigns it.
     */
    public transient Disposable mSyncObserver;
    public transient Set<String> mOwners = new HashSet();
    public transient PublishSubject mAdditionalConsumerPublisher = PublishSubject.create();

    // Transient fields are not restored by deserialization, so recreate them here.
    private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
        aInputStream.defaultReadObject();
        this.mOwners = new HashSet();
        this.mAdditionalConsumerPublisher = PublishSubject.create();
    }
}
