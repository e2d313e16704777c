/*
 * Highlights a selected comment row. A row counts as selected when it is the comment the detail
 * page was opened with and is flagged to show the selection background, or when the adapter marks
 * it as selectedComment. The highlight is a solid selectionColor held for one second, then faded
 * over 300 ms to selectionEndColor. After the fade, both flags are cleared and the themed
 * background is restored; onUnbind cancels a pending fade.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.utility.ThreadHelper;

public class CommentSelectionPresenter extends PresenterV2 {
    // injects
    PhotoDetailActivity.PhotoDetailParam detailParam;
    QComment comment;
    CommentAdapter adapter;

    // fields
    View frameView;
    private Drawable normalBackground;
    /**
     * Overwritten from the theme in onCreate; the WHITE initializer only holds before that.
     */
    private int selectionColor = Color.WHITE;
    private int selectionEndColor;
    @Nullable private QComment detailComment;
    private ObjectAnimator fadeAnimator;

    /**
     * Kept in a field so that onUnbind can remove this same Runnable instance.
     */
    private final Runnable clearSelectionTask = () -> fadeOutSelection();

    @Override
    protected final void onCreate() {
        super.onCreate();
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(TubeResources.styleable.PhotoTheme);
        normalBackground = ta.getDrawable(TubeResources.styleable.PhotoTheme_PhotoCommentBackground);
        selectionColor = ta.getColor(TubeResources.styleable.PhotoTheme_PhotoCommentSelectionColor, 0);
        selectionEndColor = ta.getColor(TubeResources.styleable.PhotoTheme_PhotoCommentSelectionEndColor, 0);
        ta.recycle();
        frameView = getRootView().findViewById(TubeResources.IdResources.comment_frame);
    }

    @Override
    protected final void onBind() {
        detailComment = detailParam.mComment;
        // The detail-page comment is checked first. Its flag is cleared when the fade ends, so a
        // later bind does not highlight it again.
        if (comment.equals(detailComment) && detailComment.getEntity().mShowSelectionBackground) {
            showSelection();
            return;
        }
        if (comment.equals(adapter.selectedComment)) {
            showSelection();
            return;
        }
        // Recycled rows that were highlighted before need this reset.
        frameView.setBackgroundDrawable(normalBackground);
    }

    // 显示选中背景色
    private void showSelection() {
        frameView.setBackgroundColor(selectionColor);
        ThreadHelper.postDelayed(clearSelectionTask, 1000L);
    }

    // 恢复背景色
    private void fadeOutSelection() {
        // ArgbEvaluator blends each colour channel separately; a plain int animation would step
        // through unrelated colours.
        ObjectAnimator animator = ObjectAnimator.ofInt(frameView, "backgroundColor", selectionColor, selectionEndColor);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With both flags cleared, a later bind of this comment falls through to the
                // normal background unless the adapter still marks it selected.
                if (detailComment != null) {
                    detailComment.getEntity().mShowSelectionBackground = false;
                }
                if (comment != null) {
                    comment.getEntity().mShowSelectionBackground = false;
                }
                frameView.setBackgroundDrawable(normalBackground);
            }
        });
        fadeAnimator = animator;
        animator.start();
    }

    @Override
    protected final void onUnbind() {
        frameView.clearAnimation();
        // Drops the delayed fade if the row is unbound within the one-second window.
        ThreadHelper.removeCallbacks(clearSelectionTask);
        // A running fade is stopped too, so it neither recolours the recycled row nor clears the
        // flags of the comment bound next.
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }
}
