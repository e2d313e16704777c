/*
 * Copies the optional SLIDE_PLAY_FETCHER_ID string into TubeDetailPagingPresenter.fetcherId and
 * nulls it in reset.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class TubeDetailPagingPresenterBinder implements Injector {

   private final Set<String> stringKeys = new HashSet();


   private final Set<Class> classKeys = new HashSet();


   public TubeDetailPagingPresenterBinder() {
      super();
      this.stringKeys.add("SLIDE_PLAY_FETCHER_ID");
   }

   @Override
   public final void reset(Object target) {
      TubeDetailPagingPresenter presenter = (TubeDetailPagingPresenter)target;
      presenter.fetcherId = null;
   }

   @Override
   public final void inject(Object target, Object source) {
      TubeDetailPagingPresenter presenter = (TubeDetailPagingPresenter)target;
      Object value;
      // Absence does not throw. fetcherId keeps its old value, and if that is null the presenter's
      // onBind finishes the activity.
      if((value = InjectHelper.get(source, "SLIDE_PLAY_FETCHER_ID")) != null) {
         presenter.fetcherId = (String)value;
      }

   }
}
