/*
 * Fills and clears the injected fields of a TubePreloadPresenter. accept reads the attach listener
 * list, the pending preload list, the photo index holder and the preload event subject by key, and
 * each of these is optional. It reads QPhoto and DetailController by class. reset nulls the same
 * six fields and leaves the presenter's own state flags (preloading, playCompleted, slideVisible)
 * as they are.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePreloadPresenterInjector implements Injector {

  @Override
  public final void reset(Object obj) {
    TubePreloadPresenter tubePreloadPresenter = (TubePreloadPresenter) obj;
    tubePreloadPresenter.attachListeners = null;
    tubePreloadPresenter.pendingPreloadList = null;
    tubePreloadPresenter.photo = null;
    tubePreloadPresenter.photoIndex = null;
    tubePreloadPresenter.playModule = null;
    tubePreloadPresenter.preloadEvent = null;

  }

  @Override
  public final void accept(Object target, Object source) {
    TubePreloadPresenter tubePreloadPresenter = (TubePreloadPresenter) target;
    // Optional lookups assign only on a non-null result, so without reset a field can keep a value
    // from an earlier source.
    Object $$decodeCanceledPath = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if ($$decodeCanceledPath != null) {
      tubePreloadPresenter.attachListeners = ((List) $$decodeCanceledPath);
    }
    // TubePendingPreloadInjector reads the same key for its presenter, which removes the positions
    // that this presenter adds.
    Object $$decodeCanceledPath$1 = MemberResolverFacade.getByName(source, "DETAIL_PENGING_PRELOAD_LIST");
    if ($$decodeCanceledPath$1 != null) {
      tubePreloadPresenter.pendingPreloadList = ((List) $$decodeCanceledPath$1);
    }
    // QPhoto and DetailController are required. A missing one throws IllegalArgumentException and
    // skips the lookups after it.
    QPhoto $$decodeCanceledPath$2 = (QPhoto) MemberResolverFacade.getByClass(source, QPhoto.class);
    if ($$decodeCanceledPath$2 == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } else {
      tubePreloadPresenter.photo = $$decodeCanceledPath$2;
      // The Holder is stored, not its value; TubePreloadPresenter calls get() on it when it
      // computes the next position.
      if (MemberResolverFacade.hasFieldName(source, "DETAIL_PHOTO_INDEX")) {
        tubePreloadPresenter.photoIndex = MemberResolverFacade.getHolder(source,
            "DETAIL_PHOTO_INDEX", Holder.class);
      }
      DetailController $$decodeCanceledPath$3 = (DetailController) MemberResolverFacade.getByClass(source,
          DetailController.class);
      if ($$decodeCanceledPath$3 == null) {
        throw new IllegalArgumentException("mPlayModule 不能为空");
      } else {
        tubePreloadPresenter.playModule = $$decodeCanceledPath$3;
        // TubePendingPreloadInjector reads the same key, and its presenter subscribes to this
        // subject to receive the PreloadInfo events emitted here.
        Object $$decodeCanceledPath$4 = MemberResolverFacade.getByName(source, "DETAIL_PRELOAD_EVENT");
        if ($$decodeCanceledPath$4 != null) {
          tubePreloadPresenter.preloadEvent = ((PublishSubject) $$decodeCanceledPath$4);
        }
      }
    }
  }

  /**
   * These key and class sets mirror accept; the instance initializer fills them at construction.
   */
  private final Set<String> injectionKeys = new HashSet<String>();

  private final Set<Class> injectionClasses = new HashSet<Class>();

  {
    injectionKeys.add("DETAIL_ATTACH_LISTENERS");
    injectionKeys.add("DETAIL_PENGING_PRELOAD_LIST");
    injectionClasses.add(QPhoto.class);
    injectionKeys.add("DETAIL_PHOTO_INDEX");
    injectionClasses.add(DetailController.class);
    injectionKeys.add("DETAIL_PRELOAD_EVENT");
  }

}
