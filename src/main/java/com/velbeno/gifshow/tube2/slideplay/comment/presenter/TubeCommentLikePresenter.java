/*
 * Runs the like button of a single comment row. onBind hides the button for the two excluded
 * statuses and otherwise shows the stored liked state and count. onLikeClick passes a login
 * prompt, a network check, an 800 ms throttle and a per-comment in-flight flag before it sends a
 * like or unlike request. The view and the comment model flip optimistically through markLiked or
 * markUnliked before the request, and each error handler flips them back.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.toast.ToastUtil;
import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.retrofit.error.ErrorConsumer;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.network.NetworkUtils;
import com.velbeno.retrofit.consumer.ItemsExtractor;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TubeCommentLikePresenter extends PresenterV2 {

    @BindView(TubeResources.IdRes.comment_like_frame) View mLikeFrame;
    @BindView(TubeResources.IdRes.comment_like) ImageView mLikeView;
    @BindView(TubeResources.IdRes.comment_anim_like) LottieAnimationView mLikeAnimView;
    @BindView(TubeResources.IdRes.comment_like_count) TextView mLikeCount;
    @BindView(TubeResources.IdRes.name_frame) View mNameFrame;

    QComment comment;
    PageLogFragment fragmentHost;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    /**
     * Maps a comment id to whether a request for it is in flight. A null entry counts as false,
     * and only the error handlers here reset it to false.
     */
    Map<String, Boolean> likeStates;
    CommentLogger commentHelper;

    private Disposable likeDisposable;
    private long lastClickTime;

    @Override
    protected final void onBind() {
        // comments that failed or are still being sent cannot be liked
        if (comment.getStatus() == 2 || comment.getStatus() == 1) {
            mLikeFrame.setVisibility(View.GONE);
            updateNameMargin(false);
        } else {
            // Only likeable comments sync and get a new subscription. The old likeDisposable is
            // passed in, and the returned one replaces it so that onDestroy can dispose it.
            comment.startSyncWithFragment(fragmentHost.lifecycle());
            likeDisposable = RxUtil.disposeAndCreate(likeDisposable, new TubeCommentLikeFunction(this));
            mLikeFrame.setVisibility(View.VISIBLE);
			// The icon and the count both use the selected state as the liked look, so they are
			// set together here and in markLiked and markUnliked.
			mLikeView.setSelected(comment.mLiked);
			mLikeCount.setSelected(comment.mLiked);
			mLikeCount.setText(NumberFormatter.formatCount(comment.mLikedCount));
			updateNameMargin(true);
        }
    }

    @OnClick(TubeResources.IdRes.comment_like_frame)
    void onLikeClick() {
        // Without a photo the click is dropped before any login prompt.
        if (photoDetailParam.mPhoto == null) {
            return;
        }
		final QPhoto mPhoto = photoDetailParam.mPhoto;
		autoDispose(PluginManager.get(LoginPlugin.class)
				.startLoginWithResult(getActivity(), getString(TubeResources.StringRes.tube_login_can_like))
				.subscribe(loggedIn -> {
					// A false login result ends the click with no message.
					if (!loggedIn) {
						return;
					}
					if (!NetworkUtils.isNetworkConnected()) {
						ToastUtil.showToast(TubeResources.StringRes.network_unavailable);
					} else {
						// ignore clicks that come too quickly after the previous one
						if (SystemClock.elapsedRealtime() - lastClickTime >= 800L) {
							lastClickTime = SystemClock.elapsedRealtime();
							Boolean processing = likeStates.get(comment.getId());
							if (processing == null || !processing) {
								// Set before the request so that further accepted clicks cannot
								// send another one while this one is pending.
								likeStates.put(comment.getId(), true);
								if (comment.mLiked) {
									// unlike
									playLikeAnimation(false);
									// The model changes before the server answers. On failure the
									// handler below restores the liked state and clears the
									// in-flight flag.
									markUnliked();
									autoDispose(SingletonManager.get(CommentApiService.class).unLikeComment(comment.getId())
											.map(new ItemsExtractor<>())
											.subscribe(new TubeCommentUnlikeConsumer(this), new ErrorConsumer() {
												@Override
												public final void handleError(Throwable throwable) {
													super.handleError(throwable);
													markLiked();
													likeStates.put(comment.getId(), false);
												}
											}));
									// Runs as soon as the request is issued, not on its success.
									CommentLogger.checkCommentBlock(comment);
								} else {
									// like
									playLikeAnimation(true);
									markLiked();
									autoDispose(SingletonManager.get(CommentApiService.class).likeComment(comment.getId())
											.map(new ItemsExtractor<>())
											.subscribe(new TubeCommentLikeSelectConsumer(this), new ErrorConsumer() {
												@Override
												public final void handleError(Throwable throwable) {
													super.handleError(throwable);
													markUnliked();
													likeStates.put(comment.getId(), false);
												}
											}));
									CommentLogger.onLikeComment(comment);
								}
							}
						}
					}
				}, TubeCommentLikeResetConsumer.INSTANCE));

    }

    static final void doNothing() {}

    final void markLiked() {
        updateLikeCount(true);
        comment.updateLiked(true);
        mLikeView.setSelected(true);
        mLikeCount.setSelected(true);
    }

    final void markUnliked() {
        updateLikeCount(false);
        comment.updateLiked(false);
        mLikeView.setSelected(false);
        mLikeCount.setSelected(false);
    }

    /**
     * The model count and its text change together. Unliking clamps at zero, so a count of 0 stays
     * 0, while liking increments without bound.
     */
    private void updateLikeCount(boolean liked) {
        if (liked) {
            ++comment.mLikedCount;
        } else {
            comment.mLikedCount = Math.max(0, comment.mLikedCount - 1);
        }
        mLikeCount.setText(NumberFormatter.formatCount(comment.mLikedCount));
    }

    private void playLikeAnimation(boolean liked) {
        // The animated view is optional in the layout; when it is absent no animation plays and
        // the static icon stays visible. Otherwise the static icon is hidden until the end
        // listener restores it, and only the like animation runs at 1.2 speed.
        if (mLikeAnimView != null) {
            mLikeView.setVisibility(View.INVISIBLE);
            mLikeAnimView.setAnimation(liked ? TubeResources.RawRes.slide_play_comment_like_anim : TubeResources.RawRes.slide_play_comment_unlike_anim);
            if (liked) {
                mLikeAnimView.setSpeed(1.2f);
            } else {
                mLikeAnimView.setSpeed(1.0f);
            }
            mLikeAnimView.setVisibility(View.VISIBLE);
            mLikeAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    mLikeAnimView.removeAnimatorListener(this);
                    mLikeAnimView.setVisibility(View.GONE);
                    mLikeView.setVisibility(View.VISIBLE);
                }
            });
            mLikeAnimView.playAnimation();
        }
    }

    private void updateNameMargin(boolean enabled) {
        if (!comment.isSub()) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mNameFrame.getLayoutParams();
            int px = getContext().getResources().getDimensionPixelSize(TubeResources.DimenRes.margin_default);
            // Only top-level comments are changed. With a margin_default of 8 px the right margin
            // becomes 48 px when enabled and 8 px otherwise; sub-comments keep their margin.
            param.rightMargin = enabled ? 6 * px : px;
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        RxUtil.dispose(likeDisposable);
        if (mLikeAnimView != null && mLikeAnimView.isAnimating()) {
            mLikeAnimView.cancelAnimation();
        }
    }
}
