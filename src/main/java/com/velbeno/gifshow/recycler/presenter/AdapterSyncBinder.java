/*
 * Fills an AdapterSyncPresenter's adapter and fragment fields from a source object by looking up
 * the names "ADAPTER" and "FRAGMENT", and clears both on reset. inject leaves a field as it was
 * when its lookup returns null, so a value from an earlier inject stays in place until reset runs.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import java.util.HashSet;
import java.util.Set;

public final class AdapterSyncBinder implements Injector {
   private final Set<String> fieldNames = new HashSet();
   private final Set<Class> classes = new HashSet();

   @Override
   public final void inject(final Object target, final Object source) {
      AdapterSyncPresenter presenter = (AdapterSyncPresenter) target;
      Object adapter = MemberResolverFacade.getByName(source, "ADAPTER");
      if (adapter != null) {
         presenter.adapter = (RecyclerAdapter)adapter;
      }

      Object fragment = MemberResolverFacade.getByName(source, "FRAGMENT");
      if (fragment != null) {
         presenter.fragment = (FragmentHost)fragment;
      }

   }

   @Override
   public final void reset(Object target) {
      // Both fields go back to null, so the presenter must be injected again before its next
      // onBind, which dereferences the adapter.
      AdapterSyncPresenter presenter = (AdapterSyncPresenter) target;
      presenter.adapter = null;
      presenter.fragment = null;
   }

   {
      // The instance initializer records the two names that inject looks up; nothing is added to
      // the classes set because no lookup here is done by type.
      this.fieldNames.add("ADAPTER");
      this.fieldNames.add("FRAGMENT");
   }
}
