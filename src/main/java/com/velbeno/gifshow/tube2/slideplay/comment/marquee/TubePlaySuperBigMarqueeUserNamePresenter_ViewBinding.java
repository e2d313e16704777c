/*
 * Resolves the required user-name TextView for TubePlaySuperBigMarqueeUserNamePresenter and clears
 * it on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubePlaySuperBigMarqueeUserNamePresenter_ViewBinding implements Unbinder {
    private TubePlaySuperBigMarqueeUserNamePresenter target;

    public TubePlaySuperBigMarqueeUserNamePresenter_ViewBinding(TubePlaySuperBigMarqueeUserNamePresenter tubePlaySuperBigMarqueeUserNamePresenter, View view) {
        this.target = tubePlaySuperBigMarqueeUserNamePresenter;
        // Throws if the view is missing or is not a TextView, so the presenter never sees a null
        // label after construction.
        tubePlaySuperBigMarqueeUserNamePresenter.mLabelTextView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.user_name_text_view, "field 'mLabelTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TubePlaySuperBigMarqueeUserNamePresenter tubePlaySuperBigMarqueeUserNamePresenter = this.target;
        if (tubePlaySuperBigMarqueeUserNamePresenter == null) {
            // A second unbind throws, because target is nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubePlaySuperBigMarqueeUserNamePresenter.mLabelTextView = null;
    }
}
