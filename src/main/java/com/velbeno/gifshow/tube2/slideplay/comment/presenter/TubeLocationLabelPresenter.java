/*
 * Shows the photo's location as a tappable tag. The photo comes from the injected field or, if
 * that is null, from the detail param. With no location the tag is hidden; otherwise the title is
 * shown and a new TagPackage is created, appended to tagPackages when that list exists, and passed
 * to the click listener.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.model.mix.Location;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.R;

import java.util.List;

public class TubeLocationLabelPresenter extends PresenterV2 {
    @BindView(R.id.slide_play_location_tag)
    View mTagView;
    @BindView(R.id.slide_play_location_tag_text)
    TextView mTagTextView;

    QComment comment;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    QPhoto photo;
    List<ClientContent.TagPackage> tagPackages;

    @Override
    protected final void onBind() {
        if (photo == null) {
            photo = photoDetailParam.mPhoto;
        }
        // With no photo from either source, the tag views are left in whatever state they already
        // had.
        if (photo == null) {
            return;
        }
        Location location = photo.getLocation();
        if (location == null) {
            mTagView.setVisibility(View.GONE);
        } else {
            mTagView.setVisibility(View.VISIBLE);
            mTagTextView.setText(location.getTitle());

            // Each bind creates one more TagPackage, and appends it when the list exists, so
            // rebinding adds further entries.
            ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();

            if (tagPackages != null) {
                tagPackages.add(tagPackage);
            }
            mTagView.setOnClickListener(new TubeLocationLabelClickListener(this, location, tagPackage));
        }
    }
}
