/*
 * A tap on the location tag names the tapped location in the tag's log package; the program has
 * no location page to open.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import com.kuaishou.android.model.mix.Location;
import com.kuaishou.client.log.content.packages.nano.ClientContent;

final class TubeLocationLabelClickListener implements View.OnClickListener {
    private final TubeLocationLabelPresenter presenter;
    private final Location location;
    private final ClientContent.TagPackage tagPackage;

    @Override
    public final void onClick(View view) {
        tagPackage.name = location.getTitle();
    }

    TubeLocationLabelClickListener(TubeLocationLabelPresenter presenter, Location location, ClientContent.TagPackage tagPackage) {
        this.presenter = presenter;
        this.location = location;
        this.tagPackage = tagPackage;
    }
}
