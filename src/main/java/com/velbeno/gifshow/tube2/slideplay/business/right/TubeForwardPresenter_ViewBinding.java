/*
 * Looks up the required forward button, icon and count TextView and assigns them to the
 * presenter's fields; a missing id fails at bind time, not later. unbind nulls all three.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeForwardPresenter_ViewBinding implements Unbinder {
  private TubeForwardPresenter target;

  public TubeForwardPresenter_ViewBinding(TubeForwardPresenter target, View source) {
    this.target = target;

    target.mForwardButton = Utils.findRequiredView(source, R.id.forward_button, "field 'mForwardButton'");
    target.mForwardIcon = Utils.findRequiredView(source, R.id.forward_icon, "field 'mForwardIcon'");
    target.mForwardName =
        Utils.findRequiredViewAsType(source, R.id.forward_count, "field 'mForwardName'", TextView.class);
  }

  /**
   * Throws on a second call because target is cleared on the first, so each binding is released
   * once.
   */
  @Override
  public void unbind() {
    TubeForwardPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mForwardButton = null;
    target.mForwardIcon = null;
    target.mForwardName = null;
  }
}
