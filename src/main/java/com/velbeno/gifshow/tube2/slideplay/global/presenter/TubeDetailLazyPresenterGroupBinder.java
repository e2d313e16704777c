/*
 * Fills the required detailParam and optional readyCallback fields of a
 * TubeDetailLazyPresenterGroup from an injection source, and nulls both again in reset.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class TubeDetailLazyPresenterGroupBinder implements Injector {

   private final Set<String> stringKeys = new HashSet();


   private final Set<Class> classKeys = new HashSet();


   public TubeDetailLazyPresenterGroupBinder() {
      super();
      this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
      this.stringKeys.add("DETAIL_FLOW_END_LISTENER");
   }

   @Override
   public final void reset(Object target) {
      TubeDetailLazyPresenterGroup group = (TubeDetailLazyPresenterGroup)target;
      group.detailParam = null;
      group.readyCallback = null;
   }

   @Override
   public final void inject(Object target, Object source) {
      TubeDetailLazyPresenterGroup group = (TubeDetailLazyPresenterGroup)target;
      Object value;
      // PhotoDetailParam is mandatory. A missing value throws before any field is written, so a
      // failed inject leaves the group unchanged.
      if((value = InjectHelper.get(source, PhotoDetailActivity.PhotoDetailParam.class)) == null) {
         throw new IllegalArgumentException("mDetailParam 不能为空");
      } else {
         group.detailParam = (PhotoDetailActivity.PhotoDetailParam)value;
         // DETAIL_FLOW_END_LISTENER is optional. When it is absent, readyCallback keeps whatever
         // it already held, so reset must run first if a stale callback has to be dropped.
         if((value = InjectHelper.get(source, "DETAIL_FLOW_END_LISTENER")) != null) {
            group.readyCallback = (Runnable)value;
         }

      }
   }
}
