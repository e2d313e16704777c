/*
 * Fills and clears the injected fields of a TubeSideFeedPresenter. bind looks up four required
 * objects by class: SlidePlayContext, QPhoto, DetailController and TubePlayViewPager. It throws
 * IllegalArgumentException when any of them is missing. Seven more values are fetched by key and
 * assigned only when present, otherwise the field keeps its previous value. unbind sets all eleven
 * fields to null.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube2;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PresenterInjector implements Injector {
    /**
     * Filled by the constructor with the keys and classes bind resolves.
     */
    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> classNames = new HashSet<>();

    @Override
    public final void unbind(Object target) {
        // Nulls all eleven fields, whether or not bind found a value for them.
        TubeSideFeedPresenter presenter = (TubeSideFeedPresenter) target;
        presenter.slidePlayListeners = null;
        presenter.slidePlayContext = null;
        presenter.marqueeVisibleFlag = null;
        presenter.sizeChangeListeners = null;
        presenter.slideProgressSubject = null;
        presenter.photo = null;
        presenter.pageEvents = null;
        presenter.tubeId = null;
        presenter.slidePanelHolder = null;
        presenter.slideListeners = null;
        presenter.tubePlayPager = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        TubeSideFeedPresenter presenter = (TubeSideFeedPresenter) target;
        // Keyed values are optional: a null result simply leaves the field as it was.
        Object value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (value != null) {
            presenter.slidePlayListeners = (List) value;
        }
        // requiredValue holds the by-class lookups that must succeed, and a missing one throws
        // after the earlier fields were already assigned.
        Object requiredValue = MemberResolverFacade.getByClass(source, SlidePlayContext.class);
        if (requiredValue == null) {
            throw new IllegalArgumentException("mCallerContext 不能为空");
        }
        presenter.slidePlayContext = ((SlidePlayContext) requiredValue);
        // Reads the same clear-screen-mode key that LeftSlideGuidePresenterInjector stores as
        // clearScreenMode, assigned here only when the source has that field.
        if (MemberResolverFacade.hasFieldName(source, "page_share_clear_screen_mode")) {
            value = MemberResolverFacade.getHolder(source, "page_share_clear_screen_mode", Holder.class);
            presenter.marqueeVisibleFlag = ((Holder) value);
        }
        value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_SIZE_CHANGED_LIST");
        if (value != null) {
            presenter.sizeChangeListeners = (List) value;
        }
        // The progress publisher is cast to a raw PublishSubject, so its element type is not
        // checked here.
        value = MemberResolverFacade.getByName(source, "page_share_progress_publisher");
        if (value != null) {
            presenter.slideProgressSubject = ((PublishSubject) value);
        }
        requiredValue = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (requiredValue == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter.photo = ((QPhoto) requiredValue);
        // DetailController is required, and its error message uses the name mPlayModule.
        value = MemberResolverFacade.getByClass(source, DetailController.class);
        if (value == null) {
            throw new IllegalArgumentException("mPlayModule 不能为空");
        }
        presenter.pageEvents = ((DetailController) value);
        // Cast to String; a value of another type under this key fails with ClassCastException.
        value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_FETCHER_ID");
        if (value != null) {
            presenter.tubeId = ((String) value);
        }
        // These two keys are the same ones LeftSlideGuidePresenterInjector resolves into
        // swipeFeedMovement and interceptors.
        value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (value != null) {
            presenter.slidePanelHolder = ((SlidePanelController) value);
        }
        value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (value != null) {
            presenter.slideListeners = ((List) value);
        }
        // TubePlayViewPager is the last required lookup, so when it is missing every other field
        // has already been assigned before the throw.
        requiredValue = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
        if (requiredValue == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        presenter.tubePlayPager = ((TubePlayViewPager) requiredValue);
    }

    /**
     * Adds to keyNames and classNames in the same order bind performs its lookups.
     */
    public PresenterInjector() {
        keyNames.add("DETAIL_ATTACH_LISTENERS");
        classNames.add(SlidePlayContext.class);
        keyNames.add("page_share_clear_screen_mode");
        keyNames.add("SLIDE_PLAY_SIZE_CHANGED_LIST");
        keyNames.add("page_share_progress_publisher");
        classNames.add(QPhoto.class);
        classNames.add(DetailController.class);
        keyNames.add("SLIDE_PLAY_FETCHER_ID");
        keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        classNames.add(TubePlayViewPager.class);
    }
}
