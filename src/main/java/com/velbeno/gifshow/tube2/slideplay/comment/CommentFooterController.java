/*
 * Drives the comment panel's loading, empty, no-more and error indicators as the page list reports
 * its state. The constructor inflates a footer with a small progress bar and a no-more hint and
 * adds it to the fragment's header/footer adapter. It then looks up the empty-tips block in the
 * fragment's content view, so that view must already exist. First-page states use the empty-tips
 * block and later pages use the footer, and each callback hides the other side's views where they
 * could overlap.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.PageStateListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.ViewUtils;

public final class CommentFooterController implements PageStateListener {

  private final QPhoto photo;
  private final TubeSlidePlayCommentFragment fragment;
  private final Context context;
  private final PhotoDetailActivity.PhotoDetailParam detailParam;

  private View footerView;
  private View progressView;
  private View noMoreView;

  private View emptyTipsView;
  private View emptyImageView;
  private TextView emptyDescView;
  private View emptyProgressView;

  public CommentFooterController(TubeSlidePlayCommentFragment fragment,
      PhotoDetailActivity.PhotoDetailParam detailParam) {
    this.fragment = fragment;
    this.context = fragment.getFragmentContext();
    this.detailParam = detailParam;
    // photo may be null, and the text setup below checks for that.
    this.photo = detailParam.mPhoto;

    // add footerview progress and no more hint.
    footerView = ViewUtils.inflate(context, TubeResources.LayoutRes.slide_play_comment_footer_tips);
    progressView = footerView.findViewById(TubeResources.IdRes.progress_small);
    noMoreView = footerView.findViewById(TubeResources.IdRes.no_more_content);

    fragment.getHeaderFooterAdapter().addFooterView(footerView);

    emptyTipsView = fragment.getContentView().findViewById(TubeResources.IdRes.slide_play_comment_empty_tips);
    emptyImageView = emptyTipsView.findViewById(TubeResources.IdRes.comment_tips_img);
    emptyDescView = (TextView) emptyTipsView.findViewById(TubeResources.IdRes.comment_tips_desc);
    emptyProgressView = emptyTipsView.findViewById(TubeResources.IdRes.comment_tips_progress);

    if (photo != null) {
      // The initial text depends on whether the photo accepts comments; showEmpty may later
      // replace it in slide-play mode.
      emptyDescView.setText(photo.isAllowComment() ? TubeResources.StringRes.empty_comment_tips : TubeResources.StringRes.comment_slide_empty);
    }
  }

  @Override
  public void showLoading(boolean firstPage) {
    // A first-page load has no rows yet, so progress shows inside the empty-tips block instead of
    // the footer.
    if (firstPage) {
      progressView.setVisibility(View.GONE);
      noMoreView.setVisibility(View.GONE);

      emptyTipsView.setVisibility(View.VISIBLE);
      emptyImageView.setVisibility(View.GONE);
      emptyDescView.setVisibility(View.GONE);
      emptyProgressView.setVisibility(View.VISIBLE);
    } else {
      progressView.setVisibility(View.VISIBLE);
      noMoreView.setVisibility(View.GONE);

      emptyTipsView.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideLoading() {
    progressView.setVisibility(View.GONE);
  }

  @Override
  public void showEmpty() {
    // In every mode the description replaces the spinner; slide-play mode also restyles it.
    emptyTipsView.setVisibility(View.VISIBLE);
    onChangeEmptyTip();
  }

  @Override
  public void hideEmpty() {
    emptyTipsView.setVisibility(View.GONE);
  }

  @Override
  public void showNoMore() {
    progressView.setVisibility(View.GONE);
    // The hint appears only once the adapter holds at least 5 items; with 3 comments the list ends
    // with no hint.
    if (fragment.getAdapter() != null && fragment.getAdapter().getItemList().size() >= 5) {
      noMoreView.setVisibility(View.VISIBLE);
    } else {
      noMoreView.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideNoMore() {
    noMoreView.setVisibility(View.GONE);
  }

  @Override
  public void showError(boolean empty, Throwable error) {
    // The empty view is shown only when the error came on an empty load and the page list really
    // has no data. The error goes to ExceptionHandler only while this page is selected.
    if (empty && fragment.getPageList().isEmpty()) {
      showEmpty();
    }

    if (fragment.isPageSelected()) {
      ExceptionHandler.handleException(GifshowApp.getAppContext(), error);
    }
  }

  private void onChangeEmptyTip() {
    if (SlidePlayHelper.isSlidePlayMode()) {
      emptyImageView.setVisibility(View.GONE);
      Context appContext = AppDebugFlags.appContext;
      int textColor = TubeResources.ColorRes.text_hint_black_color;
      // Context.getColor(int) exists from API 23; older devices fall back to Resources.getColor.
      emptyDescView.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? appContext.getColor(textColor)
          : appContext.getResources().getColor(textColor));
      emptyDescView.setText(TubeResources.StringRes.thanos_detail_comment_empty_tips);
    }

    // Runs in every mode: the description replaces the spinner and both footer indicators are
    // hidden.
    emptyDescView.setVisibility(View.VISIBLE);
    emptyProgressView.setVisibility(View.GONE);

    progressView.setVisibility(View.GONE);
    noMoreView.setVisibility(View.GONE);
  }
}
