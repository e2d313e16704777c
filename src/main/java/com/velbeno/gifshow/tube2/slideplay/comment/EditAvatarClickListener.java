/*
 * Shared click listener of the editor avatar; a tap does nothing beyond taking the click.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.view.View;

final class EditAvatarClickListener implements View.OnClickListener {
  static final EditAvatarClickListener INSTANCE = new EditAvatarClickListener();

  private EditAvatarClickListener() {
  }

  @Override
  public final void onClick(View view) {
    TubeCommentEditAvatarPresenter.onAvatarClicked();
  }
}
