/*
 * Renders a comment's text into a FastTextView and lets the user fold long comments to a
 * fixed-length prefix with a tappable "more" tail, or expand them with a "fold up" tail. d()
 * decides whether the comment counts as too long and picks the collapsed or expanded form from the
 * entity's mIsOpen flag. Only a foldable comment gets a touch handler. collapseComment and
 * expandComment rebuild the spannable and pass it through setCommentText, which appends a status
 * or time suffix and emoji. Both then store the new state in mIsOpen, so a rebound row keeps it.
 * The touch handler shares longPressed, the touch-down point and the handler with
 * longPressRunnable to tell a long press from a tap.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.util.TimeFormatter;
import com.velbeno.gifshow.util.link.LinkRenderer;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;

public class CommentTextPresenter extends PresenterV2 {
    /**
     * Set by CommentTextInjector; longPressRunnable records a long press only when this is
     * non-null.
     */
    CommentActionListener actionListener;
    CommentLogger commentLogger;
    /**
     * Set on each bind; every text build and toggle reads from it and writes mIsOpen on its
     * entity.
     */
    QComment comment;

    FastTextView commentView;
    View commentFrame;

    /**
     * Set by longPressRunnable once the long-press timeout has passed, and cleared on each
     * ACTION_DOWN and each bind. While it is true, later events in the gesture are consumed
     * without clicking spans or toggling.
     */
    private boolean longPressed;
    /**
     * Touch-down point; an ACTION_MOVE more than 10 px away on either axis cancels the pending
     * long press.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Posts and removes longPressRunnable; all touch handling uses this one instance.
     */
    private Handler handler = new Handler();
    private LinkRenderer linkRenderer = new LinkRenderer();
    private int openCloseTextColor;
    /**
     * Replaced in c() by the theme value, which becomes 0 (fully transparent) when the attribute
     * is missing.
     */
    private int timeTextColor = 0xFFFFFFFF;
    /**
     * Posted on ACTION_DOWN after the system long-press timeout and removed on UP, CANCEL or a
     * large move, so it runs only while a finger is held nearly still.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (actionListener != null) {
                actionListener.canDeleteComment(comment);
                longPressed = true;
            }
        }
    };
    private int userLinkColor;
    /**
     * Number of characters kept when collapsed. A comment of this length or shorter is never
     * folded, and the span offsets in collapseComment depend on this prefix length.
     */
    private int maxCollapsedLength = 50;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        commentFrame = view.findViewById(R.id.comment_frame);
        commentView = view.findViewById(R.id.comment);
        // Reads the three colours once per view, before any bind uses them; any missing attribute
        // yields 0.
        TypedArray typedArray = commentView.getContext().getTheme().obtainStyledAttributes(R.styleable.PhotoTheme);
        userLinkColor = typedArray.getColor(R.styleable.PhotoTheme_PhotoLabelUserLinkColor, 0);
        openCloseTextColor = typedArray.getColor(R.styleable.PhotoTheme_PhotoCommentOpenCloseTextColor, 0);
        timeTextColor = typedArray.getColor(R.styleable.PhotoTheme_PhotoCommentTimeTextColor, 0);
        // Recycled right after reading, so the TypedArray must not be touched again.
        typedArray.recycle();
    }

    @Override
    protected final void onBind() {
        // Cleared on every bind so that a long press from an earlier gesture cannot swallow taps
        // on this comment.
        this.longPressed = false;
        this.linkRenderer.enabled = true;
        this.linkRenderer.comment = this.comment;
        // Mention links use userLinkColor, and their click callback receives the string built by
        // formatUserLink.
        this.linkRenderer.setUserClickListener((uIdForAt, user) -> formatUserLink(uIdForAt, user)).setLinkColor(this.userLinkColor);
        FastTextView commentView = this.commentView;
        boolean isTooLong;
        String comment = this.comment.getComment();
        // Only collapsible when the full text is noticeably wider than its prefix
        if (!NumberFormatter.isEmpty(comment) && this.maxCollapsedLength > 0 && comment.length() > this.maxCollapsedLength) {
            // With the default of 50, a 120-character comment folds only if its full rendered
            // width is more than 1.3 times the width of its first 50 characters. For example, a
            // 400 px prefix and a 600 px full width fold (600 > 520), while a 500 px full width
            // does not.
            float desiredWidth = StaticLayout.getDesiredWidth(comment.substring(0, this.maxCollapsedLength), commentView.getPaint());
            isTooLong = StaticLayout.getDesiredWidth(comment, commentView.getPaint()) > desiredWidth * 1.3f;
        } else {
            isTooLong = false;
        }
        if (isTooLong) {
            // Restores whatever state the entity last held. Passing false means restoring on bind
            // is never logged.
            if (this.comment.getEntity().mIsOpen) {
                expandComment(this.commentView, this.comment, false);
            } else {
                collapseComment(this.commentView, this.comment, false);
            }
        } else {
            // A comment that is not too long is shown whole; a null text becomes an empty string.
            setCommentText(this.comment, this.commentView, new SpannableString(NumberFormatter.nullToEmpty(this.comment.getComment())));
        }
        final FastTextView commentView2 = this.commentView;
        // Only a foldable comment becomes clickable and receives onCommentTouch; otherwise any
        // earlier listener is removed.
        commentView2.setClickable(isTooLong);
        commentView2.setOnTouchListener(isTooLong ? (v, event) -> onCommentTouch(isTooLong, commentView2, v, event) : null);
    }

    private String formatUserLink(String uIdForAt, User user) {
        // Builds c_<commentId>_<authorId>_at_ followed by the literal text {user_id}. For example,
        // comment 7 written by user 9 gives c_7_9_at_{user_id}.
        return String.format("c_%s_%s_at_%s", this.comment.getId(), this.comment.getUser().getId(), "{user_id}");
    }

    private void collapseComment(FastTextView commentView, QComment comment, boolean shouldCheckExpandEvent) {
        // Requires a comment longer than maxCollapsedLength, which the isTooLong check in d()
        // ensures. A shorter text would make substring throw.
        String substring = comment.getComment().substring(0, this.maxCollapsedLength);
        // Layout: the prefix, an ellipsis at index maxCollapsedLength, a full-width space at
        // maxCollapsedLength + 1, then the localized "more" label.
        String str = substring + "…　" + getResources().getString(R.string.more);
        SpannableString spannableString = new SpannableString(str);
        // The span runs from the full-width space to the end. Tapping the gap or the label expands
        // the comment, tapping the ellipsis does not, and the span recolours that range with
        // openCloseTextColor.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(CommentTextPresenter.this.openCloseTextColor);
            }

            @Override
            public void onClick(View view) {
                CommentTextPresenter.this.expandComment(commentView, comment, true);
            }
        }, this.maxCollapsedLength + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Shrinks only the full-width space, the single character at substring.length() + 1, to
        // half size so the gap before the label is narrower.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), substring.length() + 1, (substring.length() + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setCommentText(comment, commentView, spannableString);
        // The flag is written after the text is set, so the next bind or toggle sees the collapsed
        // state.
        comment.getEntity().mIsOpen = false;
        // Only user toggles (shouldCheckExpandEvent true) log "stop_comment". The logging call is
        // static, and actionListener only gates it.
        if (shouldCheckExpandEvent && this.actionListener != null) {
            CommentLogger.logCommentAction(comment, "stop_comment", comment.getId());
        }
    }

    private void expandComment(FastTextView commentView, QComment comment, boolean shouldCheckExpandEvent) {
        // The expanded form has no ellipsis: the full-width space sits at index comment length and
        // the "fold up" label follows it.
        String str = comment.getComment() + "　" + getResources().getString(R.string.fold_up);
        SpannableString spannableString = new SpannableString(str);
        // Covers the space and the label, from comment length to the end; a click collapses the
        // comment again.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(CommentTextPresenter.this.openCloseTextColor);
            }

            @Override
            public void onClick(View view) {
                CommentTextPresenter.this.collapseComment(commentView, comment, true);
            }
        }, comment.getComment().length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Half-size full-width space, like the gap in the collapsed form.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), comment.getComment().length(), comment.getComment().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setCommentText(comment, commentView, spannableString);
        comment.getEntity().mIsOpen = true;
        // Only user toggles log "spread_comment".
        if (shouldCheckExpandEvent && this.actionListener != null) {
            CommentLogger.logCommentAction(comment, "spread_comment", comment.getId());
        }
    }

    private void setCommentText(QComment comment, FastTextView commentView, CharSequence text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The status or time suffix always appears on sub-comments; top-level comments get it only
        // when CommentConfig.isShowSubComment() is true.
        if (comment.isSub() || CommentConfig.isShowSubComment()) {
            appendCommentStatus(comment, spannableStringBuilder);
        }
        // Emoji replacement runs after the suffix is appended, sized to the view's text size, and
        // before the text is set.
        PluginManager.get(EmotionPlugin.class).generateBasicEmoji(spannableStringBuilder, commentView, (float) commentView.getTextSize());
        commentView.setText(spannableStringBuilder);
    }

    private void appendCommentStatus(QComment comment, SpannableStringBuilder builder) {
        // Marks where the existing text ends, so the spans below cover only the appended suffix.
        int length = builder.length();
        builder.append(" ");
        // Status 1 shows the "sending" string; any other status shows the formatted creation time,
        // with "-" passed as the third argument.
        builder.append(comment.getStatus() == 1 ?
                getString(R.string.sending) :
                TimeFormatter.format(getContext(), comment.created(), "-"));
        // Both spans start after the one separator space. For a 10-character text they cover
        // offset 11 to the end, shrinking the suffix to 67 % and tinting it timeTextColor.
        builder.setSpan(new RelativeSizeSpan(0.67f), " ".length() + length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(this.timeTextColor), length + " ".length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean onCommentTouch(boolean isCommentTooLong, FastTextView commentView, View v, MotionEvent event) {
        // A second check; d() installs this handler only when the comment is too long.
        if (!isCommentTooLong) {
            return false;
        }
        FastTextView textView = (FastTextView) v;
        CharSequence text = textView.getText();
        // Wraps the displayed text as a Spannable so ClickableSpans can be looked up by character
        // offset.
        Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.longPressed = false;
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
            // Schedules the long press; the three branches below cancel it on a large move or when
            // the gesture ends.
            this.handler.postDelayed(this.longPressRunnable, (long) ViewConfiguration.getLongPressTimeout());
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Small jitter within 10 px on both axes keeps the pending long press alive.
            if (Math.abs(this.touchDownX - event.getX()) > 10.0f || Math.abs(this.touchDownY - event.getY()) > 10.0f) {
                this.handler.removeCallbacks(this.longPressRunnable);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.handler.removeCallbacks(this.longPressRunnable);
        }

        // Once a long press has fired, the rest of the gesture is consumed, so lifting the finger
        // neither clicks a span nor toggles.
        if (this.longPressed) {
            return true;
        }

        // Only DOWN and UP go on to hit-testing; MOVE and CANCEL are consumed here.
        if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
            return true;
        }

        // Turns view coordinates into layout coordinates by removing the padding and adding the
        // scroll, which is what Layout offset lookups expect.
        int x = ((int) event.getX()) - textView.getPaddingLeft();
        int y = ((int) event.getY()) - textView.getPaddingTop();
        int scrollX = x + textView.getScrollX();
        int scrollY = y + textView.getScrollY();
        Layout textLayout = textView.getTextLayout();
        if (textLayout == null) {
            return true;
        }

        // Clamped to the last line, so a touch below the text maps to that line.
        int line = textLayout.getLineForVertical(scrollY);
        line = Math.min(textLayout.getLineCount() - 1, line);

        int offsetForHorizontal;
        // If the offset lookup fails, handling ends with false and the event is left unconsumed.
        try {
            offsetForHorizontal = textLayout.getOffsetForHorizontal(line, (float) scrollX);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
        // Finds spans at exactly the touched character. On DOWN nothing more happens here, and
        // returning true keeps the gesture so UP arrives.
        ClickableSpan[] clickableSpanArr = (ClickableSpan[]) newSpannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
        if (action == MotionEvent.ACTION_UP) {
            if (clickableSpanArr.length != 0) {
                // Only the first span found is clicked, for example the "more" or "fold up" span.
                clickableSpanArr[0].onClick(textView);
                return true;
            } else if (textLayout.getLineCount() > 1 && line >= textLayout.getLineCount() - 2) {
                // A tap on the last lines toggles the collapsed state
                if (this.comment.getEntity().mIsOpen) {
                    collapseComment(commentView, this.comment, true);
                    return true;
                } else {
                    expandComment(commentView, this.comment, true);
                    return true;
                }
            }
            // Every other UP is passed on as a click on commentFrame: a tap on a single-line text,
            // or a tap above the last two lines with no span under it.
            this.commentFrame.performClick();
        }
        return true;
    }
}
