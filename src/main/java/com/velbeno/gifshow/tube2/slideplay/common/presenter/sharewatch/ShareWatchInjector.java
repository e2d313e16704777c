/*
 * Copies a listener list, a photo and a watched-id set out of a source object into the
 * package-private fields of a ShareWatchPresenter, and sets them back to null on unbind. The two
 * named lookups are optional, but the photo, which is found by type, is required.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ShareWatchInjector implements FieldInjector {
    /**
     * Names and types that this injector reads, filled once in the constructor.
     */
    private final Set<String> watchedKeys = new HashSet<>();
    private final Set<Class> injectedClasses = new HashSet<>();

    public ShareWatchInjector() {
        watchedKeys.add("DETAIL_ATTACH_LISTENERS");
        injectedClasses.add(QPhoto.class);
        watchedKeys.add("page_share_watched_ids");
    }

    @Override
    public final void unbind(Object target) {
        ShareWatchPresenter presenter = (ShareWatchPresenter) target;
        // The fields stay null until the next bind, so the presenter must not be bound to its
        // lists in between.
        presenter.listeners = null;
        presenter.photo = null;
        presenter.watchedIds = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        ShareWatchPresenter presenter = (ShareWatchPresenter) target;

        // When an entry is absent the field is left as it was rather than overwritten with null,
        // which is null again after an unbind.
        Object listeners = Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (listeners != null) {
            presenter.listeners = (List) listeners;
        }

        Object photo = Injector.getByType(source, QPhoto.class);
        // A missing photo aborts the bind with IllegalArgumentException, and the listener list may
        // already have been assigned by then.
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter.photo = (QPhoto) photo;

        Object watchedIds = Injector.getByName(source, "page_share_watched_ids");
        if (watchedIds != null) {
            presenter.watchedIds = (Set) watchedIds;
        }
    }
}
