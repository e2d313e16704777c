/*
 * Looks up the required anthology TextView in the source view and stores it in the presenter's
 * field; unbind clears that field.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeAnthologyPresenter_ViewBinding implements Unbinder {
  private TubeAnthologyPresenter target;

  public TubeAnthologyPresenter_ViewBinding(TubeAnthologyPresenter target, View source) {
    this.target = target;

    target.mAnthologyView =
        Utils.findRequiredViewAsType(source, R.id.anthology, "field 'mAnthologyView'", TextView.class);
  }

  /**
   * A second call throws, because the first call already set target to null; the check catches
   * repeated unbinding.
   */
  @Override
  public void unbind() {
    TubeAnthologyPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAnthologyView = null;
  }
}
