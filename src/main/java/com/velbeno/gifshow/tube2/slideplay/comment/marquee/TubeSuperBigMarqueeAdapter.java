/*
 * Feeds a RecyclerView of QComment items that are shown as large marquee comments, a user-info
 * header, or blank placeholders, and picks a layout and presenter group for each item. Every
 * holder gets the adapter's slidePlayCallback as extras, and photoDetailParam plus commentHelper
 * as payloads. The inner presenter draws a comment's text, with an icon tag in front when the
 * author praised it. On a content click it places the shared likeAnimationView at the touch point,
 * shrinks and fades the comment frame, and sends at most one pending like request per comment.
 * onContentClicked reads likeAnimationView without a null check, so the field must be set before
 * any comment can be clicked.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.event.PlayerFlagEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.retrofit.error.ErrorConsumer;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.presenter.BigMarqueeAvatarPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentAvatarPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentCaptionPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment.presenter.CommentUserNamePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment.presenter.TubeLocationLabelPresenter;
import com.velbeno.gifshow.tube2.slideplay.global.presenter.TubePlayBigMarqueeUserInfoPositionPresenter;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.IconSpanBuilder;
import com.velbeno.gifshow.util.link.LinkRenderer;
import com.velbeno.gifshow.widget.AlignedImageSpan;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.retrofit.consumer.ItemsExtractor;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class TubeSuperBigMarqueeAdapter extends RecyclerAdapter<QComment> {
	/**
	 * One animation view is shared by all rows, and each click moves it over the tapped point, so
	 * a new click takes it away from an earlier one.
	 */
	public LottieAnimationView likeAnimationView;
	public PhotoDetailActivity.PhotoDetailParam photoDetailParam;
	public SlidePlayCallerContext slidePlayCallback;
	public CommentLogger commentHelper;
	
	/**
	 * The view pool is created only when the DetailState has none, so later calls keep the first
	 * instance and its settings.
	 */
	public static void initPreloadScrollListener(DetailState detailState) {
		if (detailState.recycledPoolPrimary == null) {
			detailState.recycledPoolPrimary = new RecyclerView.RecycledViewPool();
			detailState.recycledPoolPrimary.setMaxRecycledViews(0, 10);
			detailState.recycledPoolPrimary.setMaxRecycledViews(1, 10);
			detailState.recycledPoolPrimary.setMaxRecycledViews(2, 10);
		}
	}
	
	// 0: comment, 1: placeholder, 2: user info
	@Override
	public final int getItemViewType(int i) {
		// Placeholder is tested before user info, so an entity flagged as both gets type 1, and
		// anything else is a comment (0).
		QComment comment = (QComment) getItem(i);
		return comment.getEntity().mIsPlaceholder ? 1 : (comment.getEntity().mIsUserInfo ? 2 : 0);
	}
	
	@Override
	public final PresenterViewHolder.CallerContext prepareCallerContext(PresenterViewHolder.CallerContext viewHolderExtras) {
		// The incoming extras are ignored, and every holder receives the same slidePlayCallback.
		return this.slidePlayCallback;
	}
	
	@Override
	public final ArrayList<Object> getPayloads(PresenterViewHolder presenterHolder) {
		// Both values are read from the adapter fields when this is called, so they should be set
		// before holders are created.
		return CollectionUtils.newArrayList(new Object[]{this.photoDetailParam, this.commentHelper});
	}
	
	@Override
	protected final PresenterViewHolder createHolder(ViewGroup group, int viewType) {
		PresenterV2 presenter = new PresenterV2();
		View view;
		// Any type other than 0 or 2 falls through to the placeholder layout, which gets no child
		// presenters.
		if (viewType == 0) {
			view = ViewUtils.inflate(group, TubeResources.LayoutRes.tube_play_big_marquee_item);
			presenter.add(new TubeSuperBigMarqueePresenter());
			presenter.add(new BigMarqueeAvatarPresenter());
		} else if (viewType == 2) {
			view = ViewUtils.inflate(group, TubeResources.LayoutRes.tube_play_super_marquee_user_info_layout);
			presenter.add(new CommentAvatarPresenter());
			presenter.add(new CommentUserNamePresenter());
			presenter.add(new CommentCaptionPresenter());
			presenter.add(new TubeLocationLabelPresenter());
			presenter.add(new TubePlayBigMarqueeUserInfoPositionPresenter());
		} else {
			view = ViewUtils.inflate(group, TubeResources.LayoutRes.tube_play_big_marquee_placeholder);
		}
		return new PresenterViewHolder(view, presenter);
	}
	
	/**
	 * Binds one comment row. A rebind on a recycled view first resets the tag and frame state that
	 * an earlier comment left behind.
	 */
	public class TubeSuperBigMarqueePresenter extends PresenterV2 {
		@BindView(2131493397)
		TextView mContentView;
		
		QComment comment;
		
		@BindView(2131493396)
		View mFrame;
		@BindView(2131493404)
		TextView mTagView;
		
		boolean tagVisible;
		
		private boolean authorPraised;
		
		private long likedCount;
		
		private AnimatorSet frameAnimator;
		
		SpannableStringBuilder contentBuilder;
		
		QPhoto photo;
		
		InjectRef<Boolean> likeFlag;
		
		PublishSubject<PlayerFlagEvent> eventSubject;
		
		private LinkRenderer spanConfig = new LinkRenderer();
		private TextPaint textPaint = new TextPaint();
		float touchX;
		float touchY;
		
		PublishSubject<Integer> positionSubject;
		
		// enclosing adapter, reached by the like animation listener
		final TubeSuperBigMarqueeAdapter adapter = TubeSuperBigMarqueeAdapter.this;
		
		static final String atUserPlaceholder() {
			return String.format("at_%s", new Object[]{"{user_id}"});
		}
		
		@Override
		protected final void onBind() {
			// The tag is hidden (GONE) and the frame shown (VISIBLE) on every bind, because the
			// view may come from a row that changed them.
			tagVisible = false;
			mTagView.setVisibility(View.GONE);
			mFrame.setVisibility(View.VISIBLE);
			// A click leaves the frame at scale 0.95 and alpha 0.7, so a recycled row is put back
			// to full size and opacity.
			if (mFrame.getScaleX() != 1.0f) {
				mFrame.setScaleX(1.0f);
				mFrame.setScaleY(1.0f);
				mFrame.setAlpha(1.0f);
			}
			authorPraised = comment.getEntity().mIsShowAuthorPraisedTag;
			likedCount = comment.mLikedCount;
			contentBuilder = new SpannableStringBuilder();
			SpannableStringBuilder limit = contentBuilder;
			// Only author-praised comments get the icon prefix before the comment text.
			if (authorPraised) {
				IconSpanBuilder tagBuilder = new IconSpanBuilder(getContext(), TubeResources.DrawableRes.slide_play_tag_authorliked);
				tagBuilder.centerAligned = false;
				tagBuilder.rightSpacing = ViewUtils.dpToPx(getContext(), 4.0f);
				// the icon is drawn over a placeholder character, with optional spacing on either side
				String text = "i";
				// Example: with leftSpacing 0 and rightSpacing 4 dp the text is "i " with the icon
				// at index 0 and the spacer at index 1; with both spacings it is " i " with the
				// icon at index 1.
				int iconStart;
				if (tagBuilder.leftSpacing > 0) {
					text = " " + "i";
					iconStart = 1;
				} else {
					iconStart = 0;
				}
				String tagText = tagBuilder.rightSpacing > 0 ? text + " " : text;
				SpannableString tag = new SpannableString(tagText);
				Drawable drawable = IconSpanBuilder.loadDrawable(tagBuilder.drawableId, tagBuilder.context);
				// If the drawable cannot be loaded, the placeholder character stays as plain text,
				// and the spacing spans are still applied.
				if (drawable != null) {
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					AlignedImageSpan imageSpan = new AlignedImageSpan(drawable, "i");
					imageSpan.centerAligned = tagBuilder.centerAligned;
					// Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the spacing spans use 33,
					// SPAN_EXCLUSIVE_EXCLUSIVE.
					tag.setSpan(imageSpan, iconStart, iconStart + 1, 17);
				}
				if (tagBuilder.leftSpacing > 0) {
					tag.setSpan(tagBuilder.new SpaceSpan(tagBuilder.leftSpacing), iconStart - 1, iconStart, 33);
				}
				if (tagBuilder.rightSpacing > 0) {
					IconSpanBuilder.SpaceSpan spacing = tagBuilder.new SpaceSpan(tagBuilder.rightSpacing);
					tag.setSpan(spacing, iconStart + 1, iconStart + 2, 33);
				}
				// limit is the same object as contentBuilder, so the tag lands in front of the
				// comment text appended next.
				limit.append(tag);
			}
			contentBuilder.append(comment.getComment());
			// Emoji are generated into the builder before it is set on the view, sized from the
			// view's current text size.
			PluginManager.get(EmotionPlugin.class).generateBasicEmoji(contentBuilder, mContentView, mContentView.getTextSize());
			mContentView.setText(contentBuilder);
			// New listeners are created on every bind and replace the ones left from the previous
			// comment shown in this view.
			mContentView.setOnClickListener(new MarqueeClickListener(this));
			mContentView.setOnLongClickListener(new MarqueeLongClickListener(this));
			mContentView.setOnTouchListener(new MarqueeTouchListener(this));
		}
		
		// plays the like animation at the touch point and sends the like request once
		final boolean onContentClicked() {
			// The flag is set before the login check, so it is raised even when the click only
			// opens login.
			this.likeFlag.set(Boolean.valueOf(true));
			// When this returns false, the login flow starts and no animation or request happens,
			// but the click is still consumed.
			if (!TubeUtils.isEnabled()) {
				PluginManager.get(LoginPlugin.class).startLogin(getActivity());
			} else {
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) TubeSuperBigMarqueeAdapter.this.likeAnimationView.getLayoutParams();
				// This centres the view horizontally on the touch and puts its bottom edge at it.
				// For example, touchX 300 and touchY 500 with a 200x200 view give leftMargin 200
				// and topMargin 300.
				marginLayoutParams.leftMargin = (int) (this.touchX - ((float) (TubeSuperBigMarqueeAdapter.this.likeAnimationView.getWidth() / 2)));
				marginLayoutParams.topMargin = (int) (this.touchY - ((float) TubeSuperBigMarqueeAdapter.this.likeAnimationView.getHeight()));
				TubeSuperBigMarqueeAdapter.this.likeAnimationView.setLayoutParams(marginLayoutParams);
				TubeSuperBigMarqueeAdapter.this.likeAnimationView.setVisibility(View.VISIBLE);
				// LikeAnimationEndListener hides this view again when its animation ends or is
				// cancelled.
				TubeSuperBigMarqueeAdapter.this.likeAnimationView.addAnimatorListener(new LikeAnimationEndListener(this));
				TubeSuperBigMarqueeAdapter.this.likeAnimationView.playAnimation();
				// Gives the pressed look: the frame shrinks to 95% and fades to 70% opacity.
				animateFrame(0.95f, 0.7f);
				if (TubeSuperBigMarqueeAdapter.this.commentHelper != null) {
					CommentLogger.onLikeComment(comment);
				}
				// Clicks on a comment that is already liked, or that has a request pending, still
				// animate but send nothing.
				if (!(this.comment.getEntity().mIsRequestingLike
						|| this.comment.mLiked)) {
					// The flag is set before subscribing, so a quick second click sees the request
					// as pending; the error consumer clears it again.
					this.comment.getEntity().mIsRequestingLike = true;
					LikeConsumer likeConsumer = new LikeConsumer(this);
					autoDispose(SingletonManager.get(CommentApiService.class).likeComment(this.comment.getId()).map(new ItemsExtractor<>()).subscribe(likeConsumer, new LikeErrorConsumer(this)));
				}
			}
			return true;
		}
		
		void animateFrame(float f, float f2) {
			// Any running set is cancelled first, so two sets never drive mFrame at once; the new
			// one starts from the current values, which may be mid-animation.
			if (frameAnimator != null) {
				frameAnimator.cancel();
			}
			frameAnimator = new AnimatorSet();
			frameAnimator.setDuration(150);
			frameAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{mFrame.getScaleX(), f});
			// Scale is applied through MarqueeScaleListener, while alpha is set directly through
			// the view's alpha property.
			ofFloat.addUpdateListener(new MarqueeScaleListener(this));
			ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(mFrame, "alpha", new float[]{mFrame.getAlpha(), f2});
			frameAnimator.playTogether(ofFloat, ofFloat2);
			frameAnimator.start();
		}
		
		@Override
		protected final void onDestroy() {
			super.onDestroy();
			if (TubeSuperBigMarqueeAdapter.this.likeAnimationView != null && TubeSuperBigMarqueeAdapter.this.likeAnimationView.isAnimating()) {
				TubeSuperBigMarqueeAdapter.this.likeAnimationView.cancelAnimation();
			}
			// Cancelling fires the animators' end callbacks and stops mFrame from animating after
			// the presenter is destroyed.
			if (frameAnimator != null && frameAnimator.isRunning()) {
				frameAnimator.cancel();
			}
		}
		
		@Override
		protected final void onCreate() {
			super.onCreate();
			// The paint and span options depend only on resources, so they are set once when the
			// presenter is created rather than on each bind.
			this.textPaint.setTextSize(getResources().getDimensionPixelSize(TubeResources.DimenRes.slide_play_big_marquee_hot_comment_count_size));
			this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			this.spanConfig.setLinkColor(getResources().getColor(TubeResources.ColorRes.slide_play_tag_color_black));
			this.spanConfig.setActionType(1);
			this.spanConfig.setClickListener(new MarqueeSpanClickListener(this));
			this.spanConfig.setUserClickListener(MarqueeTextProvider.instance);
		}
	}
	
	/**
	 * Handles a failed like request: it runs the standard ErrorConsumer handling and then clears the
	 * comment's mIsRequestingLike flag, so the next content click can send the request again.
	 */
	static final class LikeErrorConsumer extends ErrorConsumer {
		final TubeSuperBigMarqueePresenter presenter;
		
		@Override
		public final void onError(Throwable th) {
			super.onError(th);
			this.presenter.comment.getEntity().mIsRequestingLike = false;
		}
		
		@Override
		public final void accept(Throwable throwable) {
			onError(throwable);
		}
		
		LikeErrorConsumer(TubeSuperBigMarqueePresenter presenter) {
			this.presenter = presenter;
		}
	}
	
	/**
	 * Hides the shared like animation view once its animation finishes or is cancelled, reaching the
	 * view through the presenter's adapter reference, and then takes itself off the view.
	 */
	static final class LikeAnimationEndListener extends AnimatorListenerAdapter {
		final TubeSuperBigMarqueePresenter presenter;
		
		@Override
		public final void onAnimationCancel(Animator animator) {
			super.onAnimationCancel(animator);
			// Cancel must hide the view too, or an interrupted animation would leave it showing over
			// the comments.
			this.presenter.adapter.likeAnimationView.setVisibility(View.GONE);
			this.presenter.adapter.likeAnimationView.removeAnimatorListener(this);
		}
		
		@Override
		public final void onAnimationEnd(Animator animator) {
			super.onAnimationEnd(animator);
			this.presenter.adapter.likeAnimationView.setVisibility(View.GONE);
			this.presenter.adapter.likeAnimationView.removeAnimatorListener(this);
		}
		
		LikeAnimationEndListener(TubeSuperBigMarqueePresenter presenter) {
			this.presenter = presenter;
		}
	}
}
