/*
 * On login, loads the new user's avatar at small head size into the editor avatar.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.eldero.accountinterface.event.LoginEvent;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;

import io.reactivex.functions.Consumer;

final class EditAvatarLoadConsumer implements Consumer<LoginEvent> {
  private final TubeCommentEditAvatarPresenter presenter;

  EditAvatarLoadConsumer(TubeCommentEditAvatarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(LoginEvent event) {
    ImageBinder.bindHeadImage(presenter.mAvatarView, GifshowApp.ME, HeadImageSize.SMALL);
  }
}
