/*
 * Shows the photo's caption in the comment list header and ties a tap on it to the comment dialog
 * and to selecting the matching comment row. A link click from the user link helper sets a flag,
 * so the next caption click is swallowed. A touch listener forwards up events that land on a
 * clickable span. An empty caption collapses the view to zero height.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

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
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.comment.FeedCommentMapper;
import com.velbeno.gifshow.util.link.LinkRenderer;
import com.velbeno.utility.NumberFormatter;

import io.reactivex.subjects.PublishSubject;

public class CommentCaptionPresenter extends PresenterV2 {
    // set by CommentCaptionInjector
    QPhoto photo;
    PublishSubject<Integer> showDialogSubject;
    CommentsFragment commentsFragment;

    TextView captionView;
    View userInfoView;
    /**
     * suppressClick and skipNextClick are one-shot flags. Each is cleared when it blocks a click,
     * and both are reset on every bind, so a flag from an earlier bind cannot carry over.
     */
    private boolean suppressClick;
    private SpannableStringBuilder spannableCaption;
    private LinkRenderer linkHelper;
    private boolean skipNextClick;

    public CommentCaptionPresenter() {
        linkHelper = new LinkRenderer();
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        this.userInfoView = view.findViewById(TubeResources.id.user_info_content);
        this.captionView = ((TextView) view.findViewById(TubeResources.id.user_caption));
        this.linkHelper.setLinkColor(getResources().getColor(TubeResources.color.tube_play_tag_color));
        this.linkHelper.setActionType(1);
        this.linkHelper.setClickListener(view1 -> markSkipNextClick(view1));
    }

    @Override
    protected final void onBind() {
        this.suppressClick = false;
        this.skipNextClick = false;
        this.userInfoView.setVisibility(View.VISIBLE);
        // A highlight color of 0 has zero alpha, so tapping a span leaves no colored background.
        this.captionView.setHighlightColor(0);
        // Height is reset to wrap content because an earlier bind with an empty caption may have
        // set it to 0.
        this.captionView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.captionView.setEllipsize(TextUtils.TruncateAt.END);
        this.linkHelper.setUserClickListener((s, user) -> formatMentionText(s, user));
        // A fresh builder is made on each bind, and dispatchSpanTouch searches it for clickable
        // spans.
        this.spannableCaption = new SpannableStringBuilder();
        // With a caption, the text and both listeners are set, and the method returns before the
        // height collapse below.
        if (!NumberFormatter.isEmpty(this.photo.getCaption())) {
            this.captionView.setText(this.photo.getCaption());
            this.captionView.setOnClickListener(view -> onCaptionClick(view));
            this.captionView.setOnTouchListener((view, event) -> dispatchSpanTouch(view, event));
            return;
        }
        // Only an empty caption reaches this line, and it collapses the view to zero height.
        this.captionView.getLayoutParams().height = 0;
    }

    private static String formatMentionText(String s, User user) {
        return String.format("at_%s", new Object[]{"{user_id}"});
    }

    private void markSkipNextClick(View view) {
        this.skipNextClick = true;
    }

    private void onCaptionClick(View view) {
        // The link flag is checked first. A click right after a link tap is therefore consumed by
        // it, and only that first flag is cleared.
        if (this.skipNextClick) {
            this.skipNextClick = false;
            return;
        }
        if (this.suppressClick) {
            this.suppressClick = false;
            return;
        }
        // Emits 2 to the dialog subject before any fragment check, so subscribers receive it even
        // when the fragment is not added.
        this.showDialogSubject.onNext(Integer.valueOf(2));
        if (this.commentsFragment.isAdded()) {
            CommentsFragment fragment = this.commentsFragment;
            // The photo's feed entity is mapped to a QComment and looked up in the adapter. A
            // negative index means it is not in the list, and nothing scrolls.
            QComment qComment = FeedCommentMapper.fromFeed(this.photo.mEntity);
            if (fragment.getAdapter() != null) {
                int pos = ((CommentAdapter) fragment.getAdapter()).indexOf(qComment);
                // Scrolls the row to the top with zero offset, marks it selected, and refreshes
                // just that one position so it redraws.
                if (pos >= 0) {
                    ((LinearLayoutManager) fragment.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                    ((CommentAdapter) fragment.getAdapter()).setSelectedComment(qComment);
                    fragment.getAdapter().notifyItemRangeChanged(pos, 1);
                }
            }
        }
    }

    /**
     * Converts the touch point into text coordinates by subtracting total padding and adding
     * scroll. For example, x 50 with left padding 10 and scroll 0 becomes 40. The layout then
     * gives the line and the character offset there. Actions 0 and 1, MotionEvent's down and up,
     * are examined, but only an up on a span fires its onClick and consumes the event. Everything
     * else returns false, so the view's click handling still runs.
     */
    private boolean dispatchSpanTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= this.captionView.getTotalPaddingLeft();
            y -= this.captionView.getTotalPaddingTop();
            x += this.captionView.getScrollX();
            y += this.captionView.getScrollY();
            Layout layout = this.captionView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = this.spannableCaption.getSpans(off, off, ClickableSpan.class);
            if ((link.length != 0) && (action == MotionEvent.ACTION_UP)) {
                link[0].onClick(this.captionView);
                return true;
            }
        }

        return false;
    }
}
