/*
 * Fills a SlidePagePresenter's photo, interceptor list and view pager from a context object.
 * QPhoto and TubePlayViewPager are required and throw IllegalArgumentException when absent, while
 * the interceptor list is set only if its key resolves. reset clears all three fields.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SlidePagePresenterInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void inject(Object target, Object obj) {
        SlidePagePresenter slidePagePresenter = (SlidePagePresenter) target;
        Object value = MemberResolverFacade.getByClass(obj, QPhoto.class);
        if (value != null) {
            slidePagePresenter.photo = (QPhoto) value;
            // BottomContainerPresenterInjector reads this same key into homepageListeners, so both
            // presenters take the same entry from a given context.
            value = MemberResolverFacade.getByName(obj, "TUBE_SWIPE_INTERCEPTOR_LIST");
            if (value != null) {
                slidePagePresenter.interceptors = (List) value;
            }
            value = MemberResolverFacade.getByClass(obj, TubePlayViewPager.class);
            if (value != null) {
                slidePagePresenter.viewPager = (TubePlayViewPager) value;
                return;
            }
            // Reached only after QPhoto resolved, so photo and possibly interceptors are already
            // assigned when this throws.
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        throw new IllegalArgumentException("mPhoto 不能为空");
    }

    @Override
    public final void reset(Object target) {
        SlidePagePresenter slidePagePresenter = (SlidePagePresenter) target;
        slidePagePresenter.photo = null;
        slidePagePresenter.interceptors = null;
        slidePagePresenter.viewPager = null;
    }

    public SlidePagePresenterInjector() {
        classKeys.add(QPhoto.class);
        stringKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        classKeys.add(TubePlayViewPager.class);
    }
}
