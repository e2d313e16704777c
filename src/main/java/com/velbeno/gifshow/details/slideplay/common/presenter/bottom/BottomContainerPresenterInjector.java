/*
 * Supplies BottomContainerPresenter with its listener lists, photo and slide panel controller from
 * a context object. Only QPhoto is required; the tap listener list, controller and offset-callback
 * list are each set only when their key resolves to a non-null value. When QPhoto is missing,
 * slidePlayListeners has already been assigned before IllegalArgumentException is thrown. reset
 * nulls all four fields.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.bottom;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BottomContainerPresenterInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void inject(Object target, Object obj) {
        BottomContainerPresenter bottomContainerPresenter = (BottomContainerPresenter) target;
        Object value = MemberResolverFacade.getByName(obj, "DETAIL_ATTACH_LISTENERS");
        if (value != null) {
            bottomContainerPresenter.slidePlayListeners = (List) value;
        }
        value = MemberResolverFacade.getByClass(obj, QPhoto.class);
        if (value != null) {
            bottomContainerPresenter.photo = (QPhoto) value;
            value = MemberResolverFacade.getByName(obj, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
            if (value != null) {
                bottomContainerPresenter.slidePanelController = (SlidePanelController) value;
            }
            // The entry under this key is cast to a list of offset callbacks here, while
            // SlidePagePresenterInjector reads the same key into interceptors.
            value = MemberResolverFacade.getByName(obj, "TUBE_SWIPE_INTERCEPTOR_LIST");
            if (value != null) {
                bottomContainerPresenter.homepageListeners = (List) value;
            }
            // No view pager is required here, so injection finishes as soon as QPhoto resolves.
            return;
        }
        throw new IllegalArgumentException("mPhoto 不能为空");
    }

    @Override
    public final void reset(Object target) {
        BottomContainerPresenter bottomContainerPresenter = (BottomContainerPresenter) target;
        bottomContainerPresenter.slidePlayListeners = null;
        bottomContainerPresenter.photo = null;
        bottomContainerPresenter.slidePanelController = null;
        bottomContainerPresenter.homepageListeners = null;
    }

    public BottomContainerPresenterInjector() {
        stringKeys.add("DETAIL_ATTACH_LISTENERS");
        classKeys.add(QPhoto.class);
        stringKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        stringKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    }
}
