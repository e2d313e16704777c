/*
 * Fills the photo, scroll-listener list and view-pager fields of
 * TubePlayBigMarqueeUserInfoPositionPresenter from an injection source and clears them in reset.
 * QPhoto and TubePlayViewPager are required and throw IllegalArgumentException when missing. The
 * list stored under TUBE_SWIPE_INTERCEPTOR_LIST is optional.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePlayBigMarqueeUserInfoPositionPresenterBinder implements Injector {

   private final Set<String> stringKeys = new HashSet();


   private final Set<Class> classKeys = new HashSet();


   public TubePlayBigMarqueeUserInfoPositionPresenterBinder() {
      super();
      this.classKeys.add(QPhoto.class);
      this.stringKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
      this.classKeys.add(TubePlayViewPager.class);
   }

   @Override
   public final void reset(Object target) {
      TubePlayBigMarqueeUserInfoPositionPresenter presenter = (TubePlayBigMarqueeUserInfoPositionPresenter)target;
      presenter.photo = null;
      presenter.scrollListeners = null;
      presenter.viewPager = null;
   }

   @Override
   public final void inject(Object target, Object source) {
      TubePlayBigMarqueeUserInfoPositionPresenter presenter = (TubePlayBigMarqueeUserInfoPositionPresenter)target;
      Object value;
      if((value = InjectHelper.get(source, QPhoto.class)) == null) {
         throw new IllegalArgumentException("mPhoto 不能为空");
      } else {
         presenter.photo = (QPhoto)value;
         // The list is cast as a raw List with no check on its elements. When the key is absent,
         // scrollListeners keeps its previous value.
         if((value = InjectHelper.get(source, "TUBE_SWIPE_INTERCEPTOR_LIST")) != null) {
            presenter.scrollListeners = (List)value;
         }

         // This check runs after photo, and possibly scrollListeners, have been assigned, so a
         // missing pager throws with those fields already set.
         if((value = InjectHelper.get(source, TubePlayViewPager.class)) == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
         } else {
            presenter.viewPager = (TubePlayViewPager)value;
         }
      }
   }
}
