/*
 * Shows the comment count of the bound photo, or a plain comment label when the count is zero or
 * below or comments are not allowed. The text color is white, or white at 60% alpha when the photo
 * disallows comments. The label is refreshed on bind, when the comment page list finishes loading
 * an empty result, and when a CommentsEvent for the same activity and photo arrives on the main
 * thread.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.TypefaceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentCountPresenter extends PresenterV2 {
  CommentPageList commentPageList;
  QPhoto photo;
  private TextView commentCountView;
  private CommentPageList listenedPageList;
  private PageListener pageListener;

  @Override
  protected final void onCreate() {
    super.onCreate();

    commentCountView = getRootView().findViewById(TubeResources.IdResources.comment_count_view);
    // Paired with the call in onDestroy, so each runs once per presenter rather than once per
    // bind; onEventMainThread is this presenter's subscriber method.
    EventBus.getDefault().register(this);
  }

  @Override
  protected final void onDestroy() {
    removePageListener();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected final void onBind() {
    commentCountView.setTextColor(
        getResources()
            .getColor(
                photo.isAllowComment()
                    ? TubeResources.color.p_color_white
                    : TubeResources.color.p_color_white_alpha60));

    removePageListener();
    if (commentPageList != null) {
      // Each bind replaces the PageListener added by the previous bind. The injector makes
      // commentPageList required, so this null check only matters when the field is set some
      // other way.
      final CommentPageList boundPageList = commentPageList;
      pageListener =
          new PageListener() {
            @Override
            public final void onDataChanged(boolean refresh, boolean fromCache) {
              // On an empty result, the count from the latest CommentResponse is copied into the
              // photo before the label is refreshed; a non-empty result leaves the photo's count
              // as it was.
              if (boundPageList.isEmpty() && boundPageList.getLastPage() != null) {
                photo.setNumberOfComments(boundPageList.getLastPage().mCommentCount);
                refreshCommentCount();
              }
            }

            @Override
            public final void onLoading(boolean refresh) {}

            @Override
            public final void onLoadingChanged(boolean refresh, boolean fromCache) {}

            @Override
            public final void onError(boolean refresh, Throwable error) {}
          };
      boundPageList.addListener(pageListener);
      listenedPageList = boundPageList;
    }

    refreshCommentCount();
  }

  private void removePageListener() {
    if (listenedPageList != null && pageListener != null) {
      listenedPageList.removeListener(pageListener);
    }
    listenedPageList = null;
    pageListener = null;
  }

  private void refreshCommentCount() {
    // Null only if onCreate found no view with that id; in that case nothing changes.
    if (commentCountView != null) {
      commentCountView.setVisibility(View.VISIBLE);
      // comment count
      if (photo.numberOfComments() <= 0 || !photo.isAllowComment()) {
        commentCountView.setTypeface(Typeface.DEFAULT_BOLD);
        commentCountView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.text_size_11));
        commentCountView.setText(R.string.slide_play_right_comment);
      } else {
        Typeface countTypeface = TypefaceUtils.getNumberTypeface(getContext());
        commentCountView.setTypeface(countTypeface);
        commentCountView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.text_size_13));
        commentCountView.setText(
            NumberFormatter.formatCount(photo.numberOfComments()).toUpperCase());
      }
    }
  }

  // update comment count
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommentsEvent event) {
    // Events are matched by the activity's hash code and by photo equality; the event's photo
    // instance then replaces the field, so refreshCommentCount reads its count.
    if (getActivity() != null
        && event.activityHashCode == getActivity().hashCode()
        && photo.equals(event.photo)) {
      photo = event.photo;
      refreshCommentCount();
    }
  }
}
