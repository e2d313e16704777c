/*
 * Butter Knife binding that resolves the location tag container and its TextView under source,
 * failing if either is missing, and nulls both on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeLocationLabelPresenter_ViewBinding implements Unbinder {
    private TubeLocationLabelPresenter target;

    public TubeLocationLabelPresenter_ViewBinding(TubeLocationLabelPresenter target, View source) {
        this.target = target;

        target.mTagView = Utils
                .findRequiredView(source, R.id.slide_play_location_tag, "field 'mTagView'");
        target.mTagTextView = Utils
                .findRequiredViewAsType(source, R.id.slide_play_location_tag_text, "field 'mTagTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TubeLocationLabelPresenter target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTagView = null;
        target.mTagTextView = null;
    }
}
