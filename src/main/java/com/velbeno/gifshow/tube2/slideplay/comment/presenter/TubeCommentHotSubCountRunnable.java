/*
 * Posted after the replies of a hot comment are expanded: collects the comments now in view of
 * the panel once the list has been redrawn.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

final class TubeCommentHotSubCountRunnable implements Runnable {
    private final TubeCommentHotSubCountPresenter presenter;

    TubeCommentHotSubCountRunnable(TubeCommentHotSubCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.commentManager.getListController().refresh();
    }
}
