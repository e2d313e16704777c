/*
 * Fills and clears the injected fields of a LeftSlideGuidePresenter from a source object. bind
 * resolves values by class or by key through MemberResolverFacade. SlidePlayContext, QPhoto,
 * PhotoDetailParam and TubePlayViewPager are required and throw IllegalArgumentException when
 * missing. The three holders and the two keyed objects are assigned only when found and otherwise
 * keep their previous value. unbind nulls every injected field.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.guide;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LeftSlideGuidePresenterInjector implements Injector {
    /**
     * The constructor records in these sets the keys and classes that bind resolves.
     */
    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> classNames = new HashSet<>();

    @Override
    public final void unbind(Object target) {
        // Nulls every field that bind can assign, including ones bind skipped because their key
        // was absent.
        LeftSlideGuidePresenter presenter = (LeftSlideGuidePresenter) target;
        presenter.callerContext = null;
        presenter.canClearScreen = null;
        presenter.clearScreenMode = null;
        presenter.hasShownGuide = null;
        presenter.photo = null;
        presenter.photoDetailParam = null;
        presenter.swipeFeedMovement = null;
        presenter.interceptors = null;
        presenter.viewPager = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        LeftSlideGuidePresenter presenter = (LeftSlideGuidePresenter) target;
        // Required lookups throw in the order written, so a missing later value throws after
        // earlier fields have already been assigned.
        Object value = MemberResolverFacade.getByClass(source, SlidePlayContext.class);
        if (value == null) {
            throw new IllegalArgumentException("mCallerContext 不能为空");
        }
        presenter.callerContext = ((SlidePlayContext) value);
        // hasFieldName is checked before getHolder, so a missing key leaves the holder field
        // untouched; one raw Holder variable is reused for all three keys.
        boolean hasField = MemberResolverFacade.hasFieldName(source, "DETAIL_CAN_CLEAR_SCREEN");
        Holder holder;
        if (hasField) {
            holder = MemberResolverFacade.getHolder(source, "DETAIL_CAN_CLEAR_SCREEN", Holder.class);
            presenter.canClearScreen = holder;
        }
        hasField = MemberResolverFacade.hasFieldName(source, "page_share_clear_screen_mode");
        if (hasField) {
            holder = MemberResolverFacade.getHolder(source, "page_share_clear_screen_mode", Holder.class);
            presenter.clearScreenMode = holder;
        }
        hasField = MemberResolverFacade.hasFieldName(source, "DETAIL_HAS_SHOWN_GUIDE");
        if (hasField) {
            holder = MemberResolverFacade.getHolder(source, "DETAIL_HAS_SHOWN_GUIDE", Holder.class);
            presenter.hasShownGuide = holder;
        }
        value = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter.photo = ((QPhoto) value);
        value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        presenter.photoDetailParam = ((PhotoDetailActivity.PhotoDetailParam) value);
        // Keyed lookups that return null leave swipeFeedMovement or interceptors as they were
        // instead of throwing.
        value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (value != null) {
            presenter.swipeFeedMovement = ((SlidePanelController) value);
        }
        value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (value != null) {
            presenter.interceptors = ((List) value);
        }
        value = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
        if (value == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        presenter.viewPager = ((TubePlayViewPager) value);
    }

    /**
     * Adds to classNames and keyNames in the same order bind performs its lookups.
     */
    public LeftSlideGuidePresenterInjector() {
        classNames.add(SlidePlayContext.class);
        keyNames.add("DETAIL_CAN_CLEAR_SCREEN");
        keyNames.add("page_share_clear_screen_mode");
        keyNames.add("DETAIL_HAS_SHOWN_GUIDE");
        classNames.add(QPhoto.class);
        classNames.add(PhotoDetailActivity.PhotoDetailParam.class);
        keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        classNames.add(TubePlayViewPager.class);
    }
}
