/*
 * Drives the footer and empty-state views of the comment list from the list's load callbacks. The
 * constructor inflates a footer row that holds a small spinner and a no-more label, and appends it
 * to the fragment's header/footer adapter. It then finds the empty-tips panel inside the
 * fragment's view, so it must run after that view exists. Each callback only toggles visibility.
 * Loading more shows the footer spinner until the page is in, an empty result swaps in the empty
 * panel, and an error on an empty list falls back to the onStart layout.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayDetailHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.RecyclerListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.ViewUtils;

public final class CommentFooterPresenter implements RecyclerListener {
    private final CommentsFragment fragment;
    private final Context context;
    private final PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    private final QPhoto photo;

    private View footerView;              // 底部View
    private View footerProgress;          // 菊花
    private View noMoreView;              // 到底了View

    /**
     * These are the empty-state panel and its parts. When slide play is enabled, onStart
     * overwrites emptyTipsText, so the text chosen in the constructor shows only until then.
     */
    private View emptyTipsView;
    private View emptyTipsImage;
    private TextView emptyTipsText;
    private View emptyTipsProgress;

    public CommentFooterPresenter(CommentsFragment fragment, PhotoDetailActivity.PhotoDetailParam photoDetailParam) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.photoDetailParam = photoDetailParam;
        this.photo = photoDetailParam.mPhoto;

        footerView = ViewUtils.inflate(context, TubeResources.layout.slide_play_comment_footer_tips);
        footerProgress = footerView.findViewById(TubeResources.id.progress_small);
        noMoreView = footerView.findViewById(TubeResources.id.no_more_content);
        fragment.getHeaderFooterAdapter().addFooterView(footerView);

        // 初始化Empty相关View
        emptyTipsView = fragment.getView().findViewById(TubeResources.id.slide_play_comment_empty_tips);
        emptyTipsImage = emptyTipsView.findViewById(TubeResources.id.comment_tips_img);
        emptyTipsText = (TextView) emptyTipsView.findViewById(TubeResources.id.comment_tips_desc);
        emptyTipsProgress = emptyTipsView.findViewById(TubeResources.id.comment_tips_progress);

        // 更新Empty文案
        if (photo != null) {
            // With a photo, the tip depends on whether comments are allowed. With a null photo,
            // the layout's own text stays.
            emptyTipsText.setText(photo.isAllowComment() ? TubeResources.string.empty_comment_tips : TubeResources.string.comment_slide_empty);
        }
    }

    @Override
    public void onStart() {
        // Nothing changes when slide play is disabled, so the panel keeps whatever state it had.
        if (SlidePlayDetailHelper.isSlidePlayMode()) {
            emptyTipsView.setVisibility(View.VISIBLE);

            if (SlidePlayDetailHelper.isSlidePlayMode()) {
                emptyTipsImage.setVisibility(View.GONE);
                Context appContext = AppDebugFlags.appContext;
                int textColor;
                // Context.getColor exists from API 23. Older releases go through
                // Resources.getColor instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textColor = appContext.getColor(TubeResources.color.text_hint_black_color);
                } else {
                    textColor = appContext.getResources().getColor(TubeResources.color.text_hint_black_color);
                }
                emptyTipsText.setTextColor(textColor);
                emptyTipsText.setText(TubeResources.string.thanos_detail_comment_empty_tips);
            }

            emptyTipsText.setVisibility(View.VISIBLE);
            // Text is shown in place of the spinner, as in the empty case in onFinish.
            emptyTipsProgress.setVisibility(View.GONE);

            // 隐藏footer
            footerProgress.setVisibility(View.GONE);
            noMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh hides only the empty panel. The footer keeps its state until onFinish.
        emptyTipsView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        footerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        footerProgress.setVisibility(View.GONE);

        // 如果当前列表中已经存在了5条或5条以上评论，则显示“已经没有更多评论”
        if (fragment.getPageList() != null && fragment.getPageList().getItems().size() >= 5) {
            noMoreView.setVisibility(View.VISIBLE);
        } else {
            noMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish(boolean empty) {
        // Here the page came back with no items. The footer goes away, and the empty panel shows
        // only its text, with image and spinner hidden.
        if (empty) {
            // 隐藏Footer
            footerProgress.setVisibility(View.GONE);
            noMoreView.setVisibility(View.GONE);

            emptyTipsView.setVisibility(View.VISIBLE);
            emptyTipsImage.setVisibility(View.GONE);
            emptyTipsText.setVisibility(View.VISIBLE);
            emptyTipsProgress.setVisibility(View.GONE);
        } else {
            // With items, the load is over: the footer spinner and the no-more label are cleared.
            footerProgress.setVisibility(View.GONE);
            noMoreView.setVisibility(View.GONE);

            emptyTipsView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClear() {
        // Clearing only hides the no-more label. The spinner and the empty panel keep their state.
        noMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onError(boolean empty, Throwable error) {
        // The panel returns to the onStart layout only when the failed load was empty and the
        // adapter holds nothing. Errors while items are shown leave the list as it is.
        if (empty && fragment.getAdapter().getItemCount() == 0) {
            onStart();
        }
        // The error goes to the shared handler only while the fragment is visible, so a hidden
        // fragment fails without a report.
        if (fragment.isVisible()) {
            ExceptionHandler.handleException(GifshowApp.getAppContext(), error);
        }
    }


}
