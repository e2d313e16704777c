/*
 * Fills TubeBottomContainerPresenter's dependencies from a caller context and clears them again.
 * inject looks up the attach-listener list, the swipe handler and the interceptor list by string
 * key, and the photo by type. reset nulls all four fields. The key and type sets built in the
 * constructor record what this injector supplies.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeBottomPresenterInjector implements Injector {
    /**
     * Names of the keyed dependencies, filled once in the constructor.
     */
    private final Set<String> injectedKeyNames = new HashSet<>();
    private final Set<Class> injectedTypes = new HashSet<>();

    @Override
    public final void reset(Object target) {
        // Only TubeBottomContainerPresenter targets are supported; any other type throws
        // ClassCastException.
        TubeBottomContainerPresenter tubeBottomContainerPresenter = (TubeBottomContainerPresenter) target;
        tubeBottomContainerPresenter.mDetailSlideListeners = null;
        tubeBottomContainerPresenter.mPhoto = null;
        tubeBottomContainerPresenter.mSwipeMovement = null;
        tubeBottomContainerPresenter.mInterceptors = null;
    }

    @Override
    public final void inject(Object target, Object callerContext) {
        TubeBottomContainerPresenter tubeBottomContainerPresenter = (TubeBottomContainerPresenter) target;
        Object origin = InjectHelper.fetchByKey(callerContext, "DETAIL_ATTACH_LISTENERS");
        // A missing keyed value is skipped, so the field keeps whatever it held before, which is
        // null after reset.
        if (origin != null) {
            tubeBottomContainerPresenter.mDetailSlideListeners = (List) origin;
        }
        Object origin2 = InjectHelper.fetchByType(callerContext, QPhoto.class);
        // The photo is the one required dependency: without it, injection stops with
        // IllegalArgumentException.
        if (origin2 == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        tubeBottomContainerPresenter.mPhoto = (QPhoto) origin2;
        Object origin3 = InjectHelper.fetchByKey(callerContext, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (origin3 != null) {
            tubeBottomContainerPresenter.mSwipeMovement = (HorizontalSwipeHandler) origin3;
        }
        Object origin4 = InjectHelper.fetchByKey(callerContext, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (origin4 != null) {
            tubeBottomContainerPresenter.mInterceptors = (List) origin4;
        }
    }

    public TubeBottomPresenterInjector() {
        // These keys must match the strings that inject looks up.
        this.injectedKeyNames.add("DETAIL_ATTACH_LISTENERS");
        this.injectedTypes.add(QPhoto.class);
        this.injectedKeyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.injectedKeyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    }
}
