/*
 * Shows the photo owner's display name in the comment header and opens that user's profile when
 * the name is tapped.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.widget.DebouncedClickListener;

public class CommentUserNamePresenter extends PresenterV2 {
    // set by CommentUserNameInjector
    QPhoto photo;

    TextView userNameView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        userNameView = (TextView) getRootView().findViewById(TubeResources.id.user_name_text_view);
    }

    @Override
    protected final void onBind() {
        userNameView.setText(photo.getUser().getDisplayName());
        // The listener is replaced on every bind. It reads the photo field at click time, so it
        // follows whichever photo is injected at that moment.
        userNameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View v) {
                UserProfileActivity.Launcher.launch(getActivity(), photo.getUserId());
            }
        });
    }
}
