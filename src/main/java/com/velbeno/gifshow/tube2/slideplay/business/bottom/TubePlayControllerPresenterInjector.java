/*
 * Fills a TubePlayControllerPresenter's fields from a source object and clears them again on
 * reset. Optional entries are looked up by string key and assigned only when found, so a missing
 * key leaves that field as it was. The player host and the photo are looked up by type and are
 * required. The constructor records the keys and types this injector reads in two sets.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.tube2.slideplay.global.SlideDragHandler;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePlayControllerPresenterInjector implements Injector {
    /**
     * Nulls every field that inject can set, including the two required ones, so the presenter
     * keeps no references from the previous source.
     */
    @Override
    public final void reset(Object target) {
        TubePlayControllerPresenter presenter = (TubePlayControllerPresenter) target;
        presenter.mDetailSlideListeners = null;
        presenter.mAutoHideSwitch = null;
        presenter.mDetailPlayer = null;
        presenter.mPhoto = null;
        presenter.mDetailEvents = null;
        presenter.mSwipeMovement = null;
        presenter.mInterceptors = null;
        presenter.mSideFeedHelper = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubePlayControllerPresenter presenter = (TubePlayControllerPresenter) target;
        // A null result from fetch counts as absent; the value is cast to a raw List and its
        // element types are not checked.
        Object attachListeners = InjectHelper.fetch(source, "DETAIL_ATTACH_LISTENERS");
        if (attachListeners != null) {
            presenter.mDetailSlideListeners = (List) attachListeners;
        }
        // This key is checked with has instead of testing fetch for null, and is read through
        // fetchAs as an InjectRef.
        if (InjectHelper.has(source, "page_share_clear_screen_mode")) {
            presenter.mAutoHideSwitch = InjectHelper.fetchAs(source, "page_share_clear_screen_mode", InjectRef.class);
        }
        Object detailPlayer = InjectHelper.fetchByType(source, PlayerHost.class);
        // Player host and photo are mandatory: a missing one throws IllegalArgumentException, and
        // fields already assigned earlier in this call stay set.
        if (detailPlayer == null) {
            throw new IllegalArgumentException("mDetailPlayModule 不能为空");
        }
        presenter.mDetailPlayer = (PlayerHost) detailPlayer;
        Object photo = InjectHelper.fetchByType(source, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter.mPhoto = (QPhoto) photo;
        Object screenVisibility = InjectHelper.fetch(source, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        if (screenVisibility != null) {
            presenter.mDetailEvents = (Observable) screenVisibility;
        }
        Object swipeMovement = InjectHelper.fetch(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (swipeMovement != null) {
            presenter.mSwipeMovement = (HorizontalSwipeHandler) swipeMovement;
        }
        Object interceptors = InjectHelper.fetch(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (interceptors != null) {
            presenter.mInterceptors = (List) interceptors;
        }
        Object progressMovement = InjectHelper.fetch(source, "TUBE_SWIPE_PROGRESS_MOVEMENT");
        if (progressMovement != null) {
            presenter.mSideFeedHelper = (SlideDragHandler) progressMovement;
        }
    }

    /**
     * Key names and types this injector reads; they are filled once in the constructor and are not
     * read anywhere in this class.
     */
    private final Set<String> injectedKeyNames = new HashSet<>();
    private final Set<Class> injectedTypes = new HashSet<>();

    public TubePlayControllerPresenterInjector() {
        injectedKeyNames.add("DETAIL_ATTACH_LISTENERS");
        injectedKeyNames.add("page_share_clear_screen_mode");
        injectedTypes.add(PlayerHost.class);
        injectedTypes.add(QPhoto.class);
        injectedKeyNames.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        injectedKeyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        injectedKeyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        injectedKeyNames.add("TUBE_SWIPE_PROGRESS_MOVEMENT");
    }
}
