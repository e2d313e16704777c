/*
 * Fills the photo, attach listeners, progress publisher, feed-movement checker and scroll listener
 * list of a SideListPresenter from a source, and nulls them on unbind. Only the QPhoto, looked up
 * by class, is required. The four keyed values are optional and leave their fields unchanged when
 * they are absent.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SideListPresenterInjector implements FieldInjector {

    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void unbind(Object object) {
        // Nulls all five fields, so a following bind from a source without an optional key leaves
        // that field null instead of stale.
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter) object;
        target.attachListeners = null;
        target.progressPublisher = null;
        target.photo = null;
        target.feedMovement = null;
        target.scrollListeners = null;
    }

    @Override
    public final void bind(Object object, Object source) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter) object;
        Object obj;
        // SideListPresenter.onBind uses attachListeners, progressPublisher and feedMovement
        // without null checks, so the source is expected to supply these keys even though this
        // lookup does not enforce it.
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (obj != null) {
            target.attachListeners = ((List) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "page_share_progress_publisher");
        if (obj != null) {
            target.progressPublisher = ((PublishSubject) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.entity.QPhoto.class);
        if (obj == null) {
            // A missing QPhoto throws after attachListeners and progressPublisher may already have
            // been assigned.
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = ((com.velbeno.gifshow.entity.QPhoto) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (obj != null) {
            target.feedMovement = ((com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (obj != null) {
            target.scrollListeners = ((List) obj);
        }
    }

    /**
     * Records the four keys and the QPhoto class, matching the lookups in bind.
     */
    public SideListPresenterInjector() {
        {
            keys.add("DETAIL_ATTACH_LISTENERS");
            keys.add("page_share_progress_publisher");
            types.add(com.velbeno.gifshow.entity.QPhoto.class);
            keys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
            keys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        }
    }

}
