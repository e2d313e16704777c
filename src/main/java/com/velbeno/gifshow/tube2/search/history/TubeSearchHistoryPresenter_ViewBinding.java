/*
 * Looks up the history row's views for TubeSearchHistoryPresenter and clears them in unbind(). The
 * name and icon views must exist; the close icon and row root may be absent.
 */
package com.velbeno.gifshow.tube2.search.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

  public class TubeSearchHistoryPresenter_ViewBinding implements Unbinder {
    private TubeSearchHistoryPresenter target;

    public TubeSearchHistoryPresenter_ViewBinding(TubeSearchHistoryPresenter target, View source) {
      this.target = target;

      target.mHistoryNameView = Utils.findRequiredViewAsType(source, TubeResources.IdRes.history_name, "field 'mHistoryNameView'", TextView.class);
      target.mHistoryIcon = Utils.findRequiredViewAsType(source, TubeResources.IdRes.history_icon, "field 'mHistoryIcon'", ImageView.class);
      // An optional lookup returns null instead of throwing when the id is absent, though a view
      // of the wrong type still fails.
      target.mCloseIcon = Utils.findOptionalViewAsType(source, TubeResources.IdRes.close, "field 'mCloseIcon'", ImageView.class);
      // Plain findViewById also returns null when the view is absent, and the presenter checks for
      // that before attaching a listener.
      target.mItemRoot = source.findViewById(TubeResources.IdRes.item_root);
    }

    @Override
    public void unbind() {
      TubeSearchHistoryPresenter target = this.target;
      // Guards against a second unbind().
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mHistoryNameView = null;
      target.mHistoryIcon = null;
      target.mCloseIcon = null;
      target.mItemRoot = null;
    }
  }
