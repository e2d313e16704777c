/*
 * Runs once, after the comment list's next layout following a successful add. It either scrolls
 * the list back toward its start or, when that is not possible, shows the add-success toast. The
 * scroll distance comes from the presenter's commentScrollOffset.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.toast.ToastAnimations;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;

final class ScrollByOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommentPanelPresenter presenter;
    final CustomRecyclerView view;

    ScrollByOffsetListener(CommentPanelPresenter presenter, CustomRecyclerView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes the listener one-shot; otherwise every later layout pass
        // would scroll again.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RecyclerView.LayoutManager layoutManager = this.view.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            ToastAnimations.makeSuccessRes(DetailResources.DetailStrings.add_comment_success);
            return;
        }
        int i = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // Only a first visible position of 0 or 1, or -1 when nothing is visible, leads to the
        // scroll.
        if (i > 1) {
            ToastAnimations.makeSuccessRes(DetailResources.DetailStrings.add_comment_success);
            return;
        }
        // With commentScrollOffset at 300 px, dy is -600, moving the content back toward its
        // start.
        this.view.smoothScrollBy(0, -this.presenter.commentScrollOffset * 2);
    }
}
