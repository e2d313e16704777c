/*
 * Shows an avatar next to the comment editor. On create it loads the avatar of GifshowApp.ME at small
 * head size into the bound image view and gives it a shared click listener. On bind it subscribes
 * to login and logout events from RxBus, and each subscription has one consumer for events and a
 * second consumer for stream errors.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import butterknife.BindView;

import com.eldero.accountinterface.event.LoginEvent;
import com.eldero.accountinterface.event.LogoutEvent;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.kottor.BasePresenter;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TubeCommentEditAvatarPresenter extends BasePresenter {

  @BindView(2131492978)
  KwaiImageView mAvatarView;

  @Override
  protected final void onBind() {
    super.onBind();
    // observeOn moves delivery to the main thread, so the consumers may update the view. Both
    // subscriptions end at unbind.
    autoDispose(RxBus.INSTANCE.observe(LoginEvent.class).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EditAvatarLoadConsumer(this), EditAvatarResetConsumer.INSTANCE));
    autoDispose(RxBus.INSTANCE.observe(LogoutEvent.class).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SecretAvatarConsumer(this), EditAvatarClearConsumer.INSTANCE));
  }

  // Intentionally empty handler.
  static final void ignoreLoginEventError() {
  }

  // Intentionally empty handler.
  static final void ignoreLogoutEventError() {
  }

  @Override
  protected final void onCreate() {
    super.onCreate();
    ImageBinder.bindHeadImage(mAvatarView, GifshowApp.ME, HeadImageSize.SMALL);
    mAvatarView.setOnClickListener(EditAvatarClickListener.INSTANCE);
  }

  // Intentionally empty handler.
  static final void onAvatarClicked() {
  }
}
