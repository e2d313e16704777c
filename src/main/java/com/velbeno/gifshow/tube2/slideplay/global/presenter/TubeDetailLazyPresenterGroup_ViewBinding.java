/*
 * Binds TubeDetailLazyPresenterGroup's progress bar and view pager from the source layout,
 * checking each view's class, and releases both references on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

public class TubeDetailLazyPresenterGroup_ViewBinding implements Unbinder {
    private TubeDetailLazyPresenterGroup target;

    public TubeDetailLazyPresenterGroup_ViewBinding(TubeDetailLazyPresenterGroup target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field in its message, when the view is
        // missing or is of another class.
        target.mProgressBar = Utils.findRequiredViewAsType(source, TubeResources.IdRes.fragment_loading_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, TubeResources.IdRes.slide_play_view_pager, "field 'mViewPager'", TubePlayViewPager.class);
    }

    @Override
    public void unbind() {
        TubeDetailLazyPresenterGroup target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
            target.mProgressBar = null;
            target.mViewPager = null;
        }
    }
}
