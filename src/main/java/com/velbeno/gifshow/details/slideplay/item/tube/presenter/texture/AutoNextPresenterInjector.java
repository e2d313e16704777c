/*
 * Injects the controller and the pager into an AutoNextPresenter, resolving each from the source
 * by class. accept(object) clears both fields. accept(object, source) fills them and throws
 * IllegalArgumentException if either is absent. A missing pager is detected only after playModule
 * has already been set.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;

import java.util.HashSet;
import java.util.Set;

public final class AutoNextPresenterInjector implements Injector {
    /**
     * keys stays empty because both members are looked up by class; classes records the two types
     * added in the constructor.
     */
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    @Override
    public final void accept(Object object) {
        AutoNextPresenter target = (AutoNextPresenter) object;
        target.playModule = null;
        target.viewPager = null;
    }

    @Override
    public final void accept(Object object, Object source) {
        AutoNextPresenter target = (AutoNextPresenter) object;
        Object value = MemberResolverFacade.getByClass(source, DetailController.class);
        if (value == null) {
            throw new IllegalArgumentException("mPlayModule 不能为空");
        }
        target.playModule = (DetailController) value;
        value = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
        if (value == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        target.viewPager = (TubePlayViewPager) value;
    }

    public AutoNextPresenterInjector() {
        classes.add(DetailController.class);
        classes.add(TubePlayViewPager.class);
    }
}
