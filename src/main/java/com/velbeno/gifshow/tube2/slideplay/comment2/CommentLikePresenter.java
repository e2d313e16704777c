/*
 * Runs the like button of one comment. onBind hides the button for comments with status 1 or 2;
 * otherwise it syncs the comment with the fragment lifecycle, subscribes to comment changes and
 * shows the liked state and formatted count. A tap first goes through the login plugin; on success
 * toggleLike throttles taps, blocks repeats while a request for the same comment is pending,
 * applies the new state locally with an animation and then calls the like or unlike API, reverting
 * the local change on error. requestingLikeMap is state shared between items, keyed by comment id.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.toast.ToastUtil;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;
import com.velbeno.gifshow.retrofit.error.BaseErrorConsumer;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.network.NetworkUtils;
import com.velbeno.retrofit.consumer.ResponseDataMapper;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommentLikePresenter extends PresenterV2 {
    View likeFrame;
    ImageView likeIcon;
    /**
     * Optional views: without the animation view a like changes state with no animation; nameFrame
     * is only adjusted for top-level comments.
     */
    @Nullable
    LottieAnimationView likeAnimView;
    TextView likeCountView;
    @Nullable
    View nameFrame;

    /**
     * Subscription to the comment's observable, replaced on each bind and disposed in onUnbind.
     */
    private Disposable likeDisposable;

    QComment comment;
    RecyclerFragment fragment;
    PhotoDetailActivity.PhotoDetailParam photoParam;
    /**
     * Pending-request flags keyed by comment id; true from the moment a request starts until its
     * success or error handler runs.
     */
    Map<String, Boolean> requestingLikeMap;
    CommentLogger commentLogger;

    /**
     * elapsedRealtime of the last accepted tap; rejected taps do not move it.
     */
    private long lastClickTime;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View itemView = getRootView();
        likeFrame = itemView.findViewById(TubeResources.id.comment_like_frame);
        likeIcon = (ImageView) itemView.findViewById(TubeResources.id.comment_like);
        likeAnimView = (LottieAnimationView) itemView.findViewById(TubeResources.id.comment_anim_like);
        likeCountView = (TextView) itemView.findViewById(TubeResources.id.comment_like_count);
        nameFrame = itemView.findViewById(TubeResources.id.name_frame);

        if (likeFrame != null) {
            likeFrame.setOnClickListener(CommentLikePresenter.this::onLikeClick);
        }
    }


    @Override
    protected final void onBind() {

        // Comments with status 1 or 2 get no like button
        if (comment.getStatus() == 2
                || comment.getStatus() == 1) {
            likeFrame.setVisibility(View.GONE);
            updateNameFrameMargin(false);
            return;
        }
        // Ties the comment's syncing to the fragment lifecycle before subscribing to its changes
        // below.
        comment.startSyncWithFragment(fragment.lifecycle());

        // RxUtil.renew receives the previous subscription and a factory for the new one, so
        // rebinding to another comment yields a subscription on the new comment.
        likeDisposable = RxUtil.renew(likeDisposable, (aVoid) -> {
            return CommentLikePresenter.this.subscribeCommentChanges(aVoid);
        });

        likeFrame.setVisibility(View.VISIBLE);
        likeIcon.setSelected(comment.mLiked);
        likeCountView.setSelected(comment.mLiked);
        likeCountView.setText(NumberFormatter.format(comment.mLikedCount));
        updateNameFrameMargin(true);
    }

    private Disposable subscribeCommentChanges(Void voidValue) {
        return comment.observable().subscribe(CommentLikePresenter.this::onCommentUpdated);
    }

    private void toggleLike(QPhoto photo, Boolean loginSuccess) {
        if (!loginSuccess) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtil.show(TubeResources.string.network_unavailable);
            return;
        }

        // Ignore taps within 800 ms of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Skip while a like request for this comment is still pending
        Boolean requesting = requestingLikeMap.get(comment.getId());
        if (requesting != null && requesting) {
            return;
        }
        // Set before the request starts; every success and error handler below resets it to false.
        requestingLikeMap.put(comment.getId(), true);

        // Optimistic update: the views and the comment flip immediately, and the error handler
        // restores the previous state.
        if (comment.mLiked) {
            playLikeAnimation(false);
            applyUnlike();
            autoDispose(SingletonManager.get(CommentApiService.class).unLikeComment(comment.getId())
                    .map(new ResponseDataMapper<>())
                    .subscribe(response -> {
                        CommentLikePresenter.this.onUnlikeSuccess(response);
                    }, new BaseErrorConsumer() {

                                @Override
                                public void accept(Throwable throwable) {
                                    handleError(throwable);
                                }

                                @Override
                                public void handleError(Throwable throwable) {
                                    super.handleError(throwable);
                                    // Reverts the optimistic unlike and frees the comment for
                                    // another request.
                                    CommentLikePresenter.this.applyLike();
                                    requestingLikeMap.put(comment.getId(), false);
                                }
                            }
                    ));
            CommentLogger.checkCommentEdit(comment);
        } else {
            playLikeAnimation(true);
            applyLike();

            autoDispose(SingletonManager.get(CommentApiService.class).likeComment(comment.getId())
                    .map(new ResponseDataMapper<>())
                    .subscribe(response -> {
                        onLikeSuccess(response);
                    }, new BaseErrorConsumer() {

                        @Override
                        public void accept(Throwable throwable) {
                            handleError(throwable);
                        }

                        @Override
                        public void handleError(Throwable throwable) {
                            super.handleError(throwable);
                            CommentLikePresenter.this.applyUnlike();
                            requestingLikeMap.put(comment.getId(), false);
                        }
                    }));
            CommentLogger.onLikeComment(comment);
        }
    }

    /**
     * The count was already changed by applyLike, so success only confirms the selected state and
     * clears the pending flag.
     */
    private void onLikeSuccess(ActionResponse response) {
        likeIcon.setSelected(true);
        likeCountView.setSelected(true);
        requestingLikeMap.put(comment.getId(), false);
    }

    private void onUnlikeSuccess(ActionResponse response) {
        likeIcon.setSelected(false);
        likeCountView.setSelected(false);
        requestingLikeMap.put(comment.getId(), false);
    }

    /**
     * Used both for a new like and to undo a failed unlike; it changes the count, the model flag
     * and both views together.
     */
    final void applyLike() {
        updateLikeCount(true);
        comment.updateLiked(true);
        likeIcon.setSelected(true);
        likeCountView.setSelected(true);
    }

    final void applyUnlike() {
        updateLikeCount(false);
        comment.updateLiked(false);
        likeIcon.setSelected(false);
        likeCountView.setSelected(false);
    }

    private void updateLikeCount(boolean isUp) {
        if (isUp) {
            comment.mLikedCount += 1;
        } else {
            // Floored at zero: unliking with a count of 0 leaves 0 rather than -1.
            comment.mLikedCount = Math.max(0, comment.mLikedCount - 1);
        }
        likeCountView.setText(NumberFormatter.format(comment.mLikedCount));
    }

    private void onCommentUpdated(QComment newComment) {
        // Refreshes the liked state and count text from the comment emitted by the observable.
        likeIcon.setSelected(newComment.mLiked);
        likeCountView.setSelected(newComment.mLiked);
        likeCountView.setText(NumberFormatter.format(newComment.mLikedCount));
    }

    private void playLikeAnimation(boolean isLike) {
        if (likeAnimView == null) {
            return;
        }

        // The static icon is hidden while the animation plays and shown again in onAnimationEnd.
        likeIcon.setVisibility(View.INVISIBLE);
        likeAnimView.setAnimation(isLike ? TubeResources.raw.slide_play_comment_like_anim
                : TubeResources.raw.slide_play_comment_unlike_anim);

        // Increase speed when it is Like
        if (isLike) {
            likeAnimView.setSpeed(1.2f);
        } else {
            likeAnimView.setSpeed(1.0f);
        }

        likeAnimView.setVisibility(View.VISIBLE);
        likeAnimView.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                likeAnimView.setVisibility(View.GONE);
                likeIcon.setVisibility(View.VISIBLE);
                likeAnimView.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                likeAnimView.removeAnimatorListener(this);
            }
        });

        likeAnimView.playAnimation();
    }

    private void updateNameFrameMargin(boolean reserved) {
        // Sub comments keep their layout margin; top-level comments get a right margin of six
        // times margin_default while the like button shows, so 16 px becomes 96 px, and
        // margin_default itself without it.
        if (comment.isSub()) {
            return;
        }

        int margin = getContext().getResources().getDimensionPixelSize(TubeResources.dimen.margin_default);
        ((RelativeLayout.LayoutParams) nameFrame.getLayoutParams()).rightMargin = reserved ? margin * 6 : margin;
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Stops comment updates for this item once it is unbound.
        RxUtil.dispose(likeDisposable);
        if (likeAnimView != null) {
            if (likeAnimView.isAnimating()) {
                likeAnimView.cancelAnimation();
            }
        }
    }

    private void onLikeClick(View v) {
        // With no photo in the parameters the tap does nothing; otherwise the Boolean login result
        // decides in toggleLike whether anything happens.
        if (photoParam.mPhoto != null) {
            QPhoto item = photoParam.mPhoto;
            autoDispose(PluginManager.get(LoginPlugin.class)
                    .startLoginWithResult(getActivity(),
                            getString(TubeResources.string.tube_login_can_like))
                    .subscribe(obj -> {
                        CommentLikePresenter.this.toggleLike(item, (Boolean) obj);
                    }, error -> onLoginError(error)));
        }
    }

    // Login errors are ignored
    private static void onLoginError(Throwable error) {}
}
