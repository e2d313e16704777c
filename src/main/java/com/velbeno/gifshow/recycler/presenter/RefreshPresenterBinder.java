/*
 * Injects a RefreshPresenter's page list by name and its refresh layout by type, clearing both on
 * reset. Both lookups check for presence first, so a member missing from the source leaves the
 * field as it was instead of failing injection, and RefreshPresenter checks each field for null
 * before use.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.widget.refresh.RefreshLayout;

import java.util.HashSet;
import java.util.Set;

public final class RefreshPresenterBinder implements Injector {
   private final Set<String> fieldNames = new HashSet();
   private final Set<Class> classes = new HashSet();

   @Override
   public final void inject(final Object target, final Object source) {
      RefreshPresenter presenter = (RefreshPresenter) target;
      if (MemberResolverFacade.hasFieldName(source, "PAGE_LIST")) {
         presenter.pageList = (DataList)MemberResolverFacade.getByName(source, "PAGE_LIST");
      }

      if (MemberResolverFacade.hasClass(source, RefreshLayout.class)) {
         // getByClass is assigned without a cast here, unlike the page list lookup above.
         presenter.refreshLayout = MemberResolverFacade.getByClass(source, RefreshLayout.class);
      }

   }

   @Override
   public final void reset(Object target) {
      RefreshPresenter presenter = (RefreshPresenter) target;
      presenter.pageList = null;
      presenter.refreshLayout = null;
   }
}
