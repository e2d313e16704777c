/*
 * Fills the dependency fields of a TubePlayControlPresenter from a caller context and clears them
 * again. inject looks values up by name or by type; the DetailController and QPhoto are required
 * and throw IllegalArgumentException when missing, while the listener lists, clear-screen holder,
 * screen-visibility event source and the swipe and progress helpers are simply skipped when
 * absent. reset nulls all eight fields so the presenter drops its references between uses.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.common.TubeTouchListeners;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePlayControlInjector implements FieldInjector {
  private final Set<String> injectedKeys = new HashSet<>();
  private final Set<Class> injectedClasses = new HashSet<>();

  @Override
  public final void reset(Object obj) {
    TubePlayControlPresenter target = (TubePlayControlPresenter) obj;
    target.playListeners = null;
    target.clearScreenMode = null;
    target.playModule = null;
    target.photo = null;
    target.screenVisibleEvents = null;
    target.swipeMovement = null;
    target.interceptors = null;
    target.progressMovement = null;
  }

  @Override
  public final void inject(Object obj, Object caller) {
    TubePlayControlPresenter target = (TubePlayControlPresenter) obj;
    // The list is assigned by reference, not copied; onBind adds the presenter's SlidePlayListener
    // to it, so the caller's list is shared and changed.
    Object attachListeners = Injector.getByName(caller, "DETAIL_ATTACH_LISTENERS");
    if (attachListeners != null) {
      target.playListeners = (List) attachListeners;
    }
    if (Injector.hasFieldName(caller, "page_share_clear_screen_mode")) {
      target.clearScreenMode = Injector.getHolder(caller, "page_share_clear_screen_mode", ValueHolder.class);
    }
    // DetailController and QPhoto are the only required values; when either is missing the
    // exception leaves the optional fields set above already written.
    Object detailPlayModule = Injector.getByType(caller, DetailController.class);
    if (detailPlayModule == null) {
      throw new IllegalArgumentException("mDetailPlayModule 不能为空");
    }
    target.playModule = (DetailController) detailPlayModule;
    Object photo = Injector.getByType(caller, QPhoto.class);
    if (photo == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    target.photo = (QPhoto) photo;
    Object screenVisibleEvents = Injector.getByName(caller, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    if (screenVisibleEvents != null) {
      target.screenVisibleEvents = (Observable) screenVisibleEvents;
    }
    // Optional here, yet the presenter calls swipeMovement, progressMovement, interceptors and
    // clearScreenMode without null checks, so a caller that binds the presenter must supply all of
    // them.
    Object swipeMovement = Injector.getByName(caller, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    if (swipeMovement != null) {
      target.swipeMovement = (PlayStateChecker) swipeMovement;
    }
    Object interceptors = Injector.getByName(caller, "TUBE_SWIPE_INTERCEPTOR_LIST");
    if (interceptors != null) {
      target.interceptors = (List) interceptors;
    }
    Object progressMovement = Injector.getByName(caller, "TUBE_SWIPE_PROGRESS_MOVEMENT");
    if (progressMovement != null) {
      target.progressMovement = (TubeTouchListeners) progressMovement;
    }
  }

  /**
   * Records the names and types this injector resolves; the sets are private and only written
   * here.
   */
  public TubePlayControlInjector() {
    injectedKeys.add("DETAIL_ATTACH_LISTENERS");
    injectedKeys.add("page_share_clear_screen_mode");
    injectedClasses.add(DetailController.class);
    injectedClasses.add(QPhoto.class);
    injectedKeys.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    injectedKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    injectedKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    injectedKeys.add("TUBE_SWIPE_PROGRESS_MOVEMENT");
  }
}
