/*
 * Decides, for one bound comment, whether its divider shows and with what left margin. A divider
 * appears only under the last shown comment of a group. After the last hot comment it runs full
 * width. Any earlier row in the adapter gets the comment_divider_margin inset. At the adapter's
 * last row it is hidden while the current PagedResponse reports more pages, and otherwise it runs
 * full width.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.retrofit.response.PagedResponse;

public class CommentDividerPresenter extends PresenterV2 {

    QComment comment;

    DataList<?, ?> pageList;
    int position;
    RecyclerFragment fragment;

    private View dividerView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        dividerView = getRootView().findViewById(DetailResources.IdRes.comment_divider);
    }

    @Override
    protected final void onBind() {
        // 判断需要显示分割线吗
        boolean needDivider = comment.isLastShowedCommentInGroup();
        if (!needDivider) {
            dividerView.setVisibility(View.GONE);
            return;
        }

        // 判断是否为热门跟评区域，若是则显示无边距分割线
        QComment c = comment;
        // A sub comment takes the hot flag from its parent's entity, so every reply in the group
        // is treated the same as the parent.
        boolean isLastHotComment = c.isSub() ? c.mParent.getEntity().mIsLastHotComment : c.getEntity().mIsLastHotComment;
        if (isLastHotComment) {
            ((ViewGroup.MarginLayoutParams) dividerView.getLayoutParams()).leftMargin = 0;
            dividerView.setVisibility(View.VISIBLE);
            return;
        }

        // 判断是否为列表最后一项
        boolean isLast = position == fragment.getAdapter().getItemCount() - 1;
        if (!isLast) {
            ((ViewGroup.MarginLayoutParams) dividerView.getLayoutParams()).leftMargin = getContext().getResources().getDimensionPixelSize(DetailResources.DimenRes.comment_divider_margin);
            dividerView.setVisibility(View.VISIBLE);
            return;
        }

        // 若为评论列表最后一项，且不存在下一页，则需要显示无边距分割线
        // 若此 paging 还有下一页，则不显示
        if (pageList.getPage() instanceof PagedResponse && ((PagedResponse) pageList.getPage()).hasMore()) {
            dividerView.setVisibility(View.GONE);
            return;
        }

        // 最后一项，需要显示无边距分割线
        ((ViewGroup.MarginLayoutParams) dividerView.getLayoutParams()).leftMargin = 0;
        dividerView.setVisibility(View.VISIBLE);
    }
}
