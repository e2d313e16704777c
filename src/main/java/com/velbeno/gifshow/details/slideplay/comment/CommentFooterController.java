/*
 * Keeps the comment list's footer and its empty-page tips in step with load-state callbacks. The
 * constructor inflates a footer holding a small spinner and a "no more" label, and adds it to the
 * host's header/footer adapter. It also finds the empty-tips block in the host's own view, so the
 * host view must already exist when this object is built. Each callback then switches visibility
 * among these views. showError can fall back to the empty state before it reports the error.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.ViewUtils;

public final class CommentFooterController implements LoadStateListener {

    private final SlidePlayCommentFragment host;
    private final Context context;
    private final PhotoDetailActivity.PhotoDetailParam detailParam;
    private final QPhoto photo;

    private View footerTipsView;
    private View progressView;
    private View noMoreView;
    private View emptyTipsView;
    private View emptyTipsImage;
    private TextView emptyTipsDesc;
    private View emptyTipsProgress;

    public CommentFooterController(SlidePlayCommentFragment host, PhotoDetailActivity.PhotoDetailParam detailParam) {
        this.host = host;
        context = host.getContext();
        this.detailParam = detailParam;
        this.photo = detailParam.mPhoto;

        // 加载更多
        footerTipsView = ViewUtils.inflate(context, R.layout.slide_play_comment_footer_tips);
        progressView = footerTipsView.findViewById(R.id.progress_small);
        noMoreView = footerTipsView.findViewById(R.id.no_more_content);
        host.getHeaderFooterAdapter().addFooterView(footerTipsView);

        // 空评论
        emptyTipsView = host.getView().findViewById(R.id.slide_play_comment_empty_tips);
        emptyTipsImage = emptyTipsView.findViewById(R.id.comment_tips_img);
        emptyTipsDesc = (TextView) emptyTipsView.findViewById(R.id.comment_tips_desc);
        emptyTipsProgress = emptyTipsView.findViewById(R.id.comment_tips_progress);

        if (this.photo != null) {
            // The description depends on whether the photo allows comments. With a null photo, the
            // layout's own text stays.
            emptyTipsDesc.setText(this.photo.isAllowComment() ? R.string.empty_comment_tips : R.string.comment_slide_empty);
        }
    }

    @Override
    public final void showLoading(boolean emptyPage) {
        // On an empty page the centred spinner inside the empty-tips block shows, and the footer
        // is hidden. When loading more, only the footer spinner shows, and the empty tips are
        // hidden.
        if (emptyPage) {
            progressView.setVisibility(View.GONE);
            noMoreView.setVisibility(View.GONE);

            emptyTipsView.setVisibility(View.VISIBLE);
            emptyTipsImage.setVisibility(View.GONE);
            emptyTipsDesc.setVisibility(View.GONE);
            emptyTipsProgress.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            noMoreView.setVisibility(View.GONE);

            emptyTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideLoading() {
        // This hides only the footer spinner. The empty-tips spinner stays up until showEmpty or
        // hideEmpty runs.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public final void showEmpty() {
        // In every mode the description replaces the spinner; thanos mode also restyles it.
        emptyTipsView.setVisibility(View.VISIBLE);
        if (SlidePlayHelper.isThanosMode()) {
            emptyTipsImage.setVisibility(View.GONE);
            int emptyTipsColorResId = R.color.text_hint_black_color;
            // From API 23 the colour comes from Context.getColor. Older releases use the Resources
            // overload.
            emptyTipsDesc.setTextColor(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                            AppDebugFlags.appContext.getColor(emptyTipsColorResId) :
                            AppDebugFlags.appContext.getResources().getColor(emptyTipsColorResId));
            // This text replaces the one chosen in the constructor, and later calls keep it.
            emptyTipsDesc.setText(R.string.thanos_detail_comment_empty_tips);
        }

        emptyTipsDesc.setVisibility(View.VISIBLE);
        emptyTipsProgress.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        noMoreView.setVisibility(View.GONE);
    }

    @Override
    public final void hideEmpty() {
        emptyTipsView.setVisibility(View.GONE);
    }

    @Override
    public final void showNoMoreTips() {
        progressView.setVisibility(View.GONE);
        // The label shows only once the list holds at least five items. With 3 items it stays
        // GONE, with 5 it shows, and a null page list hides it.
        noMoreView.setVisibility(
                host.getPageList() == null || host.getPageList().getItems().size() < 5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void hideNoMoreTips() {
        noMoreView.setVisibility(View.GONE);
    }

    @Override
    public final void showError(boolean empty, Throwable th) {
        // The empty state is used only for a first-page failure while the adapter has no rows.
        // Rows already loaded stay on screen.
        if (empty && host.getAdapter().isEmpty()) {
            showEmpty();
        }

        // The error is passed to the handler only while the fragment is visible.
        if (host.isVisible()) {
            ExceptionHandler.handleException(GifshowApp.getAppContext(), th);
        }
    }
}
