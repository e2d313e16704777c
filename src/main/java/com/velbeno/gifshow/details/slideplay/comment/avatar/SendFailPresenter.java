/*
 * Shows the send-failure icon on a comment row only when the comment status is 2, which is the
 * same status that widens the name line's right margin in ReplyNamePresenter.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.R;

public class SendFailPresenter extends PresenterV2 {
    View sendFailView;
    QComment comment;

    @Override
    protected final void onCreate() {
        super.onCreate();
        sendFailView = getRootView().findViewById(R.id.send_fail_img);
    }

    @Override
    protected final void onBind() {
        // Any status other than 2 hides the icon.
        if (comment.getStatus() == 2) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
