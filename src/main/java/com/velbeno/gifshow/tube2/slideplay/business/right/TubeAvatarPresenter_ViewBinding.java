/*
 * Finds the required avatar view by id, checks that it is a KwaiImageView, and assigns it to the
 * presenter; unbind later drops the reference.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.R;

public class TubeAvatarPresenter_ViewBinding implements Unbinder {
  private TubeAvatarPresenter target;

  public TubeAvatarPresenter_ViewBinding(TubeAvatarPresenter target, View source) {
    this.target = target;

    target.mRightFollowAvatar =
        Utils.findRequiredViewAsType(
            source,
            R.id.slide_play_right_follow_avatar_view,
            "field 'mRightFollowAvatar'",
            KwaiImageView.class);
  }

  /**
   * unbind may run only once: target is null after the first call, so a repeat throws
   * IllegalStateException and does not clear the field again.
   */
  @Override
  public void unbind() {
    TubeAvatarPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRightFollowAvatar = null;
  }
}
