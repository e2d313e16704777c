/*
 * On logout, shows the secret-avatar placeholder in the editor avatar and drops the loaded image.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.eldero.accountinterface.event.LogoutEvent;
import com.velbeno.gifshow.tube2.R;

import io.reactivex.functions.Consumer;

final class SecretAvatarConsumer implements Consumer<LogoutEvent> {
  private final TubeCommentEditAvatarPresenter presenter;

  SecretAvatarConsumer(TubeCommentEditAvatarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(LogoutEvent event) {
    presenter.mAvatarView.setPlaceHolderImage(R.drawable.detail_avatar_secret);
    presenter.mAvatarView.setController(null);
  }
}
