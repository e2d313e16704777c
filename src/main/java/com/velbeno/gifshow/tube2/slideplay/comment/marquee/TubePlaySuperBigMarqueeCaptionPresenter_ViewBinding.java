/*
 * Resolves the user info frame and the caption label for TubePlaySuperBigMarqueeCaptionPresenter,
 * both required, and clears them on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubePlaySuperBigMarqueeCaptionPresenter_ViewBinding implements Unbinder {
    private TubePlaySuperBigMarqueeCaptionPresenter target;

    public TubePlaySuperBigMarqueeCaptionPresenter_ViewBinding(TubePlaySuperBigMarqueeCaptionPresenter tubePlaySuperBigMarqueeCaptionPresenter, View view) {
        this.target = tubePlaySuperBigMarqueeCaptionPresenter;
        // The frame is fetched as a plain View and the label with a TextView type check; either
        // lookup throws if its view is missing.
        tubePlaySuperBigMarqueeCaptionPresenter.mUserInfoFrame = Utils.findRequiredView(view, TubeResources.IdRes.user_info_content, "field 'mUserInfoFrame'");
        tubePlaySuperBigMarqueeCaptionPresenter.mLabelTextView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.user_caption, "field 'mLabelTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TubePlaySuperBigMarqueeCaptionPresenter tubePlaySuperBigMarqueeCaptionPresenter = this.target;
        if (tubePlaySuperBigMarqueeCaptionPresenter == null) {
            // Calling unbind twice throws, because target is cleared after the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubePlaySuperBigMarqueeCaptionPresenter.mUserInfoFrame = null;
        tubePlaySuperBigMarqueeCaptionPresenter.mLabelTextView = null;
    }
}
