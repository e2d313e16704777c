/*
 * Injects a LoadMorePresenter's optional load-more helper, looked up by name, and its required
 * RecyclerView, looked up by type; reset clears both.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class LoadMorePresenterBinder implements Injector {
   private final Set<String> fieldNames = new HashSet();
   private final Set<Class> classes = new HashSet();

   @Override
   public final void inject(final Object target, final Object source) {
      LoadMorePresenter presenter = (LoadMorePresenter) target;
      // The presence check means a missing "LOAD_MORE_HELPER" member leaves the presenter's helper
      // unchanged, while a present member that holds null sets it to null, after which onBind
      // creates a new helper.
      if (MemberResolverFacade.hasFieldName(source, "LOAD_MORE_HELPER")) {
         presenter.loadMoreHelper = (LoadMoreHelper)MemberResolverFacade.getByName(source, "LOAD_MORE_HELPER");
      }

      Object recyclerView = MemberResolverFacade.getByClass(source, RecyclerView.class);
      if (recyclerView == null) {
         // A source with no RecyclerView fails injection at once, because onBind dereferences
         // recyclerView.
         throw new IllegalArgumentException("mRecyclerView 不能为空");
      }

      presenter.recyclerView = (RecyclerView)recyclerView;

   }

   @Override
   public final void reset(Object target) {
      LoadMorePresenter presenter = (LoadMorePresenter) target;
      presenter.loadMoreHelper = null;
      presenter.recyclerView = null;
   }

   {
      // Records RecyclerView as the type that inject resolves from the source.
      this.classes.add(RecyclerView.class);
   }
}
