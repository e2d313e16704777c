/*
 * Contract for an object that syncs its state from another instance of its own type, identified by
 * getBizId and tied to activity or fragment lifecycle events. Each default overload passes the
 * object itself as the target, so an implementer writes only the overloads that take an explicit
 * target.
 */
package com.smile.gifmaker.mvps.utils.sync;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.utils.base.SyncBase;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public interface AutoSyncable<T extends AutoSyncable> extends SyncBase {
    String getBizId();

    void startSyncWithActivity(Observable<ActivityEvent> observable, T t);

    void startSyncWithFragment(Observable<FragmentEvent> observable, T t);

    void startSyncWithFragment(Observable<FragmentEvent> observable, Consumer<T> listener, T t);

    void sync(@NonNull T t);

    default void startSyncWithActivity(Observable<ActivityEvent> lifecycleEvent) {
        // The unchecked cast to T holds only when the implementing class names itself as T.
        startSyncWithActivity(lifecycleEvent, (T) this);
    }

    default void startSyncWithFragment(Observable<FragmentEvent> lifecycleEvent) {
        startSyncWithFragment(lifecycleEvent, (T) this);
    }

    default void startSyncWithFragment(Observable<FragmentEvent> lifecycleEvent, Consumer<T> listener) {
        startSyncWithFragment(lifecycleEvent, listener, (T) this);
    }
}
