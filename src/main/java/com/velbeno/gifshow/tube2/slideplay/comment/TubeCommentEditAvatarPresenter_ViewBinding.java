/*
 * Binds the presenter's avatar field to its view inside the source layout and releases that
 * reference on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentEditAvatarPresenter_ViewBinding implements Unbinder {
  private TubeCommentEditAvatarPresenter target;

  public TubeCommentEditAvatarPresenter_ViewBinding(TubeCommentEditAvatarPresenter target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a KwaiImageView.
    target.mAvatarView = Utils.findRequiredViewAsType(source, TubeResources.IdRes.comment_editor_avatar, "field 'mAvatarView'", KwaiImageView.class);
  }

  @Override
  public void unbind() {
    TubeCommentEditAvatarPresenter target = this.target;
    // The target is cleared after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
  }
}
