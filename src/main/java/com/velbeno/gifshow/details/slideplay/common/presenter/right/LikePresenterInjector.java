/*
 * Copies the like presenter's dependencies from a shared source object into the package-visible
 * fields of SlidePlayLikePresenter, and clears them again. Values looked up by string key are
 * optional and only overwrite a field when found. Values looked up by class are required and stop
 * injection with an IllegalArgumentException when absent. The constructor records the keys and
 * classes this injector reads, and reset nulls every field inject can fill, so the presenter can
 * be filled again from another source.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LikePresenterInjector implements Injector {
    /**
     * Names of the string-keyed dependencies inject reads; filled once in the constructor.
     */
    private final Set<String> injectKeys;
    /**
     * Types of the class-keyed dependencies inject reads, kept alongside the names above.
     */
    private final Set<Class> injectClasses;

    public LikePresenterInjector() {
        Set<String> keys = new HashSet<String>();
        keys.add("DETAIL_ATTACH_LISTENERS");
        this.injectKeys = keys;
        Set<Class> classes = new HashSet<>();
        classes.add(SlidePlayContext.class);
        this.injectClasses = classes;
        this.injectKeys.add("DETAIL_CAN_CLEAR_SCREEN");
        this.injectKeys.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        this.injectClasses.add(DetailController.class);
        this.injectKeys.add("FRAGMENT");
        this.injectClasses.add(QPhoto.class);
        this.injectClasses.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.injectClasses.add(PhotoMeta.class);
        this.injectKeys.add("DETAIL_CLICK_LIKE_LISTENERS");
        this.injectKeys.add("DETAIL_TAP_CLICK_FILTER_LISTENER");
        this.injectKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        this.injectClasses.add(TubePlayViewPager.class);
    }

    /**
     * The cast fails with ClassCastException if target is not a SlidePlayLikePresenter. Lookups
     * run in a fixed order, each assigned as soon as it is found.
     */
    @Override

    public void inject(Object target, Object source) {
        SlidePlayLikePresenter slidePlayLikePresenter = (SlidePlayLikePresenter)target;
        Object value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
        // Name-keyed lookups are optional: a missing value leaves whatever the field already held.
        if(value != null) {
            slidePlayLikePresenter.attachListeners = (List)value;
        }

        value = MemberResolverFacade.getByClass(source, SlidePlayContext.class);
        // Class-keyed lookups are required; fields assigned before a throw stay set, so a failed
        // inject can leave the presenter partly filled.
        if(value == null) {
            throw new IllegalArgumentException("mCallerContext \u4E0D\u80FD\u4E3A\u7A7A");
        }

        slidePlayLikePresenter.callerContext = (SlidePlayContext)value;
        // The holder is read only when the source declares this name, so a source without it
        // leaves the field untouched rather than setting it to null.
        if(MemberResolverFacade.hasFieldName(source, "DETAIL_CAN_CLEAR_SCREEN")) {
            slidePlayLikePresenter.canClearScreen = MemberResolverFacade.getHolder(source, "DETAIL_CAN_CLEAR_SCREEN", Holder.class);
        }

        value = MemberResolverFacade.getByName(source, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        if(value != null) {
            slidePlayLikePresenter.screenVisibleSubject = (PublishSubject)value;
        }

        value = MemberResolverFacade.getByClass(source, DetailController.class);
        if(value == null) {
            throw new IllegalArgumentException("mDetailPlayModule \u4E0D\u80FD\u4E3A\u7A7A");
        }

        slidePlayLikePresenter.detailPlayModule = (DetailController)value;
        value = MemberResolverFacade.getByName(source, "FRAGMENT");
        if(value != null) {
            slidePlayLikePresenter.fragment = (VisibilityAwareFragment)value;
        }

        value = MemberResolverFacade.getByClass(source, QPhoto.class);
        if(value == null) {
            throw new IllegalArgumentException("mPhoto \u4E0D\u80FD\u4E3A\u7A7A");
        }

        slidePlayLikePresenter.photo = (QPhoto)value;
        value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if(value == null) {
            throw new IllegalArgumentException("mPhotoDetailParam \u4E0D\u80FD\u4E3A\u7A7A");
        }

        slidePlayLikePresenter.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam)value;
        value = MemberResolverFacade.getByClass(source, PhotoMeta.class);
        if(value == null) {
            throw new IllegalArgumentException("mPhotoMeta \u4E0D\u80FD\u4E3A\u7A7A");
        }

        slidePlayLikePresenter.photoMeta = (PhotoMeta)value;
        value = MemberResolverFacade.getByName(source, "DETAIL_CLICK_LIKE_LISTENERS");
        if(value != null) {
            slidePlayLikePresenter.clickLikeListeners = (List)value;
        }

        value = MemberResolverFacade.getByName(source, "DETAIL_TAP_CLICK_FILTER_LISTENER");
        if(value != null) {
            slidePlayLikePresenter.tapClickFilters = (List)value;
        }

        value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if(value != null) {
            slidePlayLikePresenter.swipeInterceptors = (List)value;
        }

        value = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
        if(value == null) {
            throw new IllegalArgumentException("mViewPager \u4E0D\u80FD\u4E3A\u7A7A");
        }

        slidePlayLikePresenter.viewPager = (TubePlayViewPager)value;
    }

    /**
     * Nulls every field inject can set, required and optional alike, including ones inject skipped
     * because no value was found.
     */
    @Override
    public void reset(Object target) {
        SlidePlayLikePresenter likePresenter = (SlidePlayLikePresenter)target;
        likePresenter.attachListeners = null;
        likePresenter.callerContext = null;
        likePresenter.canClearScreen = null;
        likePresenter.screenVisibleSubject = null;
        likePresenter.detailPlayModule = null;
        likePresenter.fragment = null;
        likePresenter.photo = null;
        likePresenter.photoDetailParam = null;
        likePresenter.photoMeta = null;
        likePresenter.clickLikeListeners = null;
        likePresenter.tapClickFilters = null;
        likePresenter.swipeInterceptors = null;
        likePresenter.viewPager = null;
    }
}
