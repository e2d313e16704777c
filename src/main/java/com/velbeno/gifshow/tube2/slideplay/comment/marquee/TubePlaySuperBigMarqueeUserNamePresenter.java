/*
 * Shows the formatted name of the photo's author and opens that user's profile when the name is
 * tapped.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.widget.DebouncedClickListener;

public class TubePlaySuperBigMarqueeUserNamePresenter extends PresenterV2 {
    QPhoto photo;
    @BindView(2131493622)
    TextView mLabelTextView;

    @Override
    protected final void onBind() {
        this.mLabelTextView.setText(this.photo.getUser().getDisplayName());
        // A new listener is set on every bind. It reads photo at click time, so a tap opens the
        // profile for whichever photo is bound at that moment.
        this.mLabelTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onThrottledClick(android.view.View v) {
                UserProfileActivity.Launcher.launch(TubePlaySuperBigMarqueeUserNamePresenter.this.getActivity(), TubePlaySuperBigMarqueeUserNamePresenter.this.photo.getUserId());
            }
        });
    }
}
