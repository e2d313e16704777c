/*
 * Shows a follow button beside the author name of the photo from detailParam. Bind state comes
 * from the author's follow status. A click sends a follow request and marks the author FOLLOWING
 * at once. FollowStateChangeEvent from EventBus for that author (others are dropped) then drives
 * the UI: a follow event plays a Lottie animation and hides the button, and any other event shows
 * it again. followRequesting keeps one animation per follow, and both showFollowButton and
 * hideFollowButton clear it. Each change recomputes the name's maximum width so the name leaves
 * room for the button when it is shown.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.android.model.user.User;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PhotoDetailArgs;
import com.velbeno.gifshow.detail.slideplay.SlidePlayDetailHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.util.FollowHelper;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.ViewUtils;

public class CommentFollowPresenter extends PresenterV2 {
    PhotoDetailActivity.PhotoDetailParam detailParam;

    View followFrame;
    LottieAnimationView followIcon;
    FastTextView followName;

    QPhoto photo;
    /**
     * True while a follow animation is running; it blocks further animations and clicks until the
     * button is shown or hidden again.
     */
    boolean followRequesting;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        followFrame = view.findViewById(R.id.comment_follow_frame);
        followIcon = view.findViewById(R.id.comment_follow_icon);
        followName = view.findViewById(R.id.name);
    }

    @Override
    @SuppressLint({"RxJavaEmptyErrorConsumer"})
    protected final void onBind() {
        // Cleared on every bind so a flag left from an earlier photo cannot block the button.
        this.followRequesting = false;
        photo = detailParam.mPhoto;
        // The button is hidden for an author already followed or with a follow request pending,
        // but only when TubeUtils.isEnabled() is true; otherwise it is always shown.
        if (TubeUtils.isEnabled() && photo.getUser() != null && photo.getUser().isFollowingOrFollowRequesting()) {
            hideFollowButton();
        } else {
            showFollowButton();
        }
        followFrame.setOnClickListener(v -> onFollowClick(v));
        // Only events for the photo's author are taken. The error consumer is empty, so errors on
        // the event stream are dropped.
        addDisposable(EventBus.INSTANCE.observe(FollowStateChangeEvent.class)
                .filter(event -> event.getUserId().equals(photo.getUserId())).subscribe(this::onFollowEvent, CommentFollowPresenter::onFollowError));
    }

    private void onFollowEvent(FollowStateChangeEvent event) {
        if (event.isFollow()) {
            // While an animation is already running, further follow events are ignored.
            if (!followRequesting) {
                followRequesting = true;
                followIcon.setAnimation(SlidePlayDetailHelper.isChineseLanguage() ? R.raw.slide_play_profile_feed_bottom_follow_anim_zh : R.raw.slide_play_profile_feed_bottom_follow_anim);
                // The icon stays invisible until the animation actually starts; at that point the
                // frame is hidden and the icon shown.
                followIcon.setVisibility(View.INVISIBLE);
                followIcon.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        followFrame.setVisibility(View.INVISIBLE);
                        followIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // hideFollowButton also clears followRequesting and hides the icon again.
                        followIcon.removeAllAnimatorListeners();
                        hideFollowButton();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        // A cancelled animation clears the flag so a later follow event can start
                        // a new one; the frame stays invisible.
                        followRequesting = false;
                    }
                });
                followIcon.playAnimation();
            }
            return;
        }
        // Any event that is not a follow restores the button.
        showFollowButton();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    private void showFollowButton() {
        // Clearing the flag here means an interrupted animation never keeps clicks blocked.
        this.followRequesting = false;
        this.followIcon.cancelAnimation();
        this.followIcon.removeAllAnimatorListeners();
        this.followFrame.setVisibility(View.VISIBLE);
        this.followFrame.setEnabled(true);
        this.followIcon.setVisibility(View.GONE);
        updateNameMaxWidth(true);
    }

    final void hideFollowButton() {
        this.followRequesting = false;
        // INVISIBLE rather than GONE keeps the frame's space in the layout, and disabling it stops
        // clicks.
        this.followFrame.setVisibility(View.INVISIBLE);
        this.followFrame.setEnabled(false);
        this.followIcon.setVisibility(View.GONE);
        updateNameMaxWidth(false);
    }

    private void updateNameMaxWidth(boolean isFollowButtonDisplaying) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        // With the button shown, the name's maximum width is screen minus tag width, avatar and (2
        // × margin_large + margin_default), minus a further margin_default and 50 dp. For example,
        // screen 1080, tag 120, avatar 100, margin_large 40 and margin_default 20 give 760 without
        // the button. At density 3, with the button, the result is 760 − 20 − 150 = 590.
        int dimensionPixelSize2 = (getResources().getDimensionPixelSize(R.dimen.margin_large) * 2) + getResources().getDimensionPixelSize(R.dimen.margin_default);
        int dipToPixels = ViewUtils.dipToPixels(getContext(), 50.0f);
        int dimensionPixelSize3 = getResources().getDimensionPixelSize(R.dimen.tube_play_comment_author_tag_width);
        int dimensionPixelSize4 = getResources().getDimensionPixelSize(R.dimen.margin_default);
        if (isFollowButtonDisplaying) {
            this.followName.setMaxWidth(((screenWidth - dimensionPixelSize3) - dimensionPixelSize) - dimensionPixelSize2 - dimensionPixelSize4 - dipToPixels);
            return;
        }
        this.followName.setMaxWidth(((screenWidth - dimensionPixelSize3) - dimensionPixelSize) - dimensionPixelSize2);
    }

    private void onFollowClick(View view) {
        if (!followRequesting) {
            // The click does not set followRequesting itself; the guard only takes effect once a
            // follow event has arrived. The local status is set to FOLLOWING without waiting for
            // the request's result.
            addDisposable(FollowHelper.followUser(getContext(), photo.getUserId(), true, true));
            if (photo.getUser() != null) {
                photo.getUser().setFollowStatus(User.FollowStatus.FOLLOWING);
            }
            new PhotoDetailArgs(this.photo, this.detailParam.getPreInfo(), (BaseActivity) getActivity());
        }
    }

    private static void onFollowError(Throwable error) {
    }
}
