/*
 * Keeps a photo's comment-count label in step with the photo's comment count. onCreate finds the
 * label and subscribes to CommentsEvent on the event bus. onBind colours the label by whether
 * comments are allowed, hooks a page listener onto the injected comment loader and draws the label
 * once. Later redraws come from two sources: a first-page load, which copies the response's count
 * into the photo, and a matching CommentsEvent, which swaps in the event's photo. The bus
 * subscription is handed to addToAutoDisposes, while the page listener is paired with bind and
 * unbind.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.TypefaceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommentCountPresenter extends PresenterV2 {
    /**
     * Set by CommentCountPresenterInjector, which rejects a missing loader, and nulled by its
     * reset; onBind still checks it for null before adding a listener.
     */
    CommentListLoader commentPageList;
    /**
     * Holds the listener registered for the current binding, so onUnbind can remove exactly that
     * instance; null while unbound.
     */
    private PageListener pageListener;
    private TextView commentCountView;
    QPhoto photo;

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.commentCountView = (TextView) getRootView().findViewById(DetailResources.IdRes.comment_count_view);
        // This subscription is made once per presenter, not per bind. observeOn moves handling to
        // the main thread because the handler changes the TextView; errors are passed to logError.
        addToAutoDisposes(EventBus.toObservable(CommentsEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsEvent -> onCommentsEvent(commentsEvent), throwable -> logError(throwable)));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // A listener exists only if onBind found a loader, so both must be present before
        // removing.
        if (this.commentPageList != null && this.pageListener != null) {
            this.commentPageList.removePageListener(this.pageListener);
        }
        // Clearing the field keeps a repeated unbind from removing the same listener again.
        this.pageListener = null;
    }

    @Override
    protected final void onBind() {
        int colorRes;
        TextView textView = this.commentCountView;
        // When comments are allowed the label is p_color_white; otherwise it is
        // p_color_white_alpha60.
        if (this.photo.isAllowComment()) {
            colorRes = DetailResources.ColorRes2.p_color_white;
        } else {
            colorRes = DetailResources.ColorRes2.p_color_white_alpha60;
        }
        textView.setTextColor(getResources().getColor(colorRes));
        if (this.commentPageList != null) {
            // A new page listener is added on every bind, and removed on unbind.
            this.pageListener = new PageListener() {

                @Override
                public final void onError(boolean firstPage, Throwable throwable) {
                }

                @Override
                public final void onFlag(boolean firstPage) {
                }

                @Override
                public final void onFlags(boolean firstPage, boolean fromCache) {
                    // Only first-page loads update the count, with the latest response's
                    // mCommentCount taken as the photo's total; fromCache is ignored, so a cached
                    // first page counts too. A null latest response leaves the count unchanged.
                    // The cast assumes the loader's responses are CommentResponse.
                    if (firstPage && CommentCountPresenter.this.commentPageList.getLatestResponse() != null) {
                        CommentCountPresenter.this.photo.setNumberOfComments(((CommentResponse) CommentCountPresenter.this.commentPageList.getLatestResponse()).mCommentCount);
                        CommentCountPresenter.this.updateCommentCount();
                    }
                }
            };
            this.commentPageList.addPageListener(this.pageListener);
        }
        // Runs even when there is no loader, so the label shows the count the photo already
        // carries.
        updateCommentCount();
    }

    private void updateCommentCount() {
        if (this.commentCountView != null) {
            this.commentCountView.setVisibility(View.VISIBLE);
            // Count 0, or count 57 with comments disabled, both show the caption string in bold at
            // text_size_11. Any other case shows the formatted count in the number typeface at
            // text_size_13, upper-cased after NumberFormatter.format.
            if (this.photo.numberOfComments() <= 0 || !this.photo.isAllowComment()) {
                this.commentCountView.setTypeface(Typeface.DEFAULT_BOLD);
                this.commentCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppResources.DimenRes.text_size_11));
                this.commentCountView.setText(AppResources.StringRes.slide_play_right_comment);
                return;
            }
            this.commentCountView.setTypeface(TypefaceUtils.getNumberTypeface(getContext()));
            this.commentCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppResources.DimenRes.text_size_13));
            this.commentCountView.setText(NumberFormatter.format(this.photo.numberOfComments()).toUpperCase());
        }
    }

    // Only events from this activity about the shown photo count.
    private void onCommentsEvent(CommentsEvent commentsEvent) {
        // On a match the event's photo object replaces the injected one, so later redraws read its
        // count rather than the old object's.
        if (getActivity() != null && commentsEvent.activityHashCode == getActivity().hashCode() && this.photo.equals(commentsEvent.photo)) {
            this.photo = commentsEvent.photo;
            updateCommentCount();
        }
    }

    private static void logError(Throwable throwable) {
    }
}
