/*
 * Copies eleven values from a presenter source into TubeSideFeedPresenter fields, seven looked up
 * by name and four by type, and reset nulls the same eleven fields. inject walks them in a fixed
 * order and casts each hit to its field's type. The three required ones throw
 * IllegalArgumentException when absent, while an absent optional one leaves its field as it was.
 * Several values land in fields whose names differ from their keys, such as the caller context in
 * tubeListener.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.panel;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Injects the fields of the side-feed panel presenter: caller context, photo and pager are required,
 * the listener lists, holders, subject, controller and fetcher id are optional.
 */
public final class TubeSideFeedPresenterInjector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * The two sets hold exactly the names and types that inject looks up: seven keys and four
   * classes.
   */
  public TubeSideFeedPresenterInjector() {
    keys.add("DETAIL_ATTACH_LISTENERS");
    types.add(SlidePlayCallerContext.class);
    keys.add("page_share_clear_screen_mode");
    keys.add("SLIDE_PLAY_SIZE_CHANGED_LIST");
    keys.add("page_share_progress_publisher");
    types.add(QPhoto.class);
    types.add(DetailController.class);
    keys.add("SLIDE_PLAY_FETCHER_ID");
    keys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    keys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    types.add(TubePlayViewPager.class);
  }

  @Override
  public final void reset(Object target) {
    TubeSideFeedPresenter presenter = (TubeSideFeedPresenter) target;
    // Clears every field inject can write, required and optional alike, so nothing from the last
    // source stays on the presenter.
    presenter.detailListeners = null;
    presenter.tubeListener = null;
    presenter.pendingState = null;
    presenter.sizeAdjusters = null;
    presenter.slideProgress = null;
    presenter.photo = null;
    presenter.pageObserver = null;
    presenter.tubeId = null;
    presenter.slidePanel = null;
    presenter.slideListeners = null;
    presenter.viewPager = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeSideFeedPresenter presenter = (TubeSideFeedPresenter) target;
    // Required checks sit between optional ones, so a failure leaves the fields set before it in
    // place: a source with everything but the pager fills ten fields and then throws at the pager
    // check.
    Object value;
    value = Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if (value != null) {
      presenter.detailListeners = (List) value;
    }
    value = Injector.getByType(source, SlidePlayCallerContext.class);
    if (value == null) {
      throw new IllegalArgumentException("mCallerContext 不能为空");
    }
    presenter.tubeListener = (SlidePlayCallerContext) value;
    if (Injector.hasFieldName(source, "page_share_clear_screen_mode")) {
      // The holder of the clear-screen mode is stored, not its current value, and only when the
      // source declares that name.
      presenter.pendingState = Injector.getHolder(source, "page_share_clear_screen_mode", ValueHolder.class);
    }
    value = Injector.getByName(source, "SLIDE_PLAY_SIZE_CHANGED_LIST");
    if (value != null) {
      presenter.sizeAdjusters = (List) value;
    }
    value = Injector.getByName(source, "page_share_progress_publisher");
    if (value != null) {
      presenter.slideProgress = (PublishSubject) value;
    }
    value = Injector.getByType(source, QPhoto.class);
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) value;
    value = Injector.getByType(source, DetailController.class);
    if (value != null) {
      presenter.pageObserver = (DetailController) value;
    }
    value = Injector.getByName(source, "SLIDE_PLAY_FETCHER_ID");
    if (value != null) {
      // The cast throws ClassCastException if the fetcher id stored under that name is not a
      // String.
      presenter.tubeId = (String) value;
    }
    value = Injector.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    if (value != null) {
      presenter.slidePanel = (PlayStateChecker) value;
    }
    value = Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
    if (value != null) {
      presenter.slideListeners = (List) value;
    }
    value = Injector.getByType(source, TubePlayViewPager.class);
    if (value == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }
    presenter.viewPager = (TubePlayViewPager) value;
  }
}
