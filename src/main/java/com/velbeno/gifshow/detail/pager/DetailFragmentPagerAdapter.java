/*
 * ViewPager adapter whose pages are Fragments. All adds, attaches, detaches and removes go into
 * one FragmentTransaction, which instantiateItem or destroyItem opens lazily and finishUpdate
 * commits. Subclasses supply createItem, configureFragment and isReusable. getItemType and
 * getItemTypeOfFragment both default to 0, so unless they are overridden every fragment shares one
 * pool. setPrimaryItem keeps the menu and the user-visible hint turned on for the current page
 * only, and no adapter state is saved.
 */
package com.velbeno.gifshow.detail.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.AppDebugFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * Pools detached fragments per item type in owner.fragmentsByType so instantiateItem can reattach
 * one instead of creating it; all changes between startUpdate and finishUpdate share one
 * transaction.
 */
public abstract class DetailFragmentPagerAdapter extends PagerAdapter {
    /**
     * Copied from AppDebugFlags.debug in the static initializer at the end of the class.
     */
    private static final boolean DEBUG;
    private final FragmentManager fragmentManager;
    /**
     * Open transaction for the current update pass; it is null between finishUpdate and the next
     * instantiateItem or destroyItem.
     */
    private FragmentTransaction transaction;
    protected Fragment currentFragment;
    private boolean destroyOnDetach = false;
    /**
     * Holds the per-type pool. While it is null, instantiateItem always creates fragments, but
     * destroyItem on a reusable fragment dereferences it, so setOwner must run first.
     */
    protected DetailState owner;

    public DetailFragmentPagerAdapter(FragmentManager manager) {
        transaction = null;
        currentFragment = null;
        this.fragmentManager = manager;
    }

    public final void setOwner(DetailState param) {
        this.owner = param;
    }

    /**
     * The position doubles as the item id that goes into the fragment tag.
     */
    private static long toItemId(int position) {
        return (long) position;
    }

    private List<Fragment> getCachedFragments(int itemType) {
        return this.owner != null ? this.owner.fragmentsByType.get(itemType) : null;
    }

    public abstract Fragment createItem(int itemType);

    public abstract void configureFragment(Fragment fragment, int position, int itemType);

    public abstract boolean isReusable(Fragment fragment);

    public void startUpdate(ViewGroup container) {
        // transaction.add needs a real container id; -1 is View.NO_ID.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }

        long itemId = toItemId(position);
        int itemType = getItemType(position);
        Fragment newFragment = null;
        List<Fragment> cachedFragments = this.getCachedFragments(itemType);
        // remove(0) takes the fragment that has been pooled longest and also drops it from the
        // pool, so no two pages get the same fragment.
        if (!CollectionUtils.isEmpty(cachedFragments)) {
            newFragment = cachedFragments.remove(0);
        }

        if (newFragment != null) {
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("Attaching item #").append(itemId);
                sb.append(": f=").append(newFragment);
            }

            // A pooled fragment is configured for its new position before it is attached, and it
            // keeps the tag it was added with.
            this.configureFragment(newFragment, position, itemType);
            this.transaction.attach(newFragment);
        } else {
            newFragment = this.createItem(itemType);
            this.configureFragment(newFragment, position, itemType);
            if (DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("Adding item #").append(itemId).append(": f=").append(newFragment);
            }

            // The tag joins the container id and the position. For example, container 7 and
            // position 3 give "android:switcher:7:3".
            this.transaction.add(container.getId(), newFragment, "android:switcher:" + container.getId() + ":" + itemId);
        }

        // New pages start hidden; only setPrimaryItem turns the menu and the hint on.
        if (newFragment != this.currentFragment) {
            newFragment.setMenuVisibility(false);
            newFragment.setUserVisibleHint(false);
        }

        return newFragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }

        Fragment fragment = (Fragment) object;
        if (DEBUG) {
            StringBuilder sb = new StringBuilder();
            sb.append("Detaching item #").append(toItemId(position));
            sb.append(": f=").append(object).append(" v=").append(fragment.getView());
        }

        if (this.destroyOnDetach) {
            this.transaction.remove(fragment);
        } else {
            this.transaction.detach(fragment);
            // A fragment that is not reusable stays detached in the FragmentManager but never
            // enters the pool.
            if (!isReusable(fragment)) {
                return;
            }

            int type = getItemTypeOfFragment(fragment);
            List<Fragment> cached = getCachedFragments(type);
            // The pool list for a type is created the first time a fragment of that type is given
            // back.
            if (cached == null) {
                cached = new ArrayList<>();
                owner.fragmentsByType.put(type, (List<Fragment>) cached);
            }

            cached.add(fragment);
        }

    }

    public int getItemType(int position) {
        return 0;
    }

    public int getItemTypeOfFragment(Fragment fragment) {
        return 0;
    }

    /**
     * The old primary is hidden before the new one is shown. The same object passed again is
     * ignored, and a null object only hides the old one.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentFragment) {
            if (this.currentFragment != null) {
                this.currentFragment.setMenuVisibility(false);
                this.currentFragment.setUserVisibleHint(false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.currentFragment = fragment;
        }

    }

    public void finishUpdate(ViewGroup container) {
        if (this.transaction != null) {
            try {
                // Runs the transaction synchronously. A failure is only printed, and the
                // transaction is still cleared so the next pass starts a fresh one.
                this.transaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.transaction = null;
        }

    }

    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Returning null means the ViewPager keeps no fragment state for this adapter.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    static {
        DEBUG = AppDebugFlags.debug;
    }
}
