/*
 * Fills the dependencies of a SlidePlayPagerPresenter from a source and clears them on unbind. Of
 * the five fields, only attachListeners is optional and is found by key. The photo, detail param,
 * state logger and view pager are found by class, and each one throws IllegalArgumentException
 * when missing. Checks run in field order, so a failure leaves the earlier fields assigned.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SlidePlayPagerPresenterInjector implements FieldInjector {

    /**
     * keys holds the single string key that bind uses, and types holds the four required classes;
     * the constructor fills both.
     */
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void unbind(Object object) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPagerPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPagerPresenter) object;
        // Clearing attachListeners too means a later bind whose source lacks
        // DETAIL_ATTACH_LISTENERS leaves it null rather than stale.
        target.attachListeners = null;
        target.photo = null;
        target.photoDetailParam = null;
        target.stateLogger = null;
        target.viewPager = null;
    }

    @Override
    public final void bind(Object object, Object source) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPagerPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPagerPresenter) object;
        Object obj;
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (obj != null) {
            target.attachListeners = ((List) obj);
        }
        // photo is the first required value; if it is missing, at most attachListeners has been
        // set when the exception is thrown.
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.entity.QPhoto.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = ((com.velbeno.gifshow.entity.QPhoto) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        target.photoDetailParam = ((com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.log.StateLogger.class);
        if (obj == null) {
            throw new IllegalArgumentException("mStateLogger 不能为空");
        }
        target.stateLogger = ((com.velbeno.gifshow.log.StateLogger) obj);
        // The view pager is checked last, so a source lacking only it still leaves
        // attachListeners, photo, photoDetailParam and stateLogger assigned.
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager.class);
        if (obj == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        target.viewPager = ((com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager) obj);
    }

    /**
     * Records DETAIL_ATTACH_LISTENERS and the four classes that bind requires.
     */
    public SlidePlayPagerPresenterInjector() {
        {
            keys.add("DETAIL_ATTACH_LISTENERS");
            types.add(com.velbeno.gifshow.entity.QPhoto.class);
            types.add(com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam.class);
            types.add(com.velbeno.gifshow.log.StateLogger.class);
            types.add(com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager.class);
        }
    }

}
