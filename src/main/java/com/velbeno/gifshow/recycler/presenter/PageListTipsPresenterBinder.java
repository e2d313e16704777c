/*
 * Injects a PageListTipsPresenter's page list by name, its optional list-change subject by name,
 * and its required LoadStateListener by type; reset clears all three.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.LoadStateListener;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class PageListTipsPresenterBinder implements Injector {
   private final Set<String> fieldNames = new HashSet();
   private final Set<Class> classes = new HashSet();

   @Override
   public final void inject(final Object target, final Object source) {
      PageListTipsPresenter presenter = (PageListTipsPresenter) target;
      Object pageList = MemberResolverFacade.getByName(source, "PAGE_LIST");
      // A null lookup keeps the presenter's previous pageList, which must still be non-null when
      // onBind adds the listener.
      if (pageList != null) {
         presenter.pageList = (DataList)pageList;
      }

      // The presence check means a missing "PAGE_LIST_CHANGED_EVENT" leaves the field unchanged,
      // while a present member holding null clears it, so onBind skips the subscription.
      if (MemberResolverFacade.hasFieldName(source, "PAGE_LIST_CHANGED_EVENT")) {
         presenter.pageListChangedEvent = (PublishSubject)MemberResolverFacade.getByName(source, "PAGE_LIST_CHANGED_EVENT");
      }

      Object loadStateListener = MemberResolverFacade.getByClass(source, LoadStateListener.class);
      // A missing LoadStateListener fails injection at once, since every page-listener callback
      // calls it.
      if (loadStateListener == null) {
         throw new IllegalArgumentException("mTipsHelper 不能为空");
      } else {
         presenter.loadStateListener = (LoadStateListener)loadStateListener;
      }
   }

   @Override
   public final void reset(Object target) {
      PageListTipsPresenter presenter = (PageListTipsPresenter) target;
      presenter.pageList = null;
      presenter.pageListChangedEvent = null;
      presenter.loadStateListener = null;
   }

   {
      // Records the name and the type that inject resolves without a presence check.
      this.fieldNames.add("PAGE_LIST");
      this.classes.add(LoadStateListener.class);
   }
}
