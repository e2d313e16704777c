/*
 * Shows a follow button beside a comment author's name and plays a follow animation when a follow
 * event arrives. On bind it chooses between showing the button and hiding the follow area, based
 * on a feature flag and the photo owner's follow state. It also subscribes to
 * FollowStateChangeEvent on RxBus: a follow event for the photo's author starts the Lottie
 * animation once, and an unfollow event for the author brings the button back.
 * TubeCommentFollowAnimatorListener shares animationStarted and the bound views, and it finishes
 * the hide when the animation ends. Each visibility change also recomputes the name's maximum
 * width, so the name can use the room the button frees.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.android.model.user.User;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PhotoDetailArgs;
import com.velbeno.gifshow.detail.slideplay.SlidePlayDetailHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.R2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.util.FollowHelper;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.ViewUtils;

public class TubeCommentFollowPresenter extends PresenterV2 {

  QPhoto mPhoto;
  PhotoDetailActivity.PhotoDetailParam detailParam;
  @BindView(R2.id.comment_follow_icon)
  LottieAnimationView mFollowIcon;
  @BindView(R2.id.comment_follow_frame)
  View mFollowLayout;
  @BindView(R2.id.name)
  FastTextView mNameView;
  /**
   * True from the moment a follow animation is started until showFollowButton, hideFollowLayout or
   * an animation cancel clears it. While true, it stops a second animation from starting and makes
   * followAuthor do nothing.
   */
  boolean animationStarted;

  @Override
  @SuppressLint("RxJavaEmptyErrorConsumer")
  protected final void onBind() {
    // Reset on every bind, because a rebind may carry a different photo and a leftover true would
    // block its animation.
    animationStarted = false;
    mPhoto = detailParam.mPhoto;
    // All three conditions must hold to hide the follow area. If the feature is off, the user is
    // null or the user is not followed, the button is shown.
    if (TubeUtils.isEnabled() && mPhoto.getUser() != null
        && mPhoto.getUser().isFollowingOrFollowRequesting()) {
      hideFollowLayout();
    } else {
      showFollowButton();
    }
    mFollowLayout.setOnClickListener(new TubeCommentFollowClickListener(this));
    // Bound through autoDispose so the subscription ends with the presenter's lifecycle. Errors go
    // to TubeCommentFollowConsumer. Events for users other than the photo's author are dropped.
    autoDispose(RxBus.INSTANCE.observe(FollowStateChangeEvent.class)
        .filter(event -> event.getUserId().equals(mPhoto.getUserId())).subscribe(event -> {
      if (event.isFollow()) {
        if (!animationStarted) {
          animationStarted = true;
          // Chinese locales get the _zh animation resource. All other locales get the default one.
          mFollowIcon.setAnimation(SlidePlayDetailHelper.isChineseLanguage()
              ? TubeResources.RawRes.slide_play_profile_feed_bottom_follow_anim_zh
              : TubeResources.RawRes.slide_play_profile_feed_bottom_follow_anim);
          // The icon stays INVISIBLE until the listener's onAnimationStart swaps it in for the
          // frame.
          mFollowIcon.setVisibility(View.INVISIBLE);
          // The listener keeps a reference to this presenter and drives the view changes when the
          // animation starts, ends or is cancelled.
          mFollowIcon.addAnimatorListener(new TubeCommentFollowAnimatorListener(this));
          mFollowIcon.playAnimation();
        }
      } else {
        // An unfollow event restores the clickable button even if an animation had started, and it
        // also clears animationStarted.
        showFollowButton();
      }
    }, TubeCommentFollowConsumer.INSTANCE));
  }

  /**
   * Does nothing once an animation has started. Otherwise it sends the follow request, disposed
   * with the presenter, and marks the user FOLLOWING locally without waiting for the result.
   * mPhoto.getUser() must be non-null here.
   */
  final void followAuthor() {
    if (!animationStarted) {
      autoDispose(FollowHelper.followUser(getActivity(), mPhoto.getUserId(), true));
      mPhoto.getUser().setFollowStatus(User.FollowStatus.FOLLOWING);
      new PhotoDetailArgs(mPhoto,
          detailParam.getPreInfo(),
          (BaseActivity) getActivity());
    }
  }

  // Empty error handler for the follow event subscription.
  static final void ignoreError() {}

  @Override
  protected final void onUnbind() {
    super.onUnbind();
  }

  /**
   * Makes the frame visible and enabled, keeps the icon GONE, and narrows the name to leave room
   * for the button.
   */
  private void showFollowButton() {
    animationStarted = false;
    mFollowIcon.cancelAnimation();
    mFollowIcon.removeAllAnimatorListeners();
    mFollowLayout.setVisibility(View.VISIBLE);
    mFollowLayout.setEnabled(true);
    mFollowIcon.setVisibility(View.GONE);
    updateNameMaxWidth(true);
  }

  /**
   * Uses INVISIBLE rather than GONE, so the frame keeps its place in the layout while disabled.
   * The name width no longer subtracts the button.
   */
  final void hideFollowLayout() {
    animationStarted = false;
    mFollowLayout.setVisibility(View.INVISIBLE);
    mFollowLayout.setEnabled(false);
    mFollowIcon.setVisibility(View.GONE);
    updateNameMaxWidth(false);
  }

  /**
   * The available width is the screen width minus the author tag, avatar and avatar margins, and
   * minus the gap and button only when the button shows. Example: screen 1080, tag 120, avatar 96,
   * margins 2×30+20=80, gap 20, button 50dp at density 3 = 150. With the button the width is
   * 1080−120−96−80−20−150=614; without it, 784.
   */
  private void updateNameMaxWidth(boolean hasFollowAction) {
    int avatarWidth = ScreenUtils.getScreenWidth();
    int headSize = getResources()
        .getDimensionPixelSize(TubeResources.DimenRes.comment_avatar_size);
    int headMargin =
        getResources().getDimensionPixelSize(TubeResources.DimenRes.margin_large) * 2 + getResources()
            .getDimensionPixelSize(
                TubeResources.DimenRes.margin_default);
    // The button width is a fixed 50dp converted to pixels, not a measured view width.
    int followBtnWidth = ViewUtils.dip2px(getContext(), 50.0F);
    int nameAndAuthorWidth =
        getResources().getDimensionPixelSize(TubeResources.DimenRes.tube_play_comment_author_tag_width);
    int nameAndFollowMargin = getResources().getDimensionPixelSize(TubeResources.DimenRes.margin_default);
    if (hasFollowAction) {
      mNameView.setMaxWidth(avatarWidth - nameAndAuthorWidth - headSize - headMargin
          - nameAndFollowMargin - followBtnWidth);
    } else {
      mNameView.setMaxWidth(avatarWidth - nameAndAuthorWidth - headSize - headMargin);
    }
  }
}
