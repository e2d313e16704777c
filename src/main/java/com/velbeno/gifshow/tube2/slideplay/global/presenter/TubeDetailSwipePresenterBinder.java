/*
 * Injects the three fields TubeDetailSwipePresenter needs (shared page state, detail params and
 * the SlideHolder) and nulls them in reset. The constructor records those types in classKeys.
 * inject checks them in a fixed order and throws IllegalArgumentException at the first missing
 * one. Any field checked earlier has already been assigned when a later check fails.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.global.SlideHolder;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePageShareState;

import java.util.HashSet;
import java.util.Set;

public final class TubeDetailSwipePresenterBinder implements Injector {

   private final Set<String> stringKeys = new HashSet();


   private final Set<Class> classKeys = new HashSet();


   public TubeDetailSwipePresenterBinder() {
      super();
      this.classKeys.add(TubePageShareState.class);
      this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
      this.classKeys.add(SlideHolder.class);
   }

   @Override
   public final void reset(Object target) {
      TubeDetailSwipePresenter presenter = (TubeDetailSwipePresenter)target;
      presenter.slidePageShares = null;
      presenter.detailParam = null;
      presenter.touchManager = null;
   }

   @Override
   public final void inject(Object target, Object source) {
      TubeDetailSwipePresenter presenter = (TubeDetailSwipePresenter)target;
      Object value;
      // Example: a source holding TubePageShareState and PhotoDetailParam but no SlideHolder sets
      // slidePageShares and detailParam, leaves touchManager as it was, and then throws.
      if((value = InjectHelper.get(source, TubePageShareState.class)) == null) {
         throw new IllegalArgumentException("TubeSlidePageShares 不能为空");
      } else {
         presenter.slidePageShares = (TubePageShareState)value;
         if((value = InjectHelper.get(source, PhotoDetailActivity.PhotoDetailParam.class)) == null) {
            throw new IllegalArgumentException("mDetailParam 不能为空");
         } else {
            presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam)value;
            if((value = InjectHelper.get(source, SlideHolder.class)) == null) {
               throw new IllegalArgumentException("mRootViewTouchManager 不能为空");
            } else {
               presenter.touchManager = (SlideHolder)value;
            }
         }
      }
   }
}
