/*
 * Copies the objects a LongAtlasPresenter needs out of a source by InjectionHelper key, and clears
 * them again in reset. The keys looked up by name are optional: the listeners, the
 * screen-visibility subject, the logger and the swipe movement callback. When one of them is
 * absent, its field is left untouched. The QPhoto and TubePlayViewPager, looked up by type, are
 * required, and a missing one throws IllegalArgumentException.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas;

import com.smile.gifshow.annotation.inject.InjectionHelper;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LongAtlasDetailInjector implements Injector {
    /**
     * Key names and types this injector reads, filled in the constructor; this class only writes
     * to them.
     */
    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> keyTypes = new HashSet<>();

    @Override
    public final void reset(Object target) {
        // Nulls every field inject can set, required ones included. Without this before the next
        // inject, an optional key missing from the new source would leave the previous value in
        // place.
        LongAtlasPresenter presenter = (LongAtlasPresenter) target;
        presenter.slidePlayListeners = null;
        presenter.screenVisibleSubject = null;
        presenter.logger = null;
        presenter.photo = null;
        presenter.slidePlayCallback = null;
        presenter.viewPager = null;
    }

    public LongAtlasDetailInjector() {
        this.keyNames.add("DETAIL_ATTACH_LISTENERS");
        this.keyNames.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        this.keyNames.add("DETAIL_LOGGER");
        this.keyTypes.add(QPhoto.class);
        this.keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.keyTypes.add(TubePlayViewPager.class);
    }

    @Override
    public final void inject(Object target, Object source) {
        LongAtlasPresenter presenter = (LongAtlasPresenter) target;
        Object listeners = InjectionHelper.fetch(source, "DETAIL_ATTACH_LISTENERS");
        if (listeners != null) {
            // Unchecked raw cast; a value of another type under this key fails with
            // ClassCastException.
            presenter.slidePlayListeners = (List) listeners;
        }
        Object screenVisible = InjectionHelper.fetch(source, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        if (screenVisible != null) {
            presenter.screenVisibleSubject = (PublishSubject) screenVisible;
        }
        Object logger = InjectionHelper.fetch(source, "DETAIL_LOGGER");
        if (logger != null) {
            presenter.logger = (PhotoDetailLogger) logger;
        }
        Object photo = InjectionHelper.fetch(source, QPhoto.class);
        // The photo check comes before the movement and view pager lookups, so a missing photo
        // throws with those two fields not yet assigned by this call.
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter.photo = (QPhoto) photo;
        Object movement = InjectionHelper.fetch(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (movement != null) {
            presenter.slidePlayCallback = (PlayStateChecker) movement;
        }
        Object viewPager = InjectionHelper.fetch(source, TubePlayViewPager.class);
        if (viewPager == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        presenter.viewPager = (TubePlayViewPager) viewPager;
    }
}
