/*
 * Fills TubeAnthologyPresenter's dependencies from a source, looked up by string key or by class,
 * and clears them again in reset. inject needs a QPhoto and throws IllegalArgumentException
 * without one. The other four values are optional, and when one is absent its field keeps whatever
 * value it had. allowedKeys and allowedClasses record exactly the keys and class that inject
 * reads.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeAnthologyInjector implements Injector {

  private final Set<String> allowedKeys = new HashSet<>();
  private final Set<Class> allowedClasses = new HashSet<>();

  public TubeAnthologyInjector() {
    allowedKeys.add("DETAIL_ATTACH_LISTENERS");
    allowedKeys.add("page_share_progress_publisher");
    allowedClasses.add(QPhoto.class);
    allowedKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    allowedKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
  }

  /**
   * Sets all five fields to null, so no reference from an earlier injection is left behind for the
   * next one.
   */
  @Override public final void reset(Object target) {
    TubeAnthologyPresenter presenter = (TubeAnthologyPresenter) target;
    presenter.slidePlayListeners = null;
    presenter.scrollOffsetSubject = null;
    presenter.photo = null;
    presenter.playState = null;
    presenter.scrollListeners = null;
  }

  @Override public final void inject(Object target, Object source) {
    Object obj;
    TubeAnthologyPresenter presenter = (TubeAnthologyPresenter) target;
    obj = InjectHelper.fetch(source, "DETAIL_ATTACH_LISTENERS");
    // A missing value leaves the field unchanged, so it holds a stale reference unless reset ran
    // first.
    if (obj != null) {
      presenter.slidePlayListeners = (List) obj;
    }
    obj = InjectHelper.fetch(source, "page_share_progress_publisher");
    if (obj != null) {
      presenter.scrollOffsetSubject = (PublishSubject) obj;
    }
    obj = InjectHelper.fetch(source, QPhoto.class);
    // The photo is the only required value. The two fields fetched before it are already assigned
    // when this throws, while the last two are not.
    if (obj == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }

    presenter.photo = (QPhoto) obj;
    obj = InjectHelper.fetch(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    if (obj != null) {
      presenter.playState = (HorizontalSwipeHandler) obj;
    }
    obj = InjectHelper.fetch(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
    if (obj != null) {
      presenter.scrollListeners = (List) obj;
    }
  }
}
