/*
 * Base of the player pages that LoopTubePagerAdapter puts in the pager. The adapter tells a page
 * when it is selected, when the scroll that selected it has settled and when the players become
 * active or inactive. The page becomes attached (becomesAttached) once it is selected, active and
 * ready, and detached again when any of these ends or its view goes; a page that gets ready later
 * reports it through notifyInitialized.
 */
package com.velbeno.gifshow.tube2.slideplay.item.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

public abstract class TubeSlideItemBaseFragment extends PageLogFragment
        implements SlidePlayListener, FragmentHost<Fragment> {
    protected View rootView;
    /** The pager showing this page; set by the adapter before the page is added. */
    protected TubePlayViewPager callerContext;
    /** Whether the players of the screen are active; they are until the activity says otherwise. */
    protected boolean isActive = true;
    private boolean pageSelected;
    private boolean attached;

    public abstract String getPhotoId();

    /** True once the page has built what becomesAttached and becomesDetached use. */
    protected abstract boolean isReady();

    public final void setCallerContext(TubePlayViewPager pager) {
        callerContext = pager;
    }

    public final boolean isPageSelected() {
        return pageSelected;
    }

    public final boolean isProfileFeedOn() {
        return getArguments() != null && getArguments().getBoolean("KEY_PROFILE_FEED_ON");
    }

    public final void setPageSelected(boolean selected) {
        pageSelected = selected;
        updateAttached();
    }

    public final void setActive(boolean active) {
        isActive = active;
        updateAttached();
    }

    /** Called when the scroll has settled, on every page the pager holds. */
    public final void onScrollEnd() {
        if (attached) {
            attachedOnScrollEnd();
        } else if (isReady()) {
            detachedOnScrollEnd();
        }
    }

    protected final void notifyInitialized() {
        updateAttached();
        if (attached) {
            attachedOnScrollEnd();
        }
    }

    private void updateAttached() {
        boolean attach = pageSelected && isActive && isReady();
        if (attach != attached) {
            attached = attach;
            if (attach) {
                becomesAttached();
            } else {
                becomesDetached();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (attached) {
            attached = false;
            becomesDetached();
        }
        super.onDestroyView();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
