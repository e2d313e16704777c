/*
 * Briefly highlights a comment row's frame, then fades it back. A row is highlighted when its
 * comment is the one selected in the detail params and still marked to show selection, or when it
 * is the adapter's comment. The highlight sets the selection colour, posts a fade after 1000 ms,
 * and fades to the end colour over 300 ms. When the fade ends, the normal background returns and
 * the selection flags are cleared, so a later bind does not highlight again. onUnbind drops the
 * pending fade and any running animator.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;
import com.velbeno.utility.ThreadHelper;

public class SelectionHighlightPresenter extends PresenterV2 {
    CommentAdapter adapter;

    @Nullable
    private QComment selectedComment;

    QComment comment;
    View frameView;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    private Drawable normalBackground;
    private int selectionEndColor;
    /**
     * onCreate overwrites this with the theme colour, or 0 when the theme lacks it.
     */
    private int selectionColor = -1;
    private ObjectAnimator fadeAnimator;

    /**
     * One Runnable instance is kept so that removeCallbacks in onUnbind matches the one that was
     * posted.
     */
    private final Runnable clearRunnable = () -> animateFadeOut();

    @Override
    protected final void onCreate() {
        super.onCreate();
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(R.styleable.PhotoTheme);
        normalBackground = typedArray.getDrawable(R.styleable.PhotoTheme_PhotoCommentBackground);
        selectionColor = typedArray.getColor(R.styleable.PhotoTheme_PhotoCommentSelectionColor, 0);
        selectionEndColor = typedArray.getColor(R.styleable.PhotoTheme_PhotoCommentSelectionEndColor, 0);
        typedArray.recycle();
        frameView = getRootView().findViewById(R.id.comment_frame);
    }

    @Override
    protected final void onBind() {
        selectedComment = detailParam.mComment;


        // A null selected comment makes equals false, so such a row falls through to the adapter
        // check.
        if (comment.equals(selectedComment) && selectedComment.getEntity().mShowSelectionBackground) {
            highlightComment();

        } else if (comment.equals(adapter.comment)) {
            highlightComment();

        } else {
            // Every other row gets the normal background back, so a row highlighted earlier loses
            // the colour.
            frameView.setBackgroundDrawable(normalBackground);
        }
    }

    private void highlightComment() {
        frameView.setBackgroundColor(selectionColor);
        ThreadHelper.postDelayed(clearRunnable, 1000L);
    }

    private void animateFadeOut() {
        // Animates the view's backgroundColor. ArgbEvaluator blends each colour channel, where
        // plain int steps between packed colours would give wrong hues.
        ObjectAnimator animator = ObjectAnimator.ofInt(frameView, "backgroundColor", new int[]{selectionColor, selectionEndColor});
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                // Clearing the flag on both comments stops the first onBind branch from firing
                // again.
                if (selectedComment != null) {
                    selectedComment.getEntity().mShowSelectionBackground = false;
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
        ThreadHelper.removeCallbacks(clearRunnable);
        if (fadeAnimator != null) {
            // Listeners are removed before cancel, because cancel also ends the animator.
            // Otherwise onAnimationEnd would reset the flags and background.
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }
}
