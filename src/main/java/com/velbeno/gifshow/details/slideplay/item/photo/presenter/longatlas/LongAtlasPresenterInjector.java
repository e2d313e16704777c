/*
 * Fills a PhotoLongAtlasPresenter from a context object. It resolves four optional values by key
 * (attach listeners, a screen-visibility PublishSubject, a PhotoDetailLogger, a
 * SlidePanelController) and two required values by class (QPhoto, TubePlayViewPager). The
 * one-argument call clears all six fields. Both accept methods cast their target and hand off to
 * the matching inject overload. The constructor registers the same keys and classes in the same
 * order as the lookups.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LongAtlasPresenterInjector implements Injector {
    private final Set<String> injectionKeys = new HashSet<>();

    final void inject(final PhotoLongAtlasPresenter object) {
        object.listeners = null;
        object.screenVisibleSubject = null;
        object.logger = null;
        object.photo = null;
        object.commonHelper = null;
        object.viewPager = null;
    }

    /**
     * Lookups run in source order and assign as they go. If QPhoto is missing, the exception comes
     * after listeners, screenVisibleSubject and logger may already be set. A missing
     * TubePlayViewPager throws after photo and commonHelper are set.
     */
    final void inject(final PhotoLongAtlasPresenter object, final Object from) {
        final Object byName = MemberResolverFacade.getByName(from, "DETAIL_ATTACH_LISTENERS");
        if (byName != null) {
            object.listeners = (List) byName;
        }
        final Object byName2 = MemberResolverFacade.getByName(from, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        if (byName2 != null) {
            object.screenVisibleSubject = (PublishSubject) byName2;
        }
        final Object byName3 = MemberResolverFacade.getByName(from, "DETAIL_LOGGER");
        if (byName3 != null) {
            object.logger = (PhotoDetailLogger) byName3;
        }
        final Object byClass = MemberResolverFacade.getByClass(from, QPhoto.class);
        // QPhoto and TubePlayViewPager are mandatory and fail with IllegalArgumentException. Every
        // keyed value is simply skipped when absent.
        if (byClass == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        object.photo = (QPhoto) byClass;
        final Object byName4 = MemberResolverFacade.getByName(from, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (byName4 != null) {
            object.commonHelper = (SlidePanelController) byName4;
        }
        final Object byClass2 = MemberResolverFacade.getByClass(from, TubePlayViewPager.class);
        if (byClass2 == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        object.viewPager = (TubePlayViewPager) byClass2;
    }

    public LongAtlasPresenterInjector() {
        this.injectionKeys.add("DETAIL_ATTACH_LISTENERS");
        this.injectionKeys.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        this.injectionKeys.add("DETAIL_LOGGER");
        this.injectionClasses.add(QPhoto.class);
        this.injectionKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.injectionClasses.add(TubePlayViewPager.class);
    }

    private final Set<Class> injectionClasses = new HashSet<>();

    @Override
    public final void accept(final Object o) {
        inject((PhotoLongAtlasPresenter) o);
    }

    @Override
    public final void accept(final Object o, final Object from) {
        inject((PhotoLongAtlasPresenter) o, from);
    }
}
