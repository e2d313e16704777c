/*
 * Keeps the comment list in step with comment events for the photo on this detail page, handling
 * sends, successful adds and failed adds. onBind subscribes to the shared event bus on the main
 * thread and reads the comment container and a scroll offset, which the event handler uses later.
 * onCreate builds the comment adapter whose data SEND events pass to RandomLookHelper.
 * CommentPanelPresenterInjector sets the fragment, controller and photo fields. Scrolling is
 * handed to ScrollByOffsetListener and ScrollToPositionListener, one-shot layout listeners that
 * read commentScrollOffset and commentsFragment back from this presenter.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.android.toast.ToastAnimations;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.adapter.CommentAdapter;
import com.velbeno.gifshow.detail.adapter.CommentAdapterImpl;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;
import com.velbeno.gifshow.util.rx.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CommentPanelPresenter extends PresenterV2 {
    @Nullable
    private View commentContainer;
    private CommentAdapter commentAdapter;
    /**
     * Pixel size of the half-height comment dimension, read in onBind; ScrollByOffsetListener
     * scrolls by twice this value.
     */
    int commentScrollOffset;

    SlidePlayCommentFragment commentsFragment;
    DetailController detailPlayModule;
    QPhoto photo;
    /**
     * Handle returned by the most recent RandomLookHelper.onCommentSent call.
     */
    private Disposable commentsSubscription;

    public CommentPanelPresenter() {}

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Without a controller no adapter is built, so later SEND events skip RandomLookHelper.
        if (this.detailPlayModule != null) {
            this.commentAdapter = new CommentAdapterImpl(this.detailPlayModule.getPlayer(), this.photo, 3);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void onUnbind() {
        // Only the latest send subscription is kept and disposed here. An earlier one is disposed
        // when a later send replaces it.
        if (this.commentsSubscription != null) {
            this.commentsSubscription.dispose();
        }
        super.onUnbind();
    }

    @Override
    protected final void onBind() {
        super.onBind();
        addDisposable(EventBus.INSTANCE.toObservable(CommentsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        event -> onCommentsEvent(event),
                        error -> onCommentsError(error)));
        this.commentContainer = getRootView().findViewById(DetailResources.IdRes.comment_container);
        this.commentScrollOffset = getResources().getDimensionPixelSize(DetailResources.DimenRes.photo_comment_half_height);
    }

    /**
     * An event carries the hashCode of the root view it was raised for, so a different page, a
     * detached root or another photo drops it.
     */
    private void onCommentsEvent(CommentsEvent event) {
        // Only handle events that belong to this page and this photo.
        if (getRootView() == null || getRootView().hashCode() != event.hash || !this.photo.equals(event.photo)) {
            return;
        }
        if (event.operation == CommentsEvent.Operation.SEND && this.commentAdapter != null) {
            // Disposing before reassigning keeps at most one RandomLookHelper subscription alive
            // per presenter.
            if (this.commentsSubscription != null) {
                this.commentsSubscription.dispose();
            }
            this.commentsSubscription = RandomLookHelper.INSTANCE.onCommentSent(this.photo, this.commentAdapter.getData(), 7);
        }

        final CustomRecyclerView recyclerView = (CustomRecyclerView) this.commentsFragment.getRecyclerView();
        if (event.operation == CommentsEvent.Operation.ADD_FAIL) {
            // The scroll waits for the next layout pass, so the new-comment position is read after
            // the list has laid out the change.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToPositionListener(this, recyclerView));
            return;
        }
        if (event.operation == CommentsEvent.Operation.ADD) {
            // A hidden fragment, or a container moved off its rest position (translationY not 0),
            // means the list is not showing, so a success toast replaces the scroll.
            if (!this.commentsFragment.isVisible() || (commentContainer != null
                    && commentContainer.getTranslationY() != 0.0F)) {
                ToastAnimations.makeSuccessRes(DetailResources.DetailStrings.add_comment_success);
                return;
            }
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollByOffsetListener(this, recyclerView));
        }
    }

    private static void onCommentsError(Throwable error) {}
}
