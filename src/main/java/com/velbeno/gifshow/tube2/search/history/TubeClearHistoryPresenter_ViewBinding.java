/*
 * Connects TubeClearHistoryPresenter to its layout. The constructor looks up the clear text and
 * the row root, and routes row clicks to onClearSearchHistoryClick; unbind() undoes both.
 */
package com.velbeno.gifshow.tube2.search.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

  public class TubeClearHistoryPresenter_ViewBinding implements Unbinder {
    private TubeClearHistoryPresenter target;

    private View itemRoot;

    public TubeClearHistoryPresenter_ViewBinding(final TubeClearHistoryPresenter target,
        View source) {
      this.target = target;

      // A required lookup throws an exception naming the field or method when the view is missing
      // or, here, is not a TextView.
      target.mClearText = Utils.findRequiredViewAsType(source, TubeResources.IdRes.clear_text, "field 'mClearText'", TextView.class);
      View itemRoot = Utils.findRequiredView(source, TubeResources.IdRes.item_root, "method 'onClearSearchHistoryClick'");
      this.itemRoot = itemRoot;
      // The debouncing listener drops clicks that follow too quickly after one another, so a
      // double tap clears the history only once.
      itemRoot.setOnClickListener(new DebouncingOnClickListener() {
        @Override
       public final void doClick(View v) {
          target.onClearSearchHistoryClick();
        }
      });
    }

    @Override
    public void unbind() {
      TubeClearHistoryPresenter target = this.target;
      // A second unbind() throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mClearText = null;

      // Detaching the listener drops its reference to target.
      itemRoot.setOnClickListener(null);
      itemRoot = null;
    }
  }
