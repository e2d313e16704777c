/*
 * Drives the follow button shown next to the name view in a comment item. onCreate looks up the
 * follow frame, the Lottie follow icon and the name view. onBind runs after the binder has
 * injected photoDetailParam; it picks the starting button state from the photo author's follow
 * status and subscribes to FollowStateChangeEvent for that author. A follow event plays the icon
 * animation, whose listener hides the button at the end, and an unfollow event shows the button
 * again. showFollowButton and hideFollowButton both reset animationRunning and resize the name
 * view to fit beside the button or without it.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.android.model.user.User;
import com.kuaishou.gifshow.settings.LanguageSettings;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.util.HomepageUtils;
import com.velbeno.gifshow.util.FollowHelper;
import com.velbeno.gifshow.util.LocaleUtils;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ViewUtils;

import java.util.Locale;

/**
 * Shows a follow button beside a comment author's name and plays a follow animation when a follow
 * event for the photo's author arrives. animationRunning blocks a second animation and further
 * follow requests while one is playing.
 */
public class CommentFollowPresenter extends PresenterV2 {
    private FastTextView nameView;
    /**
     * Lottie view that plays the follow animation; it is GONE whenever either button method runs
     * and becomes VISIBLE only when an animation starts.
     */
    LottieAnimationView followIcon;
    /**
     * Injected by CommentFollowPresenterBinder before onBind; its mPhoto is the photo whose author
     * is followed.
     */
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    QPhoto photo;
    View followFrame;
    /**
     * Set when a follow animation starts and cleared when it is cancelled or when either button
     * method runs, including the one called at animation end.
     */
    boolean animationRunning;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        followFrame = view.findViewById(DetailResources.IdRes.comment_follow_frame);
        followIcon = (LottieAnimationView) view.findViewById(DetailResources.IdRes.comment_follow_icon);
        nameView = (FastTextView) view.findViewById(DetailResources.IdRes.name);
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    protected final void onBind() {
        // Cleared on each bind so that a flag left from an earlier bind cannot block clicks or
        // animations for this one.
        animationRunning = false;
        photo = photoDetailParam.mPhoto;
        // The button starts hidden only when the tube feature is on and the author is already
        // followed or requested; a null user or a disabled feature shows it.
        if (TubeUtils.isFeatureEnabled() && photo.getUser() != null && photo.getUser().isFollowingOrFollowRequesting()) {
            hideFollowButton();
        } else {
            showFollowButton();
        }
        followFrame.setOnClickListener(this::onFollowClick);
        // Only events for the photo's author are taken. The subscription is tied to autoDispose, so
        // it ends with the presenter. Errors go to a consumer that does nothing, so a failing
        // stream never crashes here.
        autoDispose(EventBus.toObservable(FollowStateChangeEvent.class)
                .filter(event -> TextUtils.equals(event.getUserId(), photo.getUserId())).subscribe(
                this::onFollowEvent, CommentFollowPresenter::handleFollowError));
    }

    /**
     * Receives only events already filtered to the photo's author. A follow that arrives while an
     * animation runs is dropped. An unfollow always restores the button and cancels any running
     * animation through showFollowButton.
     */
    private void onFollowEvent(FollowStateChangeEvent event) {
        if (event.isFollow()) {
            if (!animationRunning) {
                animationRunning = true;
                // Setting 0 follows the system locale
                Locale locale;
                if (LanguageSettings.getAppLanguage() == 0) {
                    locale = LocaleUtils.getSystemLocale();
                } else {
                    // Only the language part of the locale is used below, so both Chinese cases
                    // give "zh". For example, setting 2 selects the zh animation, while setting 5
                    // falls to English and gets the default one.
                    switch (LanguageSettings.getAppLanguage()) {
                        case 1:
                            locale = Locale.SIMPLIFIED_CHINESE;
                            break;
                        case 2:
                            locale = Locale.TRADITIONAL_CHINESE;
                            break;
                        default:
                            locale = Locale.ENGLISH;
                            break;
                    }
                }
                // nullToEmpty keeps the equals call off a null language. A system locale whose
                // language is zh also gets the zh animation.
                followIcon.setAnimation(NumberFormatter.nullToEmpty(locale.getLanguage()).equals("zh") ? DetailResources.AnimRes.slide_play_profile_feed_bottom_follow_anim_zh : DetailResources.AnimRes.slide_play_profile_feed_bottom_follow_anim);
                // The icon stays INVISIBLE until onAnimationStart, which hides the frame in the
                // same step, so the button and the icon swap at once.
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
                        // Listeners are removed first so they do not pile up across follow events.
                        // hideFollowButton then also clears animationRunning.
                        followIcon.removeAllAnimatorListeners();
                        hideFollowButton();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancel, such as the one in showFollowButton, only clears the flag and
                        // leaves the button state to the caller.
                        super.onAnimationCancel(animation);
                        animationRunning = false;
                    }
                });
                followIcon.playAnimation();
            }
        } else {
            showFollowButton();
        }
    }

    // Errors from the follow event stream are ignored
    private static void handleFollowError(final Throwable e) {
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops any running animation and drops its listeners, so a pending onAnimationEnd cannot hide
     * the button again. It then narrows the name to leave room for the button.
     */
    private void showFollowButton() {
        animationRunning = false;
        followIcon.cancelAnimation();
        followIcon.removeAllAnimatorListeners();
        followFrame.setVisibility(View.VISIBLE);
        followFrame.setEnabled(true);
        followIcon.setVisibility(View.GONE);
        updateNameMaxWidth(true);
    }

    /**
     * The frame is INVISIBLE rather than GONE, so it keeps its layout space. It is also disabled
     * so it takes no clicks. The name limit is computed as if the button were absent.
     */
    final void hideFollowButton() {
        animationRunning = false;
        followFrame.setVisibility(View.INVISIBLE);
        followFrame.setEnabled(false);
        followIcon.setVisibility(View.GONE);
        updateNameMaxWidth(false);
    }

    /**
     * Worked example, taking the short side as 1080, tag 90, avatar 120, margin_large 48,
     * margin_default 24 and 50dp as 150: the padding is 48*2+24=120. With the button shown the
     * limit is 1080-90-120-120-24-150=576; without it the limit is 1080-90-120-120=750.
     */
    private void updateNameMaxWidth(boolean followButtonShow) {
        int screenWidth = ScreenUtils.getScreenShortSide();
        int avatarSize = getResources().getDimensionPixelSize(DetailResources.DimenRes.comment_avatar_size);
        int clientContentPadding = getResources().getDimensionPixelSize(DetailResources.DimenRes.margin_large) * 2 + getResources().getDimensionPixelSize(DetailResources.DimenRes.margin_default);
        int followButtonSize = ViewUtils.dpToPx(getContext(), 50f);
        int authorTagWidth = getResources().getDimensionPixelSize(DetailResources.DimenRes.tube_play_comment_author_tag_width);
        int labelMargin = getResources().getDimensionPixelSize(DetailResources.DimenRes.margin_default);
        if (followButtonShow) {
            nameView.setMaxWidth(screenWidth - authorTagWidth - avatarSize - clientContentPadding - labelMargin - followButtonSize);
        } else {
            nameView.setMaxWidth(screenWidth - authorTagWidth - avatarSize - clientContentPadding);
        }
    }


    /**
     * Ignored while an animation runs. This handler does not start the animation itself; that
     * happens only in onFollowEvent when a matching follow event arrives.
     */
    private void onFollowClick(View view) {
        if (!animationRunning) {
            autoDispose(FollowHelper.followUser(
                    HomepageUtils.getHostFromPresenter(this),
                    photo.getUserId(), true, true));
            // The local user is marked FOLLOWING right away, without waiting for the request, so a
            // later onBind check of isFollowingOrFollowRequesting sees it. When the user is null,
            // only the request is sent.
            if (photo.getUser() != null) {
                photo.getUser().setFollowStatus(User.FollowStatus.FOLLOWING);
            }
        }
    }
}
