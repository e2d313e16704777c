/*
 * Gives TubePhoneCallPresenter its view pager by finding the required view in the source layout
 * and checking that it is a TubePlayViewPager; unbind nulls the field and clears target.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

public class TubePhoneCallPresenter_ViewBinding implements Unbinder {
    private TubePhoneCallPresenter target;

    public TubePhoneCallPresenter_ViewBinding(TubePhoneCallPresenter target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, TubeResources.IdRes.slide_play_view_pager, "field 'mViewPager'", TubePlayViewPager.class);
    }

    @Override
    public void unbind() {
        TubePhoneCallPresenter target = this.target;
        // Only the first unbind succeeds; a repeat throws IllegalStateException.
        if(target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
            target.mViewPager = null;
        }
    }
}
