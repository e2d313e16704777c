/*
 * Error handler of the editor avatar's login event stream; errors are ignored.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import io.reactivex.functions.Consumer;

final class EditAvatarResetConsumer implements Consumer<Throwable> {
  static final EditAvatarResetConsumer INSTANCE = new EditAvatarResetConsumer();

  private EditAvatarResetConsumer() {
  }

  @Override
  public final void accept(Throwable throwable) {
    TubeCommentEditAvatarPresenter.ignoreLoginEventError();
  }
}
