/*
 * Pager adapter over a list replaced wholesale by setFragments, which does not call
 * notifyDataSetChanged itself. getItemPosition always returns POSITION_NONE, so every data change
 * rebuilds all pages, and saveState returns null, so no page state is kept. setPrimaryItem tells
 * PageVisibilityListener fragments when they stop or start being the current page.
 */
package com.velbeno.gifshow.progress;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment primaryFragment = null;

    public FragmentListAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        // An out-of-range index gives null rather than throwing.
        if (i >= 0 && i < fragments.size()) {
            return fragments.get(i);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(@NonNull List<Fragment> fragments) {
        // The entries are copied, so later changes to the caller's list are not seen.
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment f = (Fragment) object;
        // The pager calls this repeatedly for the same page, so listeners hear only real changes,
        // the old page first; on the first call primaryFragment is null and only the new page is
        // told.
        if (f != primaryFragment) {
            if (primaryFragment instanceof PageVisibilityListener) {
                ((PageVisibilityListener) primaryFragment).onPageUnselected();
            }
            if (f instanceof PageVisibilityListener) {
                ((PageVisibilityListener) f).onPageSelected2();
            }
            primaryFragment = f;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
