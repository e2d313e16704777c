/*
 * Turns a list of QComment items into marquee rows for a slide-play detail view, picking a layout
 * and presenter stack for each item from its entity flags. View type 0 rows get
 * MarqueeCommentPresenter plus BigMarqueeItemPresenter, types 2 and 3 get user-info and
 * follow-guide presenters, and type 1 gets a bare placeholder layout. Every holder receives
 * slidePlayFragment as its caller context and detailParam plus commentPanel as payloads, so those
 * public fields need to be set before rows bind. MarqueeCommentPresenter renders the comment text
 * with an optional author-liked image, likes the comment on long press with a Lottie burst and a
 * shrink animation, and opens the comment dialog on a plain tap.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.detail.DetailCallerContext;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.BigMarqueeScrollEvent;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.common.presenter.CommonUserInfoPresenter;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.util.ImageSpanBuilder;
import com.velbeno.gifshow.util.text.TextHelper;
import com.velbeno.gifshow.widget.TagImageSpan;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class CommentMarqueeAdapter extends RecyclerAdapter<QComment> {
  public SlidePlayCallerContext slidePlayFragment;
  public PhotoDetailActivity.PhotoDetailParam detailParam;
  public LottieAnimationView likeAnimationView;

  /**
   * Creates the shared pool only once per caller context, and later calls return early, so lists
   * sharing that context reuse one pool. Types 0, 1 and 2 may each keep up to 10 spare views,
   * while type 3 keeps the pool's default limit.
   */
  public static void initRecycledPool(DetailCallerContext slidePlayFragment) {
    if (slidePlayFragment.recycledViewPool != null) return;
    RecyclerView.RecycledViewPool pool = slidePlayFragment.recycledViewPool = new RecyclerView.RecycledViewPool();
    pool.setMaxRecycledViews(0, 10);
    pool.setMaxRecycledViews(1, 10);
    pool.setMaxRecycledViews(2, 10);
  }

  @Override
  public int getItemViewType(int position) {
    QComment entity = getItem(position);
    // The flags are checked in order, so an entity with several flags set maps to the first match.
    // For example, placeholder plus user info gives 1.
    if (entity.getEntity().mIsPlaceholder) {
      return 1;
    } else if (entity.getEntity().mIsUserInfo) {
      return 2;
    } else if (entity.getEntity().mIsFollowGuideInfo) {
      return 3;
    }
    return 0;
  }

  @Override
  public final PresenterViewHolder.CallerContext prepareCallerContext(PresenterViewHolder.CallerContext builder) {
    // Ignores the passed builder and hands every holder the same shared caller context.
    return slidePlayFragment;
  }

  @Override
  public final ArrayList<Object> getPayloads(int position, PresenterViewHolder holder) {
    // Payloads are detailParam followed by commentPanel, and commentPanel is null until its
    // accessor sets it.
    return CollectionUtils.newArrayList(new Object[] { detailParam, commentPanel});
  }

  @Override
  protected final PresenterViewHolder createHolder(ViewGroup group, int viewType) {
    PresenterV2 presenter = new PresenterV2();
    View view;
    if (viewType == 0) {
      view = ViewUtils.inflate(group, R.layout.tube_play_big_marquee_item);
      presenter.add(new MarqueeCommentPresenter());
      presenter.add(new BigMarqueeItemPresenter());
    } else if (viewType == 2) {
      view = ViewUtils.inflate(group, R.layout.tube_play_super_marquee_user_info_layout);
      presenter.add(new SuperMarqueeUserInfoPresenter());
      presenter.add(new SuperMarqueeUserAvatarPresenter());
      presenter.add(new SuperMarqueeUserNamePresenter());
      presenter.add(new CommonUserInfoPresenter());
    } else if (viewType == 3) {
      view = ViewUtils.inflate(group, R.layout.tube_play_comment_follow_guide);
      presenter.add(new TubePlayFollowGuidePresenter());
    } else {
      // Type 1 placeholder rows get an empty presenter, so nothing is bound into them.
      view = ViewUtils.inflate(group, R.layout.tube_play_big_marquee_placeholder);
    }
    return new PresenterViewHolder(view, presenter);
  }

  /**
   * Set through the CommentLogger accessor that CommentMarqueeInjector registers. While it is
   * null, long-press likes skip logging.
   */
  public CommentLogger commentPanel;

  /**
   * comment and photo are always filled by MarqueeCommentBinder, while longClickSubject,
   * showDialogSubject and scrollStateSubject are set only when the source provides them.
   */
  public class MarqueeCommentPresenter extends PresenterV2 {
    QComment comment;
    QPhoto photo;
    Holder<Boolean> longClickSubject;
    PublishSubject<Integer> showDialogSubject;
    PublishSubject<BigMarqueeScrollEvent> scrollStateSubject;
    View commentFrame;
    TextView contentView;
    TextView tagView;

    /**
     * Set when the text helper reports a link click, so the contentView click that follows is
     * swallowed instead of opening the dialog. It is cleared on that next click or on rebind.
     */
    private boolean suppressClick;
    private TextHelper textHelper = new TextHelper();
    private TextPaint textPaint = new TextPaint();
    private SpannableStringBuilder contentSpannable;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which are used to place the like animation.
     * They are reset to 0 on up or cancel.
     */
    private float touchDownY;
    private float touchDownX;
    private AnimatorSet scaleAnimator;
    private long likedCount;
    private boolean authorLikedTag;
    /**
     * The shared like animation view is hidden when its Lottie run ends or is cancelled. A single
     * listener instance lets it be removed and re-added without stacking copies.
     */
    private final Animator.AnimatorListener likeListener = new AnimatorListenerAdapter() {
      @Override
      public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        likeAnimationView.setVisibility(View.GONE);
      }

      @Override
      public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        likeAnimationView.setVisibility(View.GONE);
      }
    };

    @Override protected final void onCreate() {
      super.onCreate();
      View view = getRootView();
      commentFrame = view.findViewById(R.id.slide_play_big_marquee_comment_frame);
      contentView = view.findViewById(R.id.slide_play_big_marquee_content);
      tagView = view.findViewById(R.id.slide_play_comment_tag_view);

      textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.slide_play_big_marquee_hot_comment_count_size));
      textPaint.setTypeface(Typeface.DEFAULT_BOLD);

      textHelper.setLinkColor(getResources().getColor(R.color.slide_play_tag_color_black));
      textHelper.setMode(1);
      // A link click inside the text only sets suppressClick, so the view-level click that follows
      // is ignored.
      textHelper.setClickListener(this::suppressNextClick);
      textHelper.setLinkFormatter((name, user) -> String.format("at_%s", "{user_id}"));
    }

    private void suppressNextClick(View widget) {
      suppressClick = true;
    }

    @Override
    protected final void onUnbind() {
      super.onUnbind();
      // likeAnimationView belongs to the adapter and outlives this row, so a running burst is
      // cancelled and this row's listener detached. The scale set is stopped so it no longer
      // writes to a frame about to be recycled.
      if (likeAnimationView != null && likeAnimationView.isAnimating()) {
        likeAnimationView.cancelAnimation();
      }
      if (likeAnimationView != null) {
        likeAnimationView.removeAnimatorListener(likeListener);
      }
      if (scaleAnimator != null && scaleAnimator.isRunning()) {
        scaleAnimator.cancel();
      }
    }

    @Override protected final void onBind() {
      suppressClick = false;
      tagView.setVisibility(View.GONE);

      commentFrame.setVisibility(View.VISIBLE);
      // A recycled view may still carry the 0.95 scale and 0.7 alpha left by an interrupted long
      // press, so all three are restored whenever the scale is not 1.
      if (commentFrame.getScaleX() != 1f) {
        commentFrame.setScaleX(1);
        commentFrame.setScaleY(1);
        commentFrame.setAlpha(1);
      }

      authorLikedTag = comment.getEntity().mIsShowAuthorPraisedTag;
      likedCount = comment.mLikedCount;

      // A fresh builder is made on each bind, and onTextTouch later searches this same object for
      // ClickableSpans, so it must match what contentView displays.
      contentSpannable = new SpannableStringBuilder();
      if (authorLikedTag) {
        // author-liked tag drawn as an image span, with optional spacing around it
        ImageSpanBuilder tubePlayAuthorLikedSpan = new ImageSpanBuilder(getContext(), R.drawable.slide_play_tag_authorliked);
        tubePlayAuthorLikedSpan.centerVertical = false;
        tubePlayAuthorLikedSpan.rightSpace = ViewUtils.dip2px(getContext(), 4f);
        // A one-character placeholder that the image span draws over.
        String text = "i";
        int imageStart;
        // With a positive leftSpace the text becomes " i" and the image sits at index 1, otherwise
        // at index 0. rightSpace is 4dp here, so a trailing space is added: with leftSpace 0 the
        // text is "i ", the image spans 0..1 and the SpaceSpan spans 1..2.
        if (tubePlayAuthorLikedSpan.leftSpace > 0) {
          text = " " + text;
          imageStart = 1;
        } else {
          imageStart = 0;
        }
        String spanText = tubePlayAuthorLikedSpan.rightSpace > 0 ? text + " " : text;
        SpannableString tagText = new SpannableString(spanText);
        Drawable drawable = ImageSpanBuilder.loadDrawable(tubePlayAuthorLikedSpan.context, tubePlayAuthorLikedSpan.drawableRes);
        // If the drawable fails to load, the placeholder character stays as plain text.
        if (drawable != null) {
          drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
          TagImageSpan imageSpan = new TagImageSpan(drawable, "i");
          imageSpan.centerVertical = tubePlayAuthorLikedSpan.centerVertical;
          tagText.setSpan(imageSpan, imageStart, imageStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (tubePlayAuthorLikedSpan.leftSpace > 0) {
          tagText.setSpan(tubePlayAuthorLikedSpan.new SpaceSpan(tubePlayAuthorLikedSpan.leftSpace),
                  imageStart - 1, imageStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (tubePlayAuthorLikedSpan.rightSpace > 0) {
          tagText.setSpan(tubePlayAuthorLikedSpan.new SpaceSpan(tubePlayAuthorLikedSpan.rightSpace),
                  imageStart + 1, imageStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentSpannable.append(tagText);
      }
      // The comment follows the tag, and emoji replacement runs over the combined text at
      // contentView's text size.
      contentSpannable.append(comment.getComment());
      EmotionPlugin plugin = PluginManager.get(EmotionPlugin.class);
      plugin.generateBasicEmoji(contentSpannable, contentView, contentView.getTextSize());
      contentView.setText(contentSpannable);

      // Listeners are reattached on every bind because the view may be recycled from another row.
      contentView.setOnClickListener(this::onTextClick);
      contentView.setOnLongClickListener(this::onLongPress);
      contentView.setOnTouchListener(this::onTextTouch);
    }

    private boolean onLongPress(View widget) {
      // Marks a long press as active, and onTextTouch resets the flag on up or cancel.
      longClickSubject.set(true);
      // When this check fails, the user is sent to login and the press is consumed without any
      // like.
      if (!TubeUtils.isFeatureEnabled()) {
        PluginManager.get(LoginPlugin.class).startLogin(getActivity());
        return true;
      }

      // update like animation's position
      ViewGroup.MarginLayoutParams layoutParams =
              (ViewGroup.MarginLayoutParams) likeAnimationView.getLayoutParams();
      // Centres the animation horizontally on the touch point and puts its bottom edge there. A
      // touch at (300, 800) with a 120x160 view gives margins 240 and 640.
      layoutParams.leftMargin = (int) (touchDownX - likeAnimationView.getWidth() / 2);
      layoutParams.topMargin = (int) (touchDownY - likeAnimationView.getHeight());
      likeAnimationView.setLayoutParams(layoutParams);
      likeAnimationView.setVisibility(View.VISIBLE);
      // Removing before adding keeps exactly one copy of the listener across repeated presses.
      likeAnimationView.removeAnimatorListener(likeListener);
      likeAnimationView.addAnimatorListener(likeListener);
      likeAnimationView.playAnimation();
      // Shrinks the frame to 95% and fades it to 70%, which onTextTouch undoes when the finger
      // lifts.
      animateScaleAndAlpha(0.95f, 0.7f);

      if (commentPanel != null) {
        CommentLogger.logLikeComment(comment);
      }
      // A request is sent only when the comment is not liked and none is in flight. Success or
      // error clears the flag, so long presses during a request only replay the animation.
      if (!comment.getEntity().mIsRequestingLike && !comment.mLiked) {
        comment.getEntity().mIsRequestingLike = true;
        addDisposable(SingletonManager.get(CommentApiService.class).likeComment(comment.getId())
                .map(new ResponseMapper<>())
                .subscribe(this::onLikeSuccess,
                        new ErrorToastConsumer() {
                          @Override public final void handleError(Throwable e) {
                            super.handleError(e);
                            comment.getEntity().mIsRequestingLike = false;
                          }
                        }));
      }
      return true;
    }

    private void onLikeSuccess(ActionResponse response) {
      // The count is raised locally on success rather than taken from the response.
      comment.mLikedCount++;
      comment.updateLiked(true);
      comment.getEntity().mIsRequestingLike = false;
    }

    private void animateScaleAndAlpha(float scale, float alpha) {
      // Because the new animators start from the current getScaleX and getAlpha, cancelling the
      // old set lets a lift during the shrink reverse smoothly from wherever it stopped.
      if (scaleAnimator != null) scaleAnimator.cancel();
      scaleAnimator = new AnimatorSet();
      scaleAnimator.setDuration(150);
      scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

      ValueAnimator animator = ValueAnimator.ofFloat(commentFrame.getScaleX(), scale);
      animator.addUpdateListener(this::onScaleUpdate);
      ObjectAnimator alphaAnimator =
              ObjectAnimator.ofFloat(
                      commentFrame, "alpha", commentFrame.getAlpha(), alpha);

      scaleAnimator.playTogether(animator, alphaAnimator);
      scaleAnimator.start();
    }

    private void onScaleUpdate(ValueAnimator value) {
      // With the pivot at the left edge and vertical centre, the frame shrinks toward its left
      // side. The pivot is set on each frame, so it follows the current height.
      commentFrame.setPivotX(0);
      commentFrame.setPivotY(commentFrame.getHeight() / 2);
      commentFrame.setScaleX((Float) value.getAnimatedValue());
      commentFrame.setScaleY((Float) value.getAnimatedValue());
    }

    private boolean onTextTouch(View v, MotionEvent event) {
      int action = event.getAction();
      // Each touch is bracketed by a BigMarqueeScrollEvent: the flag is false on down and true on
      // up or cancel.
      if (action == MotionEvent.ACTION_DOWN) {
        touchDownX = event.getRawX();
        touchDownY = event.getRawY();
        scrollStateSubject.onNext(new BigMarqueeScrollEvent(4, false));
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
        String.valueOf(action);
        longClickSubject.set(false);

        touchDownX = touchDownY = 0;

        // Scale and alpha are restored only if a long press shrank the frame.
        if (commentFrame.getScaleX() != 1.f) {
          animateScaleAndAlpha(1.f, 1.f);
        }

        scrollStateSubject.onNext(new BigMarqueeScrollEvent(4, true));
      }

      // Maps the touch to a text offset by subtracting padding, adding scroll, then asking the
      // layout for the line and horizontal offset. For example, x 50 with 16 padding and 0 scroll
      // gives 34.
      if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
        // find the clickable span under the touch point
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= contentView.getTotalPaddingLeft();
        y -= contentView.getTotalPaddingTop();

        x += contentView.getScrollX();
        y += contentView.getScrollY();

        Layout layout = contentView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] link = contentSpannable.getSpans(off, off, ClickableSpan.class);

        // On DOWN a found link still falls through to return false, so TextView keeps tracking the
        // gesture. On UP the first span under the point is clicked and the event is consumed.
        if (link.length != 0) {
          if (action == MotionEvent.ACTION_UP) {
            link[0].onClick(contentView);
            return true;
          }
        }
      }
      // Returning false lets TextView's normal click and long-click detection run.
      return false;
    }

    private void onTextClick(View view) {
      if (suppressClick) {
        suppressClick = false;
        return;
      }
      // Emits 2 on the dialog subject, then scrolls the comment list to its top if its presenter
      // is added.
      showDialogSubject.onNext(2);
      if (slidePlayFragment != null && slidePlayFragment.commentPresenter.isAdded()) {
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                slidePlayFragment.commentPresenter.getRecyclerView().getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
      }

      SlidePlayLogger.validatePhotoComment(photo, comment);
    }
  }

}
