/*
 * Copies the optional SLIDE_PLAY_FETCHER_ID string into
 * TubeSideFeedRecyclerViewInitPresenter.slidePlayId and nulls it in reset.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class TubeSideFeedRecyclerViewInitPresenterBinder implements Injector {

   private final Set<String> stringKeys = new HashSet();


   private final Set<Class> classKeys = new HashSet();


   public TubeSideFeedRecyclerViewInitPresenterBinder() {
      super();
      this.stringKeys.add("SLIDE_PLAY_FETCHER_ID");
   }

   @Override
   public final void reset(Object target) {
      TubeSideFeedRecyclerViewInitPresenter presenter = (TubeSideFeedRecyclerViewInitPresenter)target;
      presenter.slidePlayId = null;
   }

   @Override
   public final void inject(Object target, Object source) {
      TubeSideFeedRecyclerViewInitPresenter presenter = (TubeSideFeedRecyclerViewInitPresenter)target;
      Object value;
      // The key is optional, so a missing entry leaves slidePlayId unchanged rather than raising
      // an error.
      if((value = InjectHelper.get(source, "SLIDE_PLAY_FETCHER_ID")) != null) {
         presenter.slidePlayId = (String)value;
      }

   }
}
