/*
 * Pager adapter that backs each page with a Fragment and reuses detached fragments, keeping them
 * in per-type lists in the host DetailState's fragmentsByPosition map. The first of instantiateItem
 * and destroyItem to run obtains transaction from fragmentManager.beginTransaction(), and
 * later calls share it until finishUpdate commits it (commitNowAllowingStateLoss) and drops it. Subclasses create
 * fragments, configure them for a position and choose which detached ones to keep. setPrimaryItem
 * tracks currentFragment and sets its menu-visibility and user-visible-hint flags. No saved state is kept or
 * restored.
 */
package com.velbeno.gifshow.detail.pager;

import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.AppDebugFlags;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoPagerAdapter extends PagerAdapter {
    private static final boolean DEBUG = AppDebugFlags.debug;
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction = null;
    protected Fragment currentFragment = null;
    /**
     * Left false in this class, so destroyItem always takes the branch that detaches
     * and may cache the fragment.
     */
    private boolean removeOnDetach;

    /**
     * Owner of the reuse lists; while it is null, getCachedFragments returns null and instantiateItem
     * always builds a new fragment.
     */
    protected DetailState host;

    public PhotoPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Defaults to 0, so every page shares one reuse list unless a subclass overrides this.
     */
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Must agree with getItemType, because a fragment is cached under this type and looked up
     * again under the item type.
     */
    public int getFragmentType(Fragment fragment) {
        return 0;
    }

    public final void setHost(DetailState host) {
        this.host = host;
    }

    /**
     * The id is just the position, and it ends up in the fragment tag.
     */
    private static long getItemId(int position) {
        return position;
    }

    private List<Fragment> getCachedFragments(int fragmentType) {
        return host != null ? host.fragmentsByType.get(fragmentType) : null;
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container id is needed because fragments are placed by it and their tags embed it.
        if (container.getId() == ViewGroup.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);
        final int itemType = getItemType(position);
        Fragment fragment = null;

        // Reuse a detached fragment of the same type if one is cached
        List<Fragment> cachedFragments = getCachedFragments(itemType);
        if (!CollectionUtils.isEmpty(cachedFragments)) {
            // remove(0) takes the oldest cached fragment out of the list, so it can't be handed to
            // two pages.
            fragment = cachedFragments.remove(0);
        }

        if (fragment != null) {
            if (DEBUG) {
                new StringBuilder("Attaching item #").append(itemId).append(": f=").append(fragment);
            }
            // A reused fragment is configured for its new position before it is attached.
            configureItem(fragment, position, itemType);
            transaction.attach(fragment);
        } else {
            // getItem receives the item type, not the position. A new fragment is tagged with
            // container id and item id, e.g. container 5 and position 3 give
            // "android:switcher:5:3".
            fragment = getItem(itemType);
            configureItem(fragment, position, itemType);
            if (DEBUG) {
                new StringBuilder("Adding item #").append(itemId).append(": f=")
                    .append(fragment);
            }
            transaction.add(container.getId(),
                    fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // Pages other than the current one get setMenuVisibility(false) and setUserVisibleHint(false), the same calls setPrimaryItem
        // makes on a fragment that stops being current.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) object;
        if (DEBUG) {
            new StringBuilder("Detaching item #").append(getItemId(position))
                .append(": f=")
                .append(object)
                .append(" v=")
                .append(fragment.getView());
        }
        if (removeOnDetach) {
            transaction.remove(fragment);
        } else {
            transaction.detach(fragment);
            // Retained fragments go into the list for their type, which is created and put into
            // the host map the first time that type is seen.
            if (host != null && shouldRetain(fragment)) {
                int type = getFragmentType(fragment);
                List<Fragment> cachedFragments = getCachedFragments(type);
                if (cachedFragments == null) {
                    cachedFragments = new ArrayList<>();
                    this.host.fragmentsByType.put(type, cachedFragments);
                }
                cachedFragments.add(fragment);
            }
        }
    }

    public abstract Fragment getItem(int position);

    public abstract void configureItem(Fragment fragment, int position, int itemType);

    public abstract boolean shouldRetain(Fragment fragment);

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the current fragment changes: the old one gets both flags false, the
        // new one both true. Calling again with the same fragment does nothing.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Exceptions from the commit are printed and swallowed; transaction is cleared either way, so
            // the next instantiateItem or destroyItem call obtains a fresh one.
            try {
                transaction.commitNowAllowingStateLoss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            transaction = null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A view belongs to a page when it is the same object the fragment's getView() returns.
        return ((Fragment) object).getView() == view;
    }
}
