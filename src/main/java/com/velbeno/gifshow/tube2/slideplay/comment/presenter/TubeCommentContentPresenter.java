/*
 * Renders a comment's text into a FastTextView. A comment that is long in both characters and
 * drawn width is folded to a 50-character prefix with a "more" link; when expanded, it shows in
 * full with a "fold up" link. The open state lives in the comment entity's mIsOpen, so onBind
 * restores it each time and collapseComment/expandComment update it. All text goes through
 * setCommentText, which may add a status or time suffix and converts emoji. For foldable comments,
 * a touch listener sends taps to link spans, toggles the fold near the bottom, forwards other taps
 * to the frame, and times long presses.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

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

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.util.TimeFormatter;
import com.velbeno.gifshow.util.link.LinkRenderer;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;

public class TubeCommentContentPresenter extends PresenterV2 {

    @BindView(2131492983)
    View mItemView;
    @BindView(2131492969)
    FastTextView mContentView;

    QComment comment;
    CommentActionListener commentListener;
    CommentLogger commentLogger;
    /**
     * These theme colors are read once in onCreate. Each defaults to 0 when the theme lacks the
     * attribute.
     */
    private int openCloseTextColor;
    private int userLinkColor;
    /**
     * onCreate overwrites this, so the -1 only holds before onCreate has run.
     */
    private int timeTextColor = -1;
    /**
     * Only longPressRunnable sets this, and every ACTION_DOWN resets it. While it is true, the
     * touch listener consumes the rest of the gesture, so a long press is never also handled as a
     * tap.
     */
    private boolean expanded;

    /**
     * The point where the current gesture began. A move of more than 10 pixels from it on either
     * axis cancels the pending long press.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * The Handler is created with the presenter on the constructing thread, so longPressRunnable
     * runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private LinkRenderer textBuilder = new LinkRenderer();

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Reads the three colors used for user links, the more/fold labels and the time suffix.
        // The TypedArray must be recycled once read.
        TypedArray typedArray = mContentView.getContext().getTheme().obtainStyledAttributes(com.velbeno.gifshow.tube2.TubeResources.StyleRes.PhotoTheme);
        userLinkColor = typedArray.getColor(com.velbeno.gifshow.tube2.TubeResources.StyleRes.PhotoTheme_PhotoLabelUserLinkColor, 0);
        openCloseTextColor = typedArray.getColor(com.velbeno.gifshow.tube2.TubeResources.StyleRes.PhotoTheme_PhotoCommentOpenCloseTextColor, 0);
        timeTextColor = typedArray.getColor(com.velbeno.gifshow.tube2.TubeResources.StyleRes.PhotoTheme_PhotoCommentTimeTextColor, 0);
        typedArray.recycle();
    }

    @Override
    protected final void onBind() {
        // Reset on each bind because the presenter is reused across comments.
        expanded = false;
        textBuilder.enabled = true;
        QComment main = comment;
        textBuilder.comment = main;
        textBuilder.setUserClickListener(new TubeCommentContentFormatter(this)).setLinkColor(userLinkColor);
        FastTextView fastTextView = mContentView;

        String text = main.getComment();
        // a long comment is folded only when its full width clearly exceeds that of its prefix
        boolean overFlow;
        // Empty text, a non-positive limit, or a length within MAX_COLLAPSE_LENGTH never folds, so
        // the substring below always has enough characters.
        if (NumberFormatter.isEmpty(text) || MAX_COLLAPSE_LENGTH <= 0 || text.length() <= MAX_COLLAPSE_LENGTH) {
            overFlow = false;
        } else {
            String subText = text.substring(0, MAX_COLLAPSE_LENGTH);
            TextPaint textPaint = fastTextView.getPaint();
            float subCommentWidth = StaticLayout.getDesiredWidth(subText, textPaint);
            float totalCommentWidth = StaticLayout.getDesiredWidth(text, textPaint);
            // Example: a 120-character comment whose first 50 characters measure 400 px folds only
            // if the whole text measures more than 520 px; at 500 px it is shown whole.
            overFlow = totalCommentWidth > 1.3F * subCommentWidth;
        }
        // Only foldable comments get link text, and mIsOpen restores the state last chosen for
        // this comment. fromUser is false here, so a restore logs nothing.
        if (overFlow) {
            if (main.getEntity().mIsOpen) {
                expandComment(mContentView, main, false);
            } else {
                collapseComment(mContentView, main, false);
            }
        } else {
            // Comments that do not fold are shown whole, normalized by StringUtils, with no
            // more/fold link.
            setCommentText(main, mContentView, new SpannableString(NumberFormatter.normalize(main.getComment())));
        }


        FastTextView fastTextView0 = mContentView;
        // Installed on every bind. For comments that cannot fold it returns false at once, which
        // leaves the view's own touch handling in place.
        fastTextView0.setOnTouchListener((v, event) -> {
            if (!overFlow) {
                return false;
            }
            // Wraps the text currently shown, so the spans found below are the link spans added by
            // collapseComment or expandComment.
            CharSequence content = ((FastTextView) v).getText();
            final Spannable spannable = Spannable.Factory.getInstance().newSpannable(content);
            FastTextView widget = (FastTextView) v;
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) {
                //record position
                expanded = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                // The long press fires after the system long-press timeout, unless a MOVE, UP or
                // CANCEL removes it first.
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // moving the finger cancels the pending long press
                if (Math.abs(touchDownX - event.getX()) > 10
                        || Math.abs(touchDownY - event.getY()) > 10) {
                    handler.removeCallbacks(longPressRunnable);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling before the timeout drops the long press, so a short tap
                // carries on as a tap.
                handler.removeCallbacks(longPressRunnable);
            }
            // After a long press has fired, every remaining event of the gesture is swallowed
            // here.
            if (expanded) {
                return true;
            }


            // Hit-testing runs on both DOWN and UP, but only UP acts. Returning true for DOWN
            // keeps the rest of the gesture coming to this listener.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point from view coordinates to text-layout coordinates by
                // removing padding and adding scroll.
                x -= widget.getPaddingLeft();
                y -= widget.getPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getTextLayout();
                if (layout == null) {
                    return true;
                }

                int line = layout.getLineForVertical(y);
                // A touch below the last line maps to the last line, which keeps the line index in
                // range.
                line = Math.min(layout.getLineCount() - 1, line);
                int off;
                try {
                    // If no offset can be computed for the point, the event is given up and false
                    // is returned.
                    off = layout.getOffsetForHorizontal(line, x);
                } catch (ArrayIndexOutOfBoundsException ignored) {
                    return false;
                }


                // Finds spans covering exactly this character offset. In collapsed text the link
                // starts one past the ellipsis, so a tap on the ellipsis itself finds no link.
                ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

                if (action == MotionEvent.ACTION_UP) {
                    if (link.length != 0) {
                        // When spans overlap, only the first matching span is run.
                        link[0].onClick(widget);
                    } else {
                        if (layout.getLineCount() > 1 && line >= layout.getLineCount() - 2) {
                            if (comment.getEntity().mIsOpen) {
                                collapseComment(fastTextView0, comment, true);
                            } else {
                                expandComment(fastTextView0, comment, true);
                            }
                        } else {
                            // Any other tap goes to the view bound under comment_frame and runs
                            // whatever click listener that view holds.
                            mItemView.performClick();
                        }
                    }
                }
            }


            return true;
        });

    }

    /**
     * Posted on ACTION_DOWN. Without a commentListener it does nothing; otherwise it reports the
     * long press and sets expanded so the gesture is consumed.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (commentListener != null) {
                commentListener.canDeleteComment(comment);
                expanded = true;
            }
        }
    };

    /**
     * The comment must be longer than MAX_COLLAPSE_LENGTH, or substring throws; onBind reaches
     * this only when overFlow holds. The result is characters 0..49, then "…" at index 50, an
     * ideographic space at 51, and the more label from 52 on.
     */
    private void collapseComment(final FastTextView v, final QComment comment, boolean fromUser) {
        String collapseCommentText = comment.getComment();
        collapseCommentText = collapseCommentText.substring(0, MAX_COLLAPSE_LENGTH);
        collapseCommentText = collapseCommentText + "…" + "　" + getContext().getString(com.velbeno.gifshow.tube2.TubeResources.StringRes.more);
        SpannableString oSpannableString = new SpannableString(collapseCommentText);
        // The link span runs from index 51 to the end, covering the space and the more label.
        // Tapping it expands the comment with fromUser true.
        oSpannableString.setSpan(new ClickableSpan() {                    //点击全文
            public void onClick(View widget) {
                expandComment(v, comment, true);
            }

            public void updateDrawState(TextPaint ds) {
                //去掉超链接下划线
                ds.setColor(openCloseTextColor);
            }
        }, MAX_COLLAPSE_LENGTH + 1, collapseCommentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Halves the ideographic space at index 51 (span 51 to 52), which narrows the gap before
        // the more label.
        String shortCommentText = comment.getComment().substring(0, MAX_COLLAPSE_LENGTH);
        oSpannableString.setSpan(new RelativeSizeSpan(0.5f), shortCommentText.length() + 1, shortCommentText.length() + 1 + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setCommentText(comment, v, oSpannableString);

        // Stored on the entity, so the next bind of this comment shows it folded again.
        comment.getEntity().mIsOpen = false;
        // Only user-initiated folds are reported, under the "stop_comment" key, and only when a
        // listener is set.
        if (fromUser && commentListener != null){
            CommentLogger.logCommentAction(comment,"stop_comment",comment.getId());
        }
    }

    /**
     * Builds the full text, then an ideographic space, then the fold-up label. For a 120-character
     * comment the link covers index 120 to the end, and the space at index 120 is halved.
     */
    private void expandComment(final FastTextView view, final QComment comment, boolean fromUser) {

        String commentText = comment.getComment() + '　' + getContext().getString(com.velbeno.gifshow.tube2.TubeResources.StringRes.fold_up);
        SpannableString oSpannableString = new SpannableString(commentText);
        oSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                collapseComment(view, comment, true);
            }

            public void updateDrawState(TextPaint ds) {
                //去掉超链接下划线
                ds.setColor(openCloseTextColor);
            }
        }, comment.getComment().length(), commentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oSpannableString.setSpan(new RelativeSizeSpan(0.5f), comment.getComment().length(), comment.getComment().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setCommentText(comment, view, oSpannableString);
        comment.getEntity().mIsOpen = true;
        // User expansions are reported under "spread_comment". The bind-time restore passes false
        // and reports nothing.
        if (fromUser && commentListener != null){
            CommentLogger.logCommentAction(comment,"spread_comment",comment.getId());
        }
    }

    /**
     * Copies content into a builder so the suffix and emoji spans can be added, then converts
     * emoji at the view's current text size before setting the text.
     */
    private void setCommentText(QComment src, final FastTextView textView, CharSequence content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Sub-comments always get the suffix; main comments get it only when CommentConfig
        // enables it.
        if (src.isSub() || CommentConfig.isShowSubComment()) {
            appendStatusSuffix(src, ssb);
        }
        PluginManager.get(EmotionPlugin.class).generateBasicEmoji(ssb, textView, textView.getTextSize());
        textView.setText(ssb);
    }

    /**
     * Appends a space, then either the sending label (for status 1) or the formatted creation
     * time. Example: with 30 characters already present, the space sits at index 30 and both spans
     * run from 31 to the end. This shrinks the status to 0.67 size and colors it timeTextColor,
     * while the space itself stays unstyled.
     */
    private void appendStatusSuffix(QComment src, SpannableStringBuilder ssb) {
        int offset = ssb.length();
        ssb.append(" ");
        CharSequence status;
        if (src.getStatus() == 1) {
            status = getString(com.velbeno.gifshow.tube2.TubeResources.StringRes.sending);
        } else {
            status = TimeFormatter.format(getActivity(), src.created(), "-");
        }
        ssb.append(status);
        ssb.setSpan(new RelativeSizeSpan(0.67f), " ".length() + offset, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(timeTextColor), offset + " ".length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Fold threshold in characters: text must be longer than this to fold, and the collapsed
     * prefix keeps exactly this many characters.
     */
    private static final int MAX_COLLAPSE_LENGTH = 50;
}
