/*
 * Renders one comment's text into a FastTextView and handles touches on it. Binding decides
 * whether the text is long enough to fold. Foldable text is then drawn either in full with a
 * fold-up label or cut to maxCollapsedLength characters with a "more" label, following the
 * entity's mIsOpen flag, which both layouts write back. Every path ends in showCommentText, which
 * may append a status or time suffix and then converts emoji. For foldable text, the touch handler
 * detects long presses through a Handler, sends taps on the labels to the spans, toggles the fold
 * on taps in the last two lines, and forwards other taps to the comment frame.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.util.TimeFormatter;
import com.velbeno.gifshow.util.text.TextHelper;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.plugin.emotion.EmotionPlugin;

import java.lang.ref.WeakReference;

public class CommentTextPresenter extends PresenterV2 {

    private View commentFrame;
    private FastTextView commentView;

    QComment comment;
    CommentActions commentListener;
    CommentLogger logger;

    /**
     * onCreate overwrites all three colors from PhotoTheme, including the white start value, and a
     * missing attribute gives 0. foldTextColor is what the two spans paint their labels with.
     */
    private int userLinkColor;
    private int foldTextColor;
    private int timeTextColor = Color.WHITE;

    private Handler handler = new Handler();
    private TextHelper mentionHelper = new TextHelper();
    /**
     * Set once the long-press menu has shown, so the rest of that gesture, including its UP, is
     * consumed without a click.
     */
    private boolean longPressFired;
    private float downX, downY;

    @Override
    protected final void onCreate() {
        super.onCreate();

        View view = getRootView();
        commentFrame = view.findViewById(DetailResources.IdRes.comment_frame);
        commentView = view.findViewById(DetailResources.IdRes.comment);

        TypedArray a = commentView.getContext().getTheme().obtainStyledAttributes(DetailResources.StyleableRes.PhotoTheme);
        userLinkColor = a.getColor(DetailResources.StyleableRes.PhotoTheme_PhotoLabelUserLinkColor, 0);
        foldTextColor = a.getColor(DetailResources.StyleableRes.PhotoTheme_PhotoCommentOpenCloseTextColor, 0);
        timeTextColor = a.getColor(DetailResources.StyleableRes.PhotoTheme_PhotoCommentTimeTextColor, 0);
        a.recycle();
    }

    @Override
    protected final void onBind() {
        // Reset on each bind so that a long press on the previous comment cannot swallow the first
        // gesture on this one.
        longPressFired = false;
        mentionHelper.enabled = true;
        mentionHelper.comment = comment;
        mentionHelper.setKeyGenerator(this::buildMentionKey)
                .setLinkColor(userLinkColor);

        boolean collapsible;
        String commentString = comment.getComment();
        // Empty text, a non-positive limit, or text no longer than the limit never folds.
        if (NumberFormatter.isEmpty(commentString) || maxCollapsedLength <= 0 || commentString.length() <= maxCollapsedLength) {
            collapsible = false;
        } else {
            // 判断字符串的实际长度是否远大于maxCollapsedLength
            String s = commentString.substring(0, maxCollapsedLength);
            float sumWidth = StaticLayout.getDesiredWidth(s, commentView.getPaint());
            float fullWidth = StaticLayout.getDesiredWidth(commentString, commentView.getPaint());
            // Folding needs the full text to measure more than 1.3 times the width of its first
            // maxCollapsedLength (50) characters. For example, if those measure 400 px, the whole
            // text must exceed 520 px, so a few extra narrow characters do not cause a fold.
            collapsible = fullWidth > sumWidth * 1.3f;
        }

        if (collapsible) {
            // mIsOpen lives on the comment entity, so the expanded or folded state survives
            // rebinding the same comment.
            if (comment.getEntity().mIsOpen) {
                // log is false here, so restoring the state on bind records no spread or stop
                // event.
                expandComment(commentView, comment, false);
            } else {
                collapseComment(commentView, comment, false);
            }
        } else {
            showCommentText(comment, commentView, new SpannableString(NumberFormatter.emptyIfNull(comment.getComment())));
        }

        // Non-foldable text gets no touch listener and is not clickable, so the view itself does
        // not consume its taps.
        commentView.setClickable(collapsible);
        commentView.setOnTouchListener(
                collapsible ?
                        (v, event) -> onCommentTouch(collapsible, commentView, v, event) :
                        null
        );
    }

    /**
     * 生成评论中用户名的关键字
     */
    private String buildMentionKey(String v, User masterUser) {
        // The key depends only on the bound comment's id and its author's id, followed by the
        // literal text "{user_id}"; neither argument enters it.
        return String.format(
                "c_%s_%s_at_%s",
                comment.getId(), comment.getUser().getId(), "{user_id}");
    }

    private int maxCollapsedLength = 50;

    /**
     * 折叠评论
     * 1. 折叠后面的评论，在最后添加"展开"
     * 2. 修改展开的标志位
     */
    private void collapseComment(FastTextView view, QComment comment, boolean log) {
        String commentString = comment.getComment();
        String subComment = commentString.substring(0, maxCollapsedLength);
        String collapsedString = subComment + "…　" + getResources().getString(DetailResources.DetailStrings.more);

        SpannableString span = new SpannableString(collapsedString);
        // 展开点击
        span.setSpan(new ExpandSpan(this), maxCollapsedLength + 1, collapsedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 部分字号较小
        span.setSpan(new RelativeSizeSpan(0.5f), subComment.length() + 1, subComment.length() + 1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showCommentText(comment, view, span);
        comment.getEntity().mIsOpen = false;

        if (log && commentListener != null) {
            // Logging needs both the log flag, which only user taps pass, and a non-null
            // commentListener. The call is static and does not read the logger field.
            CommentLogger.logCommentDetail(comment, "stop_comment", comment.getId());
        }
    }

    /**
     * 展开评论
     * 1. 全文展开，在结尾添加"收起"
     * 2. 修改展开的标志位
     */
    private void expandComment(FastTextView view, QComment comment, boolean log) {
        String commentString = comment.getComment();
        String expandedString = commentString + "　" + getResources().getString(DetailResources.DetailStrings.fold_up);
        SpannableString span = new SpannableString(expandedString);
        // 折叠点击
        span.setSpan(new CollapseSpan(this), this.comment.getComment().length(), expandedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 部分字号较小
        span.setSpan(new RelativeSizeSpan(0.5f), comment.getComment().length(), comment.getComment().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showCommentText(comment, view, span);
        comment.getEntity().mIsOpen = true;

        if (log && commentListener != null) {
            CommentLogger.logCommentDetail(comment, "spread_comment", comment.getId());
        }
    }

    private void showCommentText(QComment comment, FastTextView view, CharSequence charSequence) {
        SpannableStringBuilder sb = new SpannableStringBuilder(charSequence);

        // Sub comments always get the status or time suffix; main comments get it only when
        // CommentHelper enables it.
        if (comment.isSub() || CommentHelper.isMainCommentTimeSuffixEnabled()) {
            appendStatusAndTime(comment, sb);
        }

        // Emoji are converted after the suffix is appended, using the view's text size, so the
        // labels and suffix pass through the same conversion.
        PluginManager.get(EmotionPlugin.class).generateBasicEmoji(sb, view, view.getTextSize());
        view.setText(sb);
    }

    private void appendStatusAndTime(QComment comment, SpannableStringBuilder sb) {
        // pos is the length before the separator. For a 20-character text, the space lands at 20
        // and the suffix styling covers 21 to the end.
        int pos = sb.length();
        String sep = " ";
        sb.append(sep);

        // 状态 1 为发送中
        if (comment.getStatus() == 1) {
            sb.append(getString(DetailResources.DetailStrings.sending));
        } else {
            sb.append(TimeFormatter.format(
                    getContext(),
                    comment.created(),
                    "-"));
        }

        // Both spans share one range, so the suffix is drawn at 0.67 size in the time color while
        // the separator keeps the normal style.
        sb.setSpan(new RelativeSizeSpan(0.67f), pos + sep.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(timeTextColor), pos + sep.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Posted on DOWN and removed on a large move, UP or CANCEL. Without a listener it neither
     * shows a menu nor marks the press as fired.
     */
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (commentListener != null) {
                commentListener.showCommentMenu(comment);
                longPressFired = true;
            }
        }
    };

    private boolean onCommentTouch(boolean collapsible, FastTextView view, View v, MotionEvent event) {
        if (!collapsible) {
            return false;
        }

        FastTextView widget = (FastTextView) v;
        CharSequence text = widget.getText();
        Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();
        //长按状态
        if (action == MotionEvent.ACTION_DOWN) {
            longPressFired = false;
            downX = event.getX();
            downY = event.getY();
            handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A move of more than 10 pixels on either axis counts as a drag; smaller jitter keeps
            // the pending long press.
            if (Math.abs(downX - event.getX()) > 10 || Math.abs(downY - event.getY()) > 10) {
                handler.removeCallbacks(longPressRunnable);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(longPressRunnable);
        }
        //长按状态就不处理 UP
        if (longPressFired) {
            return true;
        }
        // DOWN is consumed as well, so the view keeps receiving the rest of the gesture. MOVE and
        // CANCEL fall through to the final return true.
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates are made relative to the text layout by removing padding and
            // adding the scroll offset. For example, a tap at x=30 with 12 px left padding and no
            // scroll becomes x=18.
            x -= widget.getPaddingLeft();
            y -= widget.getPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getTextLayout();
            if (layout == null) {
                return true;
            }

            int line = layout.getLineForVertical(y);
            line = Math.min(layout.getLineCount() - 1, line);
            int off;
            try {
                off = layout.getOffsetForHorizontal(line, x);
            } catch (ArrayIndexOutOfBoundsException e) {
                //offset 有可能越界
                return false;
            }

            // Using the same start and end offset returns the spans covering the tapped character.
            // A tap on a label, or on the space before it, therefore finds ExpandSpan or
            // CollapseSpan.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            //抬起时处理点击
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (link.length != 0) {
                    link[0].onClick(widget);
                } else {
                    // A one-line layout never toggles here, so its blank taps go to the frame.
                    if (layout.getLineCount() > 1 && line >= (layout.getLineCount() - 2)) {
                        //点击了最后两行中的空白处
                        if (comment.getEntity().mIsOpen) {
                            collapseComment(view, comment, true);
                        } else {
                            expandComment(view, comment, true);
                        }
                    } else {
                        // Other taps are forwarded as a click on the comment frame. When both
                        // presenters are bound to the same root view, this reaches
                        // CommentClickPresenter's reply-editor listener.
                        commentFrame.performClick();
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * The fold-up label after expanded text holds the presenter only weakly, so text kept by the
     * view does not keep the presenter reachable.
     */
    private static final class CollapseSpan extends ClickableSpan {
        private WeakReference<CommentTextPresenter> owner;

        public CollapseSpan(CommentTextPresenter target) {
            owner = new WeakReference<>(target);
        }

        @Override
        public final void updateDrawState(@NonNull TextPaint ds) {
            if (owner == null) {
                return;
            }
            CommentTextPresenter presenter = owner.get();
            if (presenter == null) {
                return;
            }

            ds.setColor(presenter.foldTextColor);
        }

        @Override
        public final void onClick(@NonNull View widget) {
            if (owner == null) {
                return;
            }
            CommentTextPresenter presenter = owner.get();
            if (presenter == null) {
                return;
            }

            presenter.collapseComment(presenter.commentView, presenter.comment, true);
        }
    }

    /**
     * Mirrors CollapseSpan for the "more" label on folded text; a tap expands the comment and logs
     * the change.
     */
    private static final class ExpandSpan extends ClickableSpan {
        private WeakReference<CommentTextPresenter> owner;

        public ExpandSpan(CommentTextPresenter target) {
            owner = new WeakReference<>(target);
        }

        @Override
        public final void updateDrawState(@NonNull TextPaint ds) {
            if (owner == null) {
                return;
            }
            CommentTextPresenter presenter = owner.get();
            if (presenter == null) {
                return;
            }
            ds.setColor(presenter.foldTextColor);
        }

        @Override
        public final void onClick(@NonNull View widget) {
            if (owner == null) {
                return;
            }
            CommentTextPresenter presenter = owner.get();
            if (presenter == null) {
                return;
            }
            presenter.expandComment(presenter.commentView, presenter.comment, true);
        }
    }
}
