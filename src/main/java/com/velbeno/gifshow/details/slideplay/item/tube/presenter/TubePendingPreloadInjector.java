/*
 * Wires a TubePendingPreloadPresenter to its source and unwires it. accept pulls PhotoDetailParam,
 * QPhoto and TubePlayViewPager by class, and each must be present or IllegalArgumentException is
 * thrown. It pulls the pending preload list, the photo index holder and the preload event subject
 * by key, and each of these is optional. Because the lookups are nested, a missing required value
 * stops the remaining lookups. reset nulls all six fields.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePendingPreloadInjector implements Injector {

  @Override
  public final void reset(Object obj) {
    TubePendingPreloadPresenter tubePendingPreloadPresenter = (TubePendingPreloadPresenter) obj;
    tubePendingPreloadPresenter.param = null;
    tubePendingPreloadPresenter.pendingPreloadList = null;
    tubePendingPreloadPresenter.photo = null;
    tubePendingPreloadPresenter.photoIndex = null;
    tubePendingPreloadPresenter.preloadEvent = null;
    tubePendingPreloadPresenter.viewPager = null;

  }

  @Override
  public final void accept(Object target, Object source) {
    TubePendingPreloadPresenter tubePendingPreloadPresenter = (TubePendingPreloadPresenter) target;
    PhotoDetailActivity.PhotoDetailParam $$decodeCanceledPath = (PhotoDetailActivity.PhotoDetailParam) MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if ($$decodeCanceledPath == null) {
      throw new IllegalArgumentException("mParam 不能为空");
    } else {
      tubePendingPreloadPresenter.param = $$decodeCanceledPath;
      // TubePreloadPresenterInjector reads the same key. TubePreloadPresenter adds positions to
      // this list, and TubePendingPreloadPresenter removes them.
      Object $$decodeCanceledPath$1 = MemberResolverFacade.getByName(source, "DETAIL_PENGING_PRELOAD_LIST");
      if ($$decodeCanceledPath$1 != null) {
        tubePendingPreloadPresenter.pendingPreloadList = ((List) $$decodeCanceledPath$1);
      }
      QPhoto $$decodeCanceledPath$2 = (QPhoto) MemberResolverFacade.getByClass(source, QPhoto.class);
      if ($$decodeCanceledPath$2 == null) {
        throw new IllegalArgumentException("mPhoto 不能为空");
      } else {
        tubePendingPreloadPresenter.photo = $$decodeCanceledPath$2;
        // Injects the Holder itself rather than its current value, so the presenter calls get() on
        // it whenever it needs the index.
        if (MemberResolverFacade.hasFieldName(source, "DETAIL_PHOTO_INDEX")) {
          tubePendingPreloadPresenter.photoIndex =
              MemberResolverFacade.getHolder(source, "DETAIL_PHOTO_INDEX", Holder.class);
        }
        // This lookup is optional here, but onBind subscribes to the subject without a null check,
        // so binding requires the source to supply it.
        Object $$decodeCanceledPath$3 = MemberResolverFacade.getByName(source, "DETAIL_PRELOAD_EVENT");
        if ($$decodeCanceledPath$3 != null) {
          tubePendingPreloadPresenter.preloadEvent = ((PublishSubject) $$decodeCanceledPath$3);
        }
        TubePlayViewPager $$decodeCanceledPath$4 = (TubePlayViewPager) MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
        if ($$decodeCanceledPath$4 == null) {
          throw new IllegalArgumentException("mViewPager 不能为空");
        } else {
          tubePendingPreloadPresenter.viewPager = $$decodeCanceledPath$4;
        }
      }
    }
  }

  /**
   * Holds every key that accept reads; the instance initializer fills it at construction.
   */
  private final Set<String> injectionKeys = new HashSet<String>();

  private final Set<Class> injectionClasses = new HashSet<Class>();

  {
    // Mirrors accept: three required classes and three optional keys.
    injectionClasses.add(PhotoDetailActivity.PhotoDetailParam.class);
    injectionKeys.add("DETAIL_PENGING_PRELOAD_LIST");
    injectionClasses.add(QPhoto.class);
    injectionKeys.add("DETAIL_PHOTO_INDEX");
    injectionKeys.add("DETAIL_PRELOAD_EVENT");
    injectionClasses.add(TubePlayViewPager.class);
  }

}
