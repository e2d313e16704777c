/*
 * Shows the send-failure image only for comments whose status is 2 and hides it for every other
 * status, on each bind, so a reused row never keeps a stale icon.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentSendStatusPresenter extends PresenterV2 {

    @BindView(TubeResources.IdRes.send_fail_img) View mFailView;

    QComment comment;

    @Override
    protected final void onBind() {
        if (comment.getStatus() == 2) {
            mFailView.setVisibility(View.VISIBLE);
        } else {
            mFailView.setVisibility(View.GONE);
        }
    }
}
