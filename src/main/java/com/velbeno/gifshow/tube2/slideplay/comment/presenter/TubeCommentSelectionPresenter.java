/*
 * Highlights a comment row in two cases: it is the comment the detail screen was opened for and
 * its entity still carries mShowSelectionBackground, or it is the adapter's selectedComment. Other
 * rows get the theme's default background. A highlight posts clearSelectionTask to run one second
 * later, and onUnbind cancels it so that a reused row does not get a stale reset.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.utility.ThreadHelper;

public class TubeCommentSelectionPresenter extends PresenterV2 {

    @BindView(TubeResources.IdRes.comment_frame) View mFrameView;

    CommentAdapter selectionManager;
    QComment comment;
    QComment selectedComment;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;

    /**
     * One instance per presenter, so the same Runnable can be both posted and removed.
     */
    private final Runnable clearSelectionTask = new TubeCommentSelectionAnimator(this);
    Drawable selectionBackground;
    /**
     * Overwritten in onCreate; the theme lookups fall back to 0 when an attribute is missing.
     */
    int selectionColor = -1;
    int selectionEndColor;

    @Override
    protected final void onCreate() {
        super.onCreate();
        TypedArray array = getContext().getTheme().obtainStyledAttributes(TubeResources.StyleableRes.PhotoTheme);
        selectionBackground = array.getDrawable(TubeResources.StyleableRes.PhotoTheme_PhotoCommentBackground);
        selectionColor = array.getColor(TubeResources.StyleableRes.PhotoTheme_PhotoCommentSelectionColor, 0);
        selectionEndColor = array.getColor(TubeResources.StyleableRes.PhotoTheme_PhotoCommentSelectionEndColor, 0);
        array.recycle();
    }

    @Override
    protected final void onBind() {
        selectedComment = photoDetailParam.mComment;
        // The detail-screen check needs the entity flag, so once that flag is cleared only the
        // adapter's selectedComment can highlight the row again.
        if (comment.equals(selectedComment) && selectedComment.getEntity().mShowSelectionBackground) {
            // selected in detail
            showSelection();
        } else if (comment.equals(selectionManager.selectedComment)) {
            // selected in list
            showSelection();
        } else {
            mFrameView.setBackgroundDrawable(selectionBackground);
        }
    }

    private void showSelection() {
        mFrameView.setBackgroundColor(selectionColor);
        ThreadHelper.postDelayed(clearSelectionTask, 1000L);
    }

    @Override
    protected final void onUnbind() {
        mFrameView.clearAnimation();
        ThreadHelper.removeCallbacks(clearSelectionTask);
    }

    /**
     * Animation-end listener that finishes a selection highlight. It clears mShowSelectionBackground
     * on both the selected and the bound comment's entity, skipping whichever is null, and restores
     * the theme background, so later binds fall through to the default look unless the adapter selects
     * the row.
     */
    static final class SelectionFadeEndListener extends AnimatorListenerAdapter {

        final TubeCommentSelectionPresenter presenter;

        SelectionFadeEndListener(TubeCommentSelectionPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            if (presenter.selectedComment != null) {
                presenter.selectedComment.getEntity().mShowSelectionBackground = false;
            }
            if (presenter.comment != null) {
                presenter.comment.getEntity().mShowSelectionBackground = false;
            }
            presenter.mFrameView.setBackgroundDrawable(presenter.selectionBackground);
        }
    }
}
