/*
 * Binds TubePhotoLikePresenter's six view fields to views found by id under a source view, and
 * sets them back to null on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velbeno.gifshow.tube2.R;

public class TubePhotoLikePresenter_ViewBinding implements Unbinder {
  private TubePhotoLikePresenter presenter;

  public TubePhotoLikePresenter_ViewBinding(TubePhotoLikePresenter target, View source) {
    this.presenter = target;

    // Each Butter Knife lookup throws an IllegalStateException that names the field if the id is
    // missing, and the typed lookups also check the view's class.
    target.mLikeView = Utils.findRequiredView(source, R.id.like_button, "field 'mLikeView'");
    target.mLikeIcon = Utils.findRequiredView(source, R.id.like_icon, "field 'mLikeIcon'");
    target.mLikeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'mLikeAnimView'",
        LottieAnimationView.class);
    target.mLikeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'mLikeCountView'", TextView.class);
    target.mLikeImageContainer = Utils.findRequiredViewAsType(source, R.id.slide_play_like_image, "field 'mLikeImageContainer'",
        RelativeLayout.class);
    target.mScaleHelpView = Utils.findRequiredView(source, R.id.mask, "field 'mScaleHelpView'");
  }

  @Override
  public void unbind() {
    TubePhotoLikePresenter target = this.presenter;
    // Unbinding works once only; a second call throws because the presenter reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.presenter = null;

    // After this, the presenter's view fields are null, which is why onUnbind and onDetached test
    // some of them before use.
    target.mLikeView = null;
    target.mLikeIcon = null;
    target.mLikeAnimView = null;
    target.mLikeCountView = null;
    target.mLikeImageContainer = null;
    target.mScaleHelpView = null;
  }
}
