/*
 * Binds a comment's like button: it shows the liked state and the formatted count, and on a tap it
 * runs a login check. After login it updates the comment and the UI first, then sends a like or
 * unlike request. mRequestingLikeMap is shared and keyed by comment id; it marks a request in
 * flight so further taps on that comment are dropped until a success handler or an error consumer
 * sets it back to false. While bound, the presenter subscribes to the comment's observable so
 * changes made elsewhere refresh the icon and count. onUnbind disposes that subscription and stops
 * a running animation.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.toast.ToastAnimations;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.network.NetworkUtils;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommentLikePresenter
  extends PresenterV2
{
  View mLikeFrame;
  ImageView mLikeIcon;
  @Nullable
  LottieAnimationView mLikeAnimationView;
  TextView mLikeCountView;
  @Nullable
  View mNameFrame;
  QComment mComment;
  /**
   * Injected and shared, keyed by comment id; TRUE means a like or unlike request for that comment
   * is still pending.
   */
  Map<String, Boolean> mRequestingLikeMap;
  PhotoDetailActivity.PhotoDetailParam mPhotoDetailParam;
  VisibilityAwareFragment mFragment;
  CommentLogger mCommentLogger;
  /**
   * Subscription to comment changes, replaced on each bind and disposed in onUnbind.
   */
  private Disposable mCommentDisposable;
  /**
   * elapsedRealtime in milliseconds of the last tap that passed the 800 ms gate in onLoginResult.
   */
  private long mLastLikeClickTime;
  
  @Override
  protected final void onCreate()
  {
    // Views are looked up once here; the animation view and the name frame may be absent from the
    // layout, which is why they are nullable, and the click listener is attached only when the
    // like frame exists.
    super.onCreate();
    View rootView = getRootView();
    this.mLikeFrame = rootView.findViewById(DetailResources.IdRes.comment_like_frame);
    this.mLikeIcon = ((ImageView)rootView.findViewById(DetailResources.IdRes.comment_like));
    this.mLikeAnimationView = ((LottieAnimationView)rootView.findViewById(DetailResources.IdRes.comment_anim_like));
    this.mLikeCountView = ((TextView)rootView.findViewById(DetailResources.IdRes.comment_like_count));
    this.mNameFrame = rootView.findViewById(DetailResources.IdRes.name_frame);
    if (this.mLikeFrame != null) {
      this.mLikeFrame.setOnClickListener(view -> onLikeFrameClick(view));
    }
  }
  
  @Override
  protected final void onBind()
  {
    // For any status other than 2 and 1 the like frame is shown and kept in sync with the comment;
    // for those two values it is hidden.
    if ((this.mComment.getStatus() != 2) && (this.mComment.getStatus() != 1))
    {
      this.mComment.startSyncWithFragment(this.mFragment.lifecycle());
      // The previous subscription and a factory are passed to RxUtil.refresh, and the returned
      // disposable is stored for onUnbind.
      this.mCommentDisposable = RxUtil.refresh(this.mCommentDisposable, v -> subscribeComment(v));
      this.mLikeFrame.setVisibility(View.VISIBLE);
      this.mLikeIcon.setSelected(this.mComment.mLiked);
      this.mLikeCountView.setSelected(this.mComment.mLiked);
      this.mLikeCountView.setText(NumberFormatter.format(this.mComment.mLikedCount));
      updateNameFrameMargin(true);
      return;
    }
    this.mLikeFrame.setVisibility(View.GONE);
    updateNameFrameMargin(true);
  }
  
  /**
   * Factory handed to RxUtil.refresh; the argument is ignored and each emitted comment goes to
   * onCommentChanged.
   */
  private Disposable subscribeComment(Void ignored)
  {
    return this.mComment.observable().subscribe(comment -> onCommentChanged(comment));
  }
  
  /**
   * Runs with the login outcome; a false result does nothing. The checks run in order: network,
   * then the 800 ms tap gate, then the in-flight flag. A tap rejected for lack of network never
   * touches mLastLikeClickTime, but a tap dropped by the in-flight check has already reset it.
   */
  private void onLoginResult(QPhoto photo, Boolean loggedIn)
  {
    if (loggedIn.booleanValue())
    {
      if (!NetworkUtils.isNetworkConnected())
      {
        ToastAnimations.makeErrorRes(DetailResources.DetailStrings.network_unavailable);
        return;
      }
      // Ignore taps that follow the previous one too closely.
      if (SystemClock.elapsedRealtime() - this.mLastLikeClickTime < 800L) {
        return;
      }
      // Example: a tap accepted at 10,000 ms stores 10,000; a tap at 10,500 is ignored (500 < 800)
      // and does not move the stamp; a tap at 10,900 is accepted (900 ≥ 800).
      this.mLastLikeClickTime = SystemClock.elapsedRealtime();
      // Skip while a like request for this comment is still running.
      Boolean requesting = (Boolean)this.mRequestingLikeMap.get(this.mComment.getId());
      if ((requesting != null) && (requesting.booleanValue())) {
        return;
      }
      // Set before the request starts, so a tap arriving during the network call is skipped.
      this.mRequestingLikeMap.put(this.mComment.getId(), Boolean.TRUE);
      // The current state picks the direction, so a liked comment is unliked. The count and icons
      // change before the request; if it fails, the matching error consumer applies the opposite
      // local change.
      if (this.mComment.mLiked)
      {
        playLikeAnimation(false);
        unlikeLocally();
        addToAutoDisposes(SingletonManager.get(CommentApiService.class).unLikeComment(this.mComment.getId())
            .map(new ResponseMapper<>())
            .subscribe(response -> onUnlikeSuccess(response), new UnlikeErrorConsumer(this)));
        CommentLogger.logLikeCancel(this.mComment);
        return;
      }
      playLikeAnimation(true);
      likeLocally();
      addToAutoDisposes(SingletonManager.get(CommentApiService.class).likeComment(this.mComment.getId())
          .map(new ResponseMapper<>())
          .subscribe(response -> onLikeSuccess(response), new LikeErrorConsumer(this)));
      CommentLogger.logLikeComment(this.mComment);
    }
  }
  
  /**
   * likeLocally has already raised the count, so this only reasserts the selected state and clears
   * the in-flight flag.
   */
  private void onLikeSuccess(ActionResponse response)
  {
    this.mLikeIcon.setSelected(true);
    this.mLikeCountView.setSelected(true);
    this.mRequestingLikeMap.put(this.mComment.getId(), Boolean.FALSE);
  }
  
  /**
   * Mirror of onLikeSuccess for the unlike request.
   */
  private void onUnlikeSuccess(ActionResponse response)
  {
    this.mLikeIcon.setSelected(false);
    this.mLikeCountView.setSelected(false);
    this.mRequestingLikeMap.put(this.mComment.getId(), Boolean.FALSE);
  }
  
  final void likeLocally()
  {
    updateLikeCount(true);
    this.mComment.updateLiked(true);
    this.mLikeIcon.setSelected(true);
    this.mLikeCountView.setSelected(true);
  }
  
  final void unlikeLocally()
  {
    updateLikeCount(false);
    this.mComment.updateLiked(false);
    this.mLikeIcon.setSelected(false);
    this.mLikeCountView.setSelected(false);
  }
  
  /**
   * Like adds one; unlike clamps at zero, so a count of 5 becomes 4 and a count of 0 stays 0. The
   * label is reformatted after every change.
   */
  private void updateLikeCount(boolean liked)
  {
    if (liked) {
      this.mComment.mLikedCount += 1L;
    } else {
      this.mComment.mLikedCount = Math.max(0L, this.mComment.mLikedCount - 1L);
    }
    this.mLikeCountView.setText(NumberFormatter.format(this.mComment.mLikedCount));
  }
  
  /**
   * Called for each emission of the comment observable; reads state from the emitted comment
   * rather than from mComment.
   */
  private void onCommentChanged(QComment comment)
  {
    this.mLikeIcon.setSelected(comment.mLiked);
    this.mLikeCountView.setSelected(comment.mLiked);
    this.mLikeCountView.setText(NumberFormatter.format(comment.mLikedCount));
  }
  
  /**
   * Hides the static icon and plays the like or unlike animation in its place, the like one at
   * 1.2x speed and the unlike one at 1.0x. It does nothing when the layout has no animation view.
   */
  private void playLikeAnimation(boolean liked)
  {
    if (this.mLikeAnimationView == null) {
      return;
    }
    this.mLikeIcon.setVisibility(View.INVISIBLE);
    int animationRes;
    if (liked) {
      animationRes = DetailResources.Raw.slide_play_comment_like_anim;
    } else {
      animationRes = DetailResources.Raw.slide_play_comment_unlike_anim;
    }
    this.mLikeAnimationView.setAnimation(animationRes);
    if (liked) {
      this.mLikeAnimationView.setSpeed(1.2F);
    } else {
      this.mLikeAnimationView.setSpeed(1.0F);
    }
    this.mLikeAnimationView.setVisibility(View.VISIBLE);
    // The listener removes itself on end or cancel, so listeners do not pile up across taps; on
    // end it also hides the animation and shows the icon again.
    this.mLikeAnimationView.addAnimatorListener(new AnimatorListenerAdapter()
    {
      @Override
      public final void onAnimationEnd(Animator animator)
      {
        CommentLikePresenter.this.mLikeAnimationView.setVisibility(View.GONE);
        CommentLikePresenter.this.mLikeIcon.setVisibility(View.VISIBLE);
        CommentLikePresenter.this.mLikeAnimationView.removeAnimatorListener(this);
      }
      
      @Override
      public final void onAnimationCancel(Animator animator)
      {
        CommentLikePresenter.this.mLikeAnimationView.removeAnimatorListener(this);
      }
    });
    this.mLikeAnimationView.playAnimation();
  }
  
  // Top-level comments keep room to the right of the name frame.
  private void updateNameFrameMargin(boolean paramBoolean)
  {
    // Sub-comments return early. Otherwise the right margin is six times margin_default, so a
    // margin_default of 8 px gives 48 px.
    if (this.mComment.isSub()) {
      return;
    }
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.mNameFrame.getLayoutParams();
    Resources resources = getContext().getResources();
    int i = DetailResources.DimenRes.margin_default;
    layoutParams.rightMargin = (resources.getDimensionPixelSize(i) * 6);
  }
  
  @Override
  protected final void onUnbind()
  {
    super.onUnbind();
    // Disposing stops onCommentChanged calls for this comment before the presenter is bound again.
    RxUtil.dispose(this.mCommentDisposable);
    if ((this.mLikeAnimationView != null) && (this.mLikeAnimationView.isAnimating())) {
      this.mLikeAnimationView.cancelAnimation();
    }
  }
  
  /**
   * Does nothing when the detail param has no photo. Otherwise it starts the login flow with a
   * prompt string, sends the result to onLoginResult and sends any error to onLoginError.
   */
  private void onLikeFrameClick(View view)
  {
    if (this.mPhotoDetailParam.mPhoto != null)
    {
      QPhoto photo = this.mPhotoDetailParam.mPhoto;
      addToAutoDisposes(PluginManager.get(LoginPlugin.class)
          .startLoginWithResult(getActivity(), getString(DetailResources.DetailStrings.tube_login_can_like))
          .subscribe(loggedIn -> onLoginResult(photo, loggedIn), throwable -> onLoginError(throwable)));
    }
  }
  
  // Login failures are ignored.
  private static void onLoginError(Throwable throwable) {}
}
