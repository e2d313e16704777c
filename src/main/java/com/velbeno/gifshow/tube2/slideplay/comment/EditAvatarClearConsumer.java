/*
 * Error handler of the editor avatar's logout event stream; errors are ignored.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import io.reactivex.functions.Consumer;

final class EditAvatarClearConsumer implements Consumer<Throwable> {
  static final EditAvatarClearConsumer INSTANCE = new EditAvatarClearConsumer();

  private EditAvatarClearConsumer() {
  }

  @Override
  public final void accept(Throwable throwable) {
    TubeCommentEditAvatarPresenter.ignoreLogoutEventError();
  }
}
