/*
 * Fragment pager adapter that keeps the live fragment of each pager position in fragments, so the
 * pager can reach the page it shows.
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbeno.gifshow.detail.pager.DetailFragmentPagerAdapter;

public abstract class SlideFragmentPagerAdapter extends DetailFragmentPagerAdapter {
    /** Keyed by pager position; destroyItem removes the entry again. */
    final SparseArray<Fragment> fragments = new SparseArray<>();

    public SlideFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
    }
}
