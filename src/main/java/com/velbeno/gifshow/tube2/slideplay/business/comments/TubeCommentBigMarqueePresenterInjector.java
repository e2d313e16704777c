/*
 * Fills a TubeCommentBigMarqueePresenter's dependency fields from a source object and clears them
 * again. inject looks each value up in the source through Injector, either by a string name or by
 * class. Optional values are assigned only when the lookup finds something; otherwise the field
 * keeps whatever it held before. The caller context, comment page list, detail param, detail state
 * and view pager are required, and a missing one throws IllegalArgumentException. reset nulls
 * every field so the presenter can be injected again from another source.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeCommentBigMarqueePresenterInjector implements FieldInjector {
  /**
   * Name keys that inject looks up; filled only in the constructor.
   */
  private final Set<String> stringKeys = new HashSet<>();

  /**
   * Type keys that inject looks up; filled only in the constructor.
   */
  private final Set<Class> classKeys = new HashSet<>();

  @Override
  public final void reset(Object object) {
    TubeCommentBigMarqueePresenter target = (TubeCommentBigMarqueePresenter) object;
    // Every field inject can set is nulled here, including the optional ones, so nothing from an
    // earlier source survives a reset.
    target.slidePlayListeners = null;
    target.slideEventSubject = null;
    target.slideCallback = null;
    target.autoScrollSwitch = null;
    target.commentPageList = null;
    target.detailParam = null;
    target.viewPoolHolder = null;
    target.photo = null;
    target.pageEventSubject = null;
    target.homeScrollListeners = null;
    target.viewPager = null;
  }

  @Override
  public final void inject(Object object, Object source) {
    TubeCommentBigMarqueePresenter target = (TubeCommentBigMarqueePresenter) object;
    // Name-keyed lookups are optional. A null result skips the assignment, so without a prior
    // reset the field keeps its earlier value.
    Object attachListeners = Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if (attachListeners != null) {
      target.slidePlayListeners = (List) attachListeners;
    }
    Object scrollStateSubject = Injector.getByName(source, "SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
    if (scrollStateSubject != null) {
      target.slideEventSubject = (PublishSubject) scrollStateSubject;
    }
    // Required values throw as soon as one is missing. Fields already assigned earlier in this
    // call stay set.
    Object callerContext = Injector.getByType(source, SlidePlayCallerContext.class);
    if (callerContext != null) {
      target.slideCallback = (SlidePlayCallerContext) callerContext;
    } else {
      throw new IllegalArgumentException("mCallerContext 不能为空");
    }
    // The check is on whether the name exists, not on a null result. Once the name exists, the
    // field takes whatever holder getHolder returns.
    if (Injector.hasFieldName(source, "page_share_clear_screen_mode")) {
      target.autoScrollSwitch = Injector.getHolder(source, "page_share_clear_screen_mode", InjectRef.class);
    }
    Object commentPageList = Injector.getByType(source, CommentPageList.class);
    if (commentPageList != null) {
      target.commentPageList = (CommentPageList) commentPageList;
    } else {
      throw new IllegalArgumentException("mCommentPageList 不能为空");
    }
    Object detailParam = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (detailParam != null) {
      target.detailParam = (PhotoDetailActivity.PhotoDetailParam) detailParam;
    } else {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }
    Object globalParams = Injector.getByType(source, DetailState.class);
    if (globalParams != null) {
      target.viewPoolHolder = (DetailState) globalParams;
    } else {
      throw new IllegalArgumentException("mGlobalParams 不能为空");
    }
    // The photo is optional and gated by hasFieldType. Once the type is present, the field is
    // assigned whatever getByType returns.
    if (Injector.hasFieldType(source, QPhoto.class)) {
      target.photo = Injector.getByType(source, QPhoto.class);
    }
    Object screenVisibilitySubject = Injector.getByName(source, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    if (screenVisibilitySubject != null) {
      target.pageEventSubject = (PublishSubject) screenVisibilitySubject;
    }
    Object swipeInterceptors = Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
    if (swipeInterceptors != null) {
      target.homeScrollListeners = (List) swipeInterceptors;
    }
    // This is the last required check. If it throws, every optional field above has already been
    // written.
    Object viewPager = Injector.getByType(source, TubePlayViewPager.class);
    if (viewPager != null) {
      target.viewPager = (TubePlayViewPager) viewPager;
    } else {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }
  }

  /**
   * Records the same keys inject uses, split into name keys and type keys.
   */
  public TubeCommentBigMarqueePresenterInjector() {
    this.stringKeys.add("DETAIL_ATTACH_LISTENERS");
    this.stringKeys.add("SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
    this.classKeys.add(SlidePlayCallerContext.class);
    this.stringKeys.add("page_share_clear_screen_mode");
    this.classKeys.add(CommentPageList.class);
    this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    this.classKeys.add(DetailState.class);
    this.stringKeys.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    this.stringKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    this.classKeys.add(TubePlayViewPager.class);
  }
}
