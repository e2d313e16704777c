/*
 * Shows the comment count for the bound photo, or a plain comment label when the count is zero or
 * commenting is off. The text is refreshed from three sources: a bind, a newly loaded comment page
 * from commentPresenter, and CommentsEvent posts on the EventBus. The presenter registers with the
 * bus in onCreate and unregisters in onDestroy, so events can arrive only in between.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.gifshow.detail.comment.loader.CommentListLoader;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.TypefaceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TubeCommentsNumPresenter extends PresenterV2 {

  @BindView(R.id.comment_count_view)
  TextView mCommentsView;
  QPhoto photo;
  CommentListLoader commentPresenter;
  private CommentListLoader mObservedLoader;
  private PageListener mPageListener;

  @Override
  protected final void onCreate() {
    super.onCreate();
    EventBus.getDefault().register(this);
  }

  @Override
  protected final void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected final void onBind() {
    // Text colour is set once per bind: full white when comments are allowed, 60% white otherwise.
    mCommentsView.setTextColor(
        getResources().getColor(
            photo.isAllowComment()
                ? R.color.p_color_white
                : R.color.p_color_white_alpha60));
    // commentPresenter may be null, and then the count comes only from the photo and from events.
    if (commentPresenter != null) {
      mPageListener =
          new PageListener() {
            @Override
            public void onLoadingChanged(final boolean hasItems, boolean isLoading) {
              // The count is copied into photo only when the loader has items and a latest page,
              // so an empty or failed load leaves the last known count in place.
              if (hasItems && commentPresenter.getLatestPage() != null) {
                photo.setNumberOfComments(
                    ((CommentResponse) commentPresenter.getLatestPage()).mCommentCount);
                updateCommentsView();
              }
            }

            @Override
            public void onError(boolean isLoadMore, Throwable error) {
            }

            @Override
            public void onLoading(boolean isLoadMore) {
            }

            @Override
            public void onDataChanged(final boolean hasMore, final boolean isLoadMore) {
            }
          };
      commentPresenter.registerObserver(mPageListener);
      mObservedLoader = commentPresenter;
    }
    // Draws the text right away from the photo's current count, before any page loads.
    updateCommentsView();
  }

  @Override
  protected final void onUnbind() {
    if (mObservedLoader != null) {
      mObservedLoader.unregisterObserver(mPageListener);
      mObservedLoader = null;
      mPageListener = null;
    }
    super.onUnbind();
  }

  private void updateCommentsView() {
    // The null check covers calls that arrive while no view is bound.
    if (mCommentsView != null) {
      mCommentsView.setVisibility(View.VISIBLE);
      // A count is shown only when it is positive and commenting is allowed. With 0 comments, or
      // comments turned off, the view shows the bold label in the smaller 11-size text instead of
      // a number.
      if (photo.numberOfComments() > 0 && photo.isAllowComment()) {
        mCommentsView.setTypeface(TypefaceUtils.getNumberTypeface(getContext()));
        mCommentsView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppResourceIds.dimen.text_size_13));
        mCommentsView.setText(NumberFormatter.formatCount(photo.numberOfComments()).toUpperCase());
      } else {
        mCommentsView.setTypeface(Typeface.DEFAULT_BOLD);
        mCommentsView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppResourceIds.dimen.text_size_11));
        mCommentsView.setText(AppResourceIds.string.slide_play_right_comment);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommentsEvent event) {
    // Takes only events from this activity (the index must equal its hashCode) and only for an
    // equal photo. The event's instance then replaces the field, so the count is read from the
    // object the sender updated.
    if (getActivity() != null
        && event.activityHashCode == getActivity().hashCode()
        && photo.equals(event.photo)) {
      photo = event.photo;
      updateCommentsView();
    }
  }
}
