/*
 * Pager adapter that backs each page with a Fragment and reuses detached fragments, keeping them
 * in per-type lists in the host DetailState's fragmentsByPosition map. The first of a(ViewGroup,
 * int) and a(ViewGroup, int, Object) to run obtains transaction from fragmentManager.a(), and
 * later calls share it until b(ViewGroup) calls d() on it and drops it. Subclasses create
 * fragments, configure them for a position and choose which detached ones to keep. b(ViewGroup,
 * int, Object) tracks currentFragment and sets the c and d flags. No saved state is kept or
 * restored.
 */
package com.velbeno.gifshow.detail.pager;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.t;
import android.support.v4.view.q;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.debug.DebugFlags;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoPagerAdapter extends q {
    private static final boolean DEBUG = DebugFlags.ENABLED;
    private final m fragmentManager;
    private t transaction = null;
    protected Fragment currentFragment = null;
    /**
     * Left false in this class, so a(ViewGroup, int, Object) always takes the branch that calls d
     * and may cache the fragment.
     */
    private boolean removeOnDetach;

    /**
     * Owner of the reuse lists; while it is null, getCachedFragments returns null and a(ViewGroup,
     * int) always builds a new fragment.
     */
    protected DetailState host;

    public PhotoPagerAdapter(m fragmentManager) {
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
        return host != null ? host.fragmentsByPosition.get(fragmentType) : null;
    }

    @Override
    public final void a(ViewGroup container) {
        // The container id is needed because fragments are placed by it and their tags embed it.
        if (container.getId() == ViewGroup.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object a(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.a();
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
            // A reused fragment is configured for its new position before e is called on it.
            configureItem(fragment, position, itemType);
            transaction.e(fragment);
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
            transaction.a(container.getId(),
                    fragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // Pages other than the current one get c(false) and d(false), the same calls b(ViewGroup,
        // int, Object) makes on a fragment that stops being current.
        if (fragment != currentFragment) {
            fragment.c(false);
            fragment.d(false);
        }

        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.a();
        }
        Fragment fragment = (Fragment) object;
        if (DEBUG) {
            new StringBuilder("Detaching item #").append(getItemId(position))
                .append(": f=")
                .append(object)
                .append(" v=")
                .append(fragment.x());
        }
        if (removeOnDetach) {
            transaction.a(fragment);
        } else {
            transaction.d(fragment);
            // Retained fragments go into the list for their type, which is created and put into
            // the host map the first time that type is seen.
            if (shouldRetain(fragment)) {
                int type = getFragmentType(fragment);
                List<Fragment> cachedFragments = getCachedFragments(type);
                if (cachedFragments == null) {
                    cachedFragments = new ArrayList<>();
                    this.host.fragmentsByPosition.put(type, cachedFragments);
                }
                cachedFragments.add(fragment);
            }
        }
    }

    public abstract Fragment getItem(int position);

    public abstract void configureItem(Fragment fragment, int position, int itemType);

    public abstract boolean shouldRetain(Fragment fragment);

    @Override
    public final void b(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the current fragment changes: the old one gets c(false) and d(false), the
        // new one c(true) and d(true). Calling again with the same fragment does nothing.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.c(false);
                currentFragment.d(false);
            }
            if (fragment != null) {
                fragment.c(true);
                fragment.d(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public final Parcelable a_() {
        return null;
    }

    @Override
    public final void a(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final void b(ViewGroup container) {
        if (transaction != null) {
            // Exceptions from d() are printed and swallowed; transaction is cleared either way, so
            // the next a(...) call obtains a fresh one.
            try {
                transaction.d();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            transaction = null;
        }
    }

    @Override
    public final boolean a(View view, Object object) {
        // A view belongs to a page when it is the same object the fragment's x() returns.
        return ((Fragment) object).x() == view;
    }
}
