/*
 * Shows the send-failure icon only when the comment's status is 2 and hides it for every other
 * status; the view is found once and its visibility is set on every bind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;

public class CommentSendFailPresenter extends PresenterV2 {
    QComment comment;

    // fields
    View failIcon;

    @Override
    protected final void onCreate() {
        super.onCreate();
        failIcon = getRootView().findViewById(TubeResources.IdResources.send_fail_img);
    }

    @Override
    protected final void onBind() {
        if (comment.getStatus() == 2) {
            failIcon.setVisibility(View.VISIBLE);
        } else {
            failIcon.setVisibility(View.GONE);
        }
    }
}
