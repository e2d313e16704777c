/*
 * Copies the "tabPageShow" subject from the source into a LoadingPresenter when the lookup returns
 * non-null, and clears it on reset. When it stays null, LoadingPresenter's onBind subscribes to
 * nothing.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class LoadingPresenterBinder implements Injector {
   private final Set<String> fieldNames = new HashSet();
   private final Set<Class> classes = new HashSet();

   @Override
   public final void inject(final Object target, final Object source) {
      LoadingPresenter presenter = (LoadingPresenter) target;
      Object tabPageShow = MemberResolverFacade.getByName(source, "tabPageShow");
      if (tabPageShow != null) {
         presenter.tabPageShow = (io.reactivex.subjects.PublishSubject)tabPageShow;
      }

   }

   @Override
   public final void reset(Object target) {
      ((LoadingPresenter) target).tabPageShow = null;
   }

   {
      // Records the one name that inject looks up.
      this.fieldNames.add("tabPageShow");
   }
}
