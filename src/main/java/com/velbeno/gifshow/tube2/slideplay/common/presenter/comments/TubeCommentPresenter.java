/*
 * Reacts to comment events for the photo bound to this presenter, either by scrolling the comment
 * list or by showing a success toast. onBind registers on the default EventBus and caches the
 * comment container and a half-height dimension. onUnbind unregisters, so events are handled only
 * between the two calls. commentsFragment and photo are set by TubeCommentPresenterInjector and
 * must be present before any event arrives, because the handler dereferences both.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.comments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.toast.ToastUtil;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TubeCommentPresenter extends PresenterV2 {
    /**
     * Null when the activity has no comment_container view. In that case the ADD branch decides
     * only from the fragment's visibility.
     */
    @Nullable
    private View commentContainer;
    /**
     * Package-private so the injector can assign it and the photo directly.
     */
    CommentsFragment commentsFragment;
    private int halfHeight;
    QPhoto photo;

    @Override
    protected final void onBind() {
        super.onBind();
        EventBus.getDefault().register(this);
        this.commentContainer = getActivity().findViewById(R.id.comment_container);
        // Pixel size of half the comment panel height; the ADD scroll uses twice this value.
        this.halfHeight = getResources().getDimensionPixelSize(R.dimen.photo_comment_half_height);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommentsEvent commentsEvent) {
        // Only events from this exact activity instance (matched by hash code) and for this photo
        // are handled. A null photo here would throw.
        if (getActivity() != null && getActivity().hashCode() == commentsEvent.activityHashCode && this.photo.equals(commentsEvent.photo)) {
            final CustomRecyclerView customRecyclerView = (CustomRecyclerView) this.commentsFragment.getRecyclerView();
            if (commentsEvent.operation == CommentsEvent.Operation.ADD_FAIL) {
                // ADD_FAIL waits for the next layout pass, then jumps to the first item after the
                // headers at offset 0. For example, with 2 headers it scrolls to position 2.
                customRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        // Removing the listener first makes it run only once.
                        customRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        customRecyclerView.scrollToPositionWithOffset(TubeCommentPresenter.this.commentsFragment.getHeaderFooterAdapter().getHeaderCount(), 0);
                    }
                });
            } else if (commentsEvent.operation == CommentsEvent.Operation.ADD) {
                // Only scroll to the new comment when the comment panel is fully shown; otherwise just notify.
                if (!this.commentsFragment.isVisible() || (this.commentContainer != null && this.commentContainer.getTranslationY() != 0.0f)) {
                    // The panel is hidden or translated off its resting place, so the user only
                    // gets a toast.
                    ToastUtil.show(R.string.add_comment_success);
                } else {
                    customRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            customRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            RecyclerView.LayoutManager layoutManager = customRecyclerView.getLayoutManager();
                            // findFirstVisibleItemPosition exists only on LinearLayoutManager, so
                            // any other manager falls back to the toast.
                            if (!(layoutManager instanceof LinearLayoutManager)) {
                                ToastUtil.show(R.string.add_comment_success);
                            } else if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > 1) {
                                ToastUtil.show(R.string.add_comment_success);
                            } else {
                                // A negative dy scrolls toward the top of the list. For example,
                                // halfHeight 300 gives smoothScrollBy(0, -600).
                                customRecyclerView.smoothScrollBy(0, -TubeCommentPresenter.this.halfHeight * 2);
                            }
                        }
                    });
                }
            }
        }
    }
}
