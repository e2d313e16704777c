/*
 * Shows the photo caption and turns a tap on it into opening the comment panel. A click first
 * checks two flags, one set by tag clicks and one marking a consumed click, so those taps do not
 * also open the panel. Otherwise it emits on the show-dialog subject and, when the comments
 * fragment is attached, scrolls to and highlights the caption comment. Touches are mapped from
 * view coordinates to a text offset to look for a clickable span. With no caption, the view
 * collapses to zero height.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.details.slideplay.comment.CommentFactory;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.text.TextHelper;
import com.velbeno.utility.NumberFormatter;

import io.reactivex.subjects.PublishSubject;

public class MarqueeCaptionPresenter
  extends PresenterV2
{
  QPhoto mPhoto;
  SlidePlayCommentFragment mCommentsFragment;
  PublishSubject<Integer> mShowCommentDialogSubject;
  private View mUserInfoContent;
  private TextView mCaptionView;
  private SpannableStringBuilder mCaptionBuilder;
  /**
   * Set by the tag click listener; the next caption click clears it and does nothing else.
   */
  private boolean mTagClicked;
  /**
   * When true, the next caption click clears it and returns without opening the panel.
   */
  private boolean mClickConsumed;
  private TextHelper mTextHelper = new TextHelper();
  
  @Override
  protected final void onCreate()
  {
    super.onCreate();
    View rootView = getRootView();
    this.mUserInfoContent = rootView.findViewById(DetailResources.IdRes.user_info_content);
    this.mCaptionView = ((TextView)rootView.findViewById(DetailResources.IdRes.user_caption));
    // Tag color, type and click listener are set once here; onBind only swaps the user link
    // formatter.
    this.mTextHelper.setTagColor(getResources().getColor(DetailResources.ColorRes2.tube_play_tag_color));
    this.mTextHelper.setTagType(1);
    this.mTextHelper.setOnTagClickListener(view -> onTagClick(view));
  }
  
  private void onTagClick(View view)
  {
    this.mTagClicked = true;
  }
  
  @Override
  protected final void onBind()
  {
    // Both flags are reset on each bind, so state left from a previous photo cannot swallow the
    // first tap.
    this.mClickConsumed = false;
    this.mTagClicked = false;
    this.mUserInfoContent.setVisibility(View.VISIBLE);
    // A highlight color of 0 is fully transparent, so pressing a span draws no highlight.
    this.mCaptionView.setHighlightColor(0);
    // Height goes back to wrap content because an earlier bind without a caption may have set it
    // to 0.
    this.mCaptionView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    this.mCaptionView.setEllipsize(TextUtils.TruncateAt.END);
    this.mTextHelper.setUserLinkFormatter((text, user) -> formatUserLink(text, user));
    this.mCaptionBuilder = new SpannableStringBuilder();
    if (!NumberFormatter.isEmpty(this.mPhoto.getCaption()))
    {
      this.mCaptionView.setText(this.mPhoto.getCaption());
      this.mCaptionView.setOnClickListener(view -> onCaptionClick(view));
      this.mCaptionView.setOnTouchListener((view, event) -> onCaptionTouch(view, event));
      return;
    }
    // No caption: zero height hides the view while its visibility stays unchanged, and no
    // listeners are set.
    this.mCaptionView.getLayoutParams().height = 0;
  }
  
  private static String formatUserLink(String text, User user)
  {
    return String.format("at_%s", "{user_id}");
  }
  
  private void onCaptionClick(View view)
  {
    // The tag flag is checked before the consumed flag, so a single click clears at most one of
    // them.
    if (this.mTagClicked)
    {
      this.mTagClicked = false;
      return;
    }
    if (this.mClickConsumed)
    {
      this.mClickConsumed = false;
      return;
    }
    this.mShowCommentDialogSubject.onNext(2);
    if (this.mCommentsFragment.isAdded())
    {
      SlidePlayCommentFragment fragment = this.mCommentsFragment;
      // A caption comment is built from the photo entity and looked up in the adapter; an index
      // below zero means it is not in the list, and nothing scrolls.
      QComment comment = CommentFactory.createCaptionComment(this.mPhoto.mEntity);
      // Scroll to the caption comment and highlight it.
      if (fragment.getAdapter() != null)
      {
        int position = ((CommentAdapter)fragment.getAdapter()).indexOf(comment);
        if (position >= 0)
        {
          ((LinearLayoutManager)fragment.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
          ((CommentAdapter)fragment.getAdapter()).highlight(comment);
          // Offset 0 puts the row at the top; a range of one redraws only that row so the
          // highlight appears.
          fragment.getAdapter().notifyItemRangeChanged(position, 1);
        }
      }
    }
  }
  
  // Forwards a tap on a clickable span under the touch point.
  private boolean onCaptionTouch(View view, MotionEvent event)
  {
    int action = event.getAction();
    if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN))
    {
      // Total padding is subtracted to get a text-relative position, then scroll is added to reach
      // layout space; for example, x 50 with left padding 10 and no scroll gives 40. The line
      // comes from y and the character offset from x. Down events are measured but only an up
      // event fires a span and returns true; returning false lets the click listener run.
      int x = (int)event.getX();
      int y = (int)event.getY();
      int textX = x - this.mCaptionView.getTotalPaddingLeft();
      int textY = y - this.mCaptionView.getTotalPaddingTop();
      int scrolledX = textX + this.mCaptionView.getScrollX();
      int scrolledY = textY + this.mCaptionView.getScrollY();
      Layout layout = this.mCaptionView.getLayout();
      int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(scrolledY), scrolledX);
      ClickableSpan[] spans = this.mCaptionBuilder.getSpans(offset, offset, ClickableSpan.class);
      if ((spans.length != 0) && (action == MotionEvent.ACTION_UP))
      {
        spans[0].onClick(this.mCaptionView);
        return true;
      }
    }
    return false;
  }
}
