/*
 * Copies the dependencies of a TubePlayControlPresenter out of a source object and clears them
 * again. accept looks values up by string key or by class through MemberResolverFacade. reset
 * nulls every field accept can set and puts isPrepared back to false. Three lookups are required
 * (DetailController, QPhoto and PhotoDetailActivity.PhotoDetailParam) and throw
 * IllegalArgumentException when missing; the others are optional. Each required check wraps
 * everything after it, so a failure leaves the fields already assigned in place and skips the
 * later lookups.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.common.SlideDragHelper;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeDetailInjector implements Injector {

  @Override
  public final void reset(Object obj) {
    TubePlayControlPresenter tubePlayControlPresenter = (TubePlayControlPresenter) obj;
    tubePlayControlPresenter.slidePlayListeners = null;
    tubePlayControlPresenter.isPlayingHolder = null;
    tubePlayControlPresenter.playerHolder = null;
    tubePlayControlPresenter.isPrepared = false;
    tubePlayControlPresenter.photo = null;
    tubePlayControlPresenter.detailParam = null;
    tubePlayControlPresenter.eventObservable = null;
    tubePlayControlPresenter.slideMovementHelper = null;
    tubePlayControlPresenter.pageListeners = null;
    tubePlayControlPresenter.pageListenerHolder = null;

  }

  @Override
  public final void accept(Object target, Object source) {
    TubePlayControlPresenter tubePlayControlPresenter = (TubePlayControlPresenter) target;
    // Optional key lookup: with no value in the source the field keeps whatever it held before, so
    // a value from an earlier source survives unless reset ran first.
    Object $$detailPlayModule = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if ($$detailPlayModule != null) {
      tubePlayControlPresenter.slidePlayListeners = (List) $$detailPlayModule;
    }
    // This key is injected as a Holder rather than a plain value, and it is guarded by
    // hasFieldName instead of a null check.
    if (MemberResolverFacade.hasFieldName(source, "page_share_clear_screen_mode")) {
      tubePlayControlPresenter.isPlayingHolder = MemberResolverFacade.getHolder(source,
          "page_share_clear_screen_mode", Holder.class);
    }
    DetailController $$detailPlayModule$1 = (DetailController) MemberResolverFacade.getByClass(source,
        DetailController.class);
    if ($$detailPlayModule$1 == null) {
      throw new IllegalArgumentException("mDetailPlayModule 不能为空");
    } else {
      tubePlayControlPresenter.playerHolder = $$detailPlayModule$1;
      // Casting an Object with (boolean) unboxes through Boolean, so any other value type here
      // throws ClassCastException; an absent key leaves isPrepared unchanged.
      Object $$detailPlayModule$2 = MemberResolverFacade.getByName(source, "DETAIL_FROM_SLIDE");
      if ($$detailPlayModule$2 != null) {
        tubePlayControlPresenter.isPrepared = ((boolean) $$detailPlayModule$2);
      }
      QPhoto $$detailPlayModule$3 = (QPhoto) MemberResolverFacade.getByClass(source, QPhoto.class);
      if ($$detailPlayModule$3 == null) {
        throw new IllegalArgumentException("mPhoto 不能为空");
      } else {
        tubePlayControlPresenter.photo = $$detailPlayModule$3;
        // Reached only once DetailController and QPhoto have both resolved; the optional lookups
        // after it run only if this one resolves too.
        PhotoDetailActivity.PhotoDetailParam $$detailPlayModule$4 = (PhotoDetailActivity.PhotoDetailParam) MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if ($$detailPlayModule$4 == null) {
          throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        } else {
          tubePlayControlPresenter.detailParam = $$detailPlayModule$4;
          Object $$detailPlayModule$5 = MemberResolverFacade.getByName(source, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
          if ($$detailPlayModule$5 != null) {
            tubePlayControlPresenter.eventObservable = ((Observable) $$detailPlayModule$5);
          }
          Object $$detailPlayModule$53 = MemberResolverFacade.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
          if ($$detailPlayModule$53 != null) {
            tubePlayControlPresenter.slideMovementHelper = ((SlidePanelController) $$detailPlayModule$53);
          }
          Object $$detailPlayModule$54 = MemberResolverFacade.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
          if ($$detailPlayModule$54 != null) {
            tubePlayControlPresenter.pageListeners = ((List) $$detailPlayModule$54);
          }
          Object $$detailPlayModule$55 = MemberResolverFacade.getByName(source, "TUBE_SWIPE_PROGRESS_MOVEMENT");
          if ($$detailPlayModule$55 != null) {
            tubePlayControlPresenter.pageListenerHolder = ((SlideDragHelper) $$detailPlayModule$55);
          }
        }
      }
    }
  }

  /**
   * Holds every string key that accept reads; the instance initializer below fills it when the
   * injector is constructed.
   */
  private final Set<String> injectionKeys = new HashSet<String>();

  /**
   * Holds every class that accept resolves by type, and accept requires each one of them.
   */
  private final Set<Class> injectionClasses = new HashSet<Class>();

  {
    // Runs before the constructor body, so both sets are complete before any accept call; entries
    // follow the order in which accept reads them.
    injectionKeys.add("DETAIL_ATTACH_LISTENERS");
    injectionKeys.add("page_share_clear_screen_mode");
    injectionClasses.add(DetailController.class);
    injectionKeys.add("DETAIL_FROM_SLIDE");
    injectionClasses.add(QPhoto.class);
    injectionClasses.add(PhotoDetailActivity.PhotoDetailParam.class);
    injectionKeys.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    injectionKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    injectionKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    injectionKeys.add("TUBE_SWIPE_PROGRESS_MOVEMENT");
  }

}
