/*
 * Fills and clears eleven fields of TubeCommentBigMarqueePresenter from a shared source object,
 * looking some up by name and others by class. Five are required: the slide-play context, comment
 * list loader, detail parameters, detail state and view pager. inject throws
 * IllegalArgumentException at the first missing one, after assigning the fields handled before it.
 * The others are written only when the source provides them, so an absent value leaves the field
 * as it was. Calling reset, which nulls every field, before a new inject stops optional fields
 * from keeping values from an earlier source.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeCommentBigMarqueePresenterInjector implements Injector {
    /**
     * Five names are registered: the attach listener list, big-marquee scroll state, clear-screen
     * holder, screen visibility event and swipe interceptor list.
     */
    private final Set<String> keyNames;
    /**
     * QPhoto is not listed here, although inject reads it by class when the source has one.
     */
    private final Set<Class> injectedTypes;

    public TubeCommentBigMarqueePresenterInjector() {
        this.keyNames = new HashSet<>();
        this.injectedTypes = new HashSet<>();
        this.keyNames.add("DETAIL_ATTACH_LISTENERS");
        this.keyNames.add("SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
        this.injectedTypes.add(SlidePlayContext.class);
        this.keyNames.add("page_share_clear_screen_mode");
        this.injectedTypes.add(CommentListLoader.class);
        this.injectedTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.injectedTypes.add(DetailState.class);
        this.keyNames.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        this.keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        this.injectedTypes.add(TubePlayViewPager.class);
    }

    @Override
    public final void reset(Object object) {
        TubeCommentBigMarqueePresenter target = (TubeCommentBigMarqueePresenter) object;
        target.attachListeners = null;
        target.bigMarqueeScrollState = null;
        target.callerContext = null;
        target.clearScreenMode = null;
        target.commentPageList = null;
        target.detailParam = null;
        target.globalParams = null;
        target.photo = null;
        target.screenVisibilityEvent = null;
        target.swipeInterceptors = null;
        target.viewPager = null;
    }

    @Override
    public final void inject(Object object, Object rootSource) {
        TubeCommentBigMarqueePresenter target = (TubeCommentBigMarqueePresenter) object;
        // Named lookups return a raw List or PublishSubject with no element type, and a null
        // result leaves the field unchanged.
        List attachListeners = (List) MemberResolverFacade.getByName(rootSource, "DETAIL_ATTACH_LISTENERS");
        if (attachListeners != null)
            target.attachListeners = attachListeners;
        PublishSubject scrollState = (PublishSubject) MemberResolverFacade.getByName(rootSource, "SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
        if (scrollState != null)
            target.bigMarqueeScrollState = scrollState;
        // Required lookup; a missing required dependency aborts inject, and fields set above it
        // stay assigned.
        SlidePlayContext slidePlayContext = (SlidePlayContext) MemberResolverFacade.getByClass(rootSource, SlidePlayContext.class);
        if (slidePlayContext == null)
            throw new IllegalArgumentException("mCallerContext 不能为空");
        target.callerContext = slidePlayContext;
        // The clear-screen mode is taken as the Holder object itself, and only when the source
        // declares that name.
        if (MemberResolverFacade.hasFieldName(rootSource, "page_share_clear_screen_mode")) {
            target.clearScreenMode = MemberResolverFacade.getHolder(rootSource, "page_share_clear_screen_mode", Holder.class);
        }
        CommentListLoader commentListLoader = (CommentListLoader) MemberResolverFacade.getByClass(rootSource, CommentListLoader.class);
        if (commentListLoader == null)
            throw new IllegalArgumentException("mCommentPageList 不能为空");
        target.commentPageList = commentListLoader;
        PhotoDetailActivity.PhotoDetailParam detailParam = (PhotoDetailActivity.PhotoDetailParam) MemberResolverFacade.getByClass(rootSource, PhotoDetailActivity.PhotoDetailParam.class);
        if (detailParam == null)
            throw new IllegalArgumentException("mDetailParam 不能为空");
        target.detailParam = detailParam;
        DetailState detailState = (DetailState) MemberResolverFacade.getByClass(rootSource, DetailState.class);
        if (detailState == null)
            throw new IllegalArgumentException("mGlobalParams 不能为空");
        target.globalParams = detailState;
        // The photo is optional: hasClass is checked first, and with no QPhoto in the source the
        // field keeps its previous value.
        if (MemberResolverFacade.hasClass(rootSource, QPhoto.class))
            target.photo = MemberResolverFacade.getByClass(rootSource, QPhoto.class);
        PublishSubject screenVisibilityEvent = (PublishSubject) MemberResolverFacade.getByName(rootSource, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        if (screenVisibilityEvent != null)
            target.screenVisibilityEvent = screenVisibilityEvent;
        List swipeInterceptors = (List) MemberResolverFacade.getByName(rootSource, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (swipeInterceptors != null)
            target.swipeInterceptors = swipeInterceptors;
        TubePlayViewPager viewPager = (TubePlayViewPager) MemberResolverFacade.getByClass(rootSource, TubePlayViewPager.class);
        if (viewPager == null)
            throw new IllegalArgumentException("mViewPager 不能为空");
        target.viewPager = viewPager;
    }
}
