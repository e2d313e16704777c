/*
 * Binds TubeSideFeedRecyclerViewInitPresenter's recycler view and view pager from the source
 * layout, checking each view's class, and clears both fields on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

public class TubeSideFeedRecyclerViewInitPresenter_ViewBinding implements Unbinder {
    private TubeSideFeedRecyclerViewInitPresenter target;

    public TubeSideFeedRecyclerViewInitPresenter_ViewBinding(TubeSideFeedRecyclerViewInitPresenter target, View source) {
        this.target = target;

        // A missing view, or one of another class, makes the lookup fail with the field named in
        // the message.
        target.mTubeRecyclerView = Utils.findRequiredViewAsType(source, TubeResources.IdRes.tube_photos_recycler_view, "field 'mTubeRecyclerView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, TubeResources.IdRes.slide_play_view_pager, "field 'mViewPager'", TubePlayViewPager.class);
    }

    @Override
    public void unbind() {
        TubeSideFeedRecyclerViewInitPresenter target = this.target;
        // unbind may run only once; after it target is null and a repeat call throws
        // IllegalStateException.
        if(target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
            target.mTubeRecyclerView = null;
            target.mViewPager = null;
        }
    }
}
