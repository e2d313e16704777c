/*
 * Fills TubeLastestFramePresenter's dependencies from a shared source. The PlayerHost is looked up
 * by type and is mandatory. The PublishSubject and ListenerSet are looked up by string key and
 * are optional. keys and classKeys list exactly these lookups, and reset clears the same three
 * fields.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class TubeLastestFrameInjector implements Injector {
    private final Set<String> keys;
    private final Set<Class> classKeys;

    public TubeLastestFrameInjector() {
        this.keys = new HashSet<>();
        this.classKeys = new HashSet<>();
        this.classKeys.add(PlayerHost.class);
        this.keys.add("DETAIL_POSTER_EVENT");
        this.keys.add("DETAIL_TEXTURE_LISTENERS");
    }

    @Override
    public final void reset(Object target) {
        // Nulls every injected field, so a later inject starts from empty optional fields.
        TubeLastestFramePresenter presenter = (TubeLastestFramePresenter) target;
        presenter.mPlayModule = null;
        presenter.mLastFramePublisher = null;
        presenter.mTextureListener = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeLastestFramePresenter presenter = (TubeLastestFramePresenter) target;
        Object result;
        // A missing PlayerHost aborts with IllegalArgumentException before any field is set.
        if ((result = InjectHelper.fetchByType(source, PlayerHost.class)) == null) {
            throw new IllegalArgumentException("mPlayModule 不能为空");
        }
        presenter.mPlayModule = (PlayerHost) result;
        // A null lookup leaves the field unchanged, which is null after reset; a value of the
        // wrong type throws ClassCastException at the cast.
        if ((result = InjectHelper.fetchByKey(source, "DETAIL_POSTER_EVENT")) != null) {
            presenter.mLastFramePublisher = (PublishSubject) result;
        }
        if ((result = InjectHelper.fetchByKey(source, "DETAIL_TEXTURE_LISTENERS")) != null) {
            presenter.mTextureListener = (ListenerSet) result;
        }
    }
}
