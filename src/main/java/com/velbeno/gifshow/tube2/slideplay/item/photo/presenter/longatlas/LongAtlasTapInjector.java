/*
 * Supplies a LongAtlasPresenter2 with its photo, its tap click filter listeners and its swipe
 * movement callback from a source, and clears all three in reset. Only the QPhoto, looked up by
 * type, is required; the two named keys are optional.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas;

import com.smile.gifshow.annotation.inject.InjectionHelper;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LongAtlasTapInjector implements Injector {
    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> keyTypes = new HashSet<>();

    @Override
    public final void reset(Object target) {
        // Without this reset before the next inject, an optional key missing from the new source
        // would leave the previous source's value in place.
        LongAtlasPresenter2 presenter2 = (LongAtlasPresenter2) target;
        presenter2.photo = null;
        presenter2.detailListeners = null;
        presenter2.tubeController = null;
    }

    public LongAtlasTapInjector() {
        this.keyTypes.add(QPhoto.class);
        this.keyNames.add("DETAIL_TAP_CLICK_FILTER_LISTENER");
        this.keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    }

    @Override
    public final void inject(Object target, Object source) {
        LongAtlasPresenter2 presenter2 = (LongAtlasPresenter2) target;
        Object photo = InjectionHelper.fetch(source, QPhoto.class);
        // Checked first, so a missing photo throws before either optional field is touched.
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter2.photo = (QPhoto) photo;
        Object listeners = InjectionHelper.fetch(source, "DETAIL_TAP_CLICK_FILTER_LISTENER");
        if (listeners != null) {
            presenter2.detailListeners = (List) listeners;
        }
        Object movement = InjectionHelper.fetch(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (movement != null) {
            presenter2.tubeController = (PlayStateChecker) movement;
        }
    }
}
