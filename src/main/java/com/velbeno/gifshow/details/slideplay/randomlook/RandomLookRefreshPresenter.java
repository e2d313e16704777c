/*
 * Turns pull-to-refresh on or off each time a page attaches, based on the view pager's current
 * item. onBind looks up the refresh layout and the pager in the activity and adds a
 * SlidePlayListener to the shared list, and onUnbind removes it. On each attach the layout is
 * enabled when the current item equals 5000 and disabled for any other value.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;

import java.util.List;

public class RandomLookRefreshPresenter extends PresenterV2 {

    SwipeRefreshLayout refreshLayout;
    TubePlayViewPager viewPager;
    List<SlidePlayListener> playerList;

    @Override
    protected final void onBind() {
        super.onBind();
        // Both views are looked up in the activity rather than the presenter's root view, and
        // findViewById returns null when the id is absent. onAttached returns early on a null
        // refreshLayout.
        refreshLayout = getActivity().findViewById(DetailResources.id.random_look_refresh_layout);
        viewPager = getActivity().findViewById(DetailResources.id.slide_play_view_pager);
        playerList.add(pageListener);
    }

    @Override
    protected final void onUnbind() {
        // playerList is optional in the binder. If it was not injected, this remove and the add in
        // onBind throw a NullPointerException.
        playerList.remove(pageListener);
        super.onUnbind();
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
    }

    private final SlidePlayListener pageListener = new SlidePlayListenerAdapter() {
        @Override
        public final void onPageSettled() {
            super.onPageSettled();
        }

        @Override
        public final void onAttached() {
            if (refreshLayout == null)
                return;
            // pull-to-refresh is only allowed on the pager's starting position
            if (viewPager.getCurrentItem() == 5000) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        }
    };
}
