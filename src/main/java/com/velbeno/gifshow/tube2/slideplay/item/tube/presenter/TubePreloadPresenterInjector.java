/*
 * Fills TubePreloadPresenter's package-private fields from a shared context object, looking some
 * values up by string key and others by type. The key and type sets list what the presenter reads.
 * reset clears every field, so a reused presenter keeps no objects from the previous context. The
 * photo and the player controller are required, and a missing one aborts injection. The named
 * values are optional and leave the field unchanged when absent.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePreloadPresenterInjector implements FieldInjector {
  /**
   * Keys read by name; each spelling must match exactly the key the provider registered, including
   * its existing spelling.
   */
  private final Set<String> keys = new HashSet<String>();
  /**
   * Classes that are looked up by type rather than by name.
   */
  private final Set<Class> types = new HashSet<Class>();

  public TubePreloadPresenterInjector() {
    keys.add("DETAIL_ATTACH_LISTENERS");
    keys.add("DETAIL_PENGING_PRELOAD_LIST");
    types.add(QPhoto.class);
    keys.add("DETAIL_PHOTO_INDEX");
    types.add(DetailController.class);
    keys.add("DETAIL_PRELOAD_EVENT");
  }

  @Override
  public final void reset(Object target) {
    TubePreloadPresenter presenter = (TubePreloadPresenter) target;
    presenter.attachListeners = null;
    presenter.pendingPreloadList = null;
    presenter.photo = null;
    presenter.photoIndex = null;
    presenter.playModule = null;
    presenter.preloadEvent = null;
  }

  @Override
  public final void inject(Object target, Object inject) {
    TubePreloadPresenter presenter = (TubePreloadPresenter) target;
    Object attachListeners = Injector.getByName(inject, "DETAIL_ATTACH_LISTENERS");
    // An absent key leaves the field as it was, so a field cleared by reset stays null.
    if (attachListeners != null) {
      presenter.attachListeners = (List<SlidePlayListener>) attachListeners;
    }
    Object pendingPreloadList = Injector.getByName(inject, "DETAIL_PENGING_PRELOAD_LIST");
    if (pendingPreloadList != null) {
      presenter.pendingPreloadList = (List<Integer>) pendingPreloadList;
    }
    Object photo = Injector.getByType(inject, QPhoto.class);
    if (photo == null) {
      // Thrown before the later fields are set, so a context without a photo leaves playModule and
      // preloadEvent untouched.
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) photo;
    if (Injector.hasFieldName(inject, "DETAIL_PHOTO_INDEX")) {
      // Stores the holder itself; the presenter reads the index through get() each time it needs
      // it.
      presenter.photoIndex = Injector.getHolder(inject, "DETAIL_PHOTO_INDEX", ValueHolder.class);
    }
    Object playModule = Injector.getByType(inject, DetailController.class);
    // Same rule as for the photo: without a controller the presenter cannot register its cache
    // listener, so injection stops.
    if (playModule == null) {
      throw new IllegalArgumentException("mPlayModule 不能为空");
    }
    presenter.playModule = (DetailController) playModule;
    Object preloadEvent = Injector.getByName(inject, "DETAIL_PRELOAD_EVENT");
    if (preloadEvent != null) {
      presenter.preloadEvent = (PublishSubject<PreloadInfo>) preloadEvent;
    }
  }
}
